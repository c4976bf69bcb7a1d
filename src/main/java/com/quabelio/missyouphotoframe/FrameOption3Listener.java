/*
 * Click handler for frame option 3: it records scale state 3 on the edit activity and swaps the
 * frame image to the miss3 drawable.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class FrameOption3Listener implements View.OnClickListener {
    final EditFrameActivity activity;
    FrameOption3Listener(EditFrameActivity editframeactivity){
        this.activity = editframeactivity;

    }
    @Override
    public void onClick(View v) {
        activity.scaleState = 3;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss3));
    }
}
