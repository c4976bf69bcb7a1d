/*
 * Selects frame 12 on the edit screen by storing 12 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame12ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame12ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=12;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss12));
    }
}
