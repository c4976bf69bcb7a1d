/*
 * Click handler for frame option 4: it records scale state 4, swaps the frame image to miss4, then
 * asks the activity to show an interstitial ad.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class FrameOption4Listener implements View.OnClickListener {
    final EditFrameActivity activity;
    FrameOption4Listener(EditFrameActivity editframeactivity){
        this.activity = editframeactivity;

    }
    @Override
    public void onClick(View v) {
        activity.scaleState = 4;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss4));
        activity.showInterstitial();
    }
}
