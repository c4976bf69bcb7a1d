/*
 * Selects frame 19 by storing 19 in the activity's scaleState and showing its drawable in
 * frameImage, then calls the activity's showInterstitial.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame19ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame19ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=19;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss19));
        activity.showInterstitial();
    }
}
