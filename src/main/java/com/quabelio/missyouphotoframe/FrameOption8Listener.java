/*
 * Click handler for frame option 8: it records scale state 7 on the edit activity and swaps the
 * frame image to the miss8 drawable.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class FrameOption8Listener implements View.OnClickListener {
    final EditFrameActivity activity;
    FrameOption8Listener(EditFrameActivity editframeactivity){
        this.activity = editframeactivity;

    }
    @Override
    public void onClick(View v) {
        activity.scaleState = 7;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss8));
    }
}
