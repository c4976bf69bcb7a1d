/*
 * Selects frame 16 on the edit screen by storing 16 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame16ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame16ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=16;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss16));
    }
}
