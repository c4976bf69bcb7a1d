/*
 * Selects frame 10 on the edit screen by storing 10 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame10ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame10ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=10;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss10));
    }
}
