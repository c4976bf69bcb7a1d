/*
 * Selects frame 24 on the edit screen by storing 24 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame24ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame24ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=24;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss24));
    }
}
