/*
 * Selects frame 23 by storing 23 in the activity's scaleState and showing its drawable in
 * frameImage, then calls the activity's showInterstitial.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame23ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame23ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=23;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss23));
        activity.showInterstitial();
    }
}
