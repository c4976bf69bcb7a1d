/*
 * Selects frame 11 by storing 11 in the activity's scaleState and showing its drawable in
 * frameImage, then calls the activity's showInterstitial.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame11ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame11ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=11;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss11));
        activity.showInterstitial();
    }
}
