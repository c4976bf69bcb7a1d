/*
 * Click handler for frame option 6: it records scale state 5 on the edit activity and swaps the
 * frame image to the miss6 drawable.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class FrameOption6Listener implements View.OnClickListener {
    final EditFrameActivity activity;

    FrameOption6Listener(EditFrameActivity editframeactivity) {
        this.activity = editframeactivity;

    }

    @Override
    public void onClick(View v) {
        activity.scaleState = 5;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss6));
    }
}
