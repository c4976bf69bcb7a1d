/*
 * Click handler for frame option 2: it records scale state 2 on the edit activity and swaps the
 * frame image to the miss2 drawable.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class FrameOption2Listener implements View.OnClickListener {
    final EditFrameActivity activity;
    FrameOption2Listener(EditFrameActivity editframeactivity){
        this.activity = editframeactivity;

    }

    @Override
    public void onClick(View v) {
        activity.scaleState = 2;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss2));
    }
}
