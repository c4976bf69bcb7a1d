/*
 * Selects frame 20 on the edit screen by storing 20 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame20ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame20ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=20;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss20));
    }
}
