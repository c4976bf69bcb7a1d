/*
 * Selects frame 15 by storing 15 in the activity's scaleState and showing its drawable in
 * frameImage, then calls the activity's showInterstitial.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame15ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame15ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=15;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss15));
        activity.showInterstitial();

    }
}
