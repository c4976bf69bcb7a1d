/*
 * Click handler for frame option 9: it records scale state 8, swaps the frame image to miss9, then
 * asks the activity to show an interstitial ad.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class FrameOption9Listener implements View.OnClickListener {
    final EditFrameActivity activity;
    FrameOption9Listener(EditFrameActivity editframeactivity){
        this.activity = editframeactivity;

    }
    @Override
    public void onClick(View v) {
        activity.scaleState = 8;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss9));
        activity.showInterstitial();
    }
}
