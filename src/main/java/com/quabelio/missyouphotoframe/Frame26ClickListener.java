/*
 * Selects frame 26 by storing 26 in the activity's scaleState and showing its drawable in
 * frameImage, then calls the activity's showInterstitial.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame26ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame26ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=26;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss26));
        activity.showInterstitial();
    }
}
