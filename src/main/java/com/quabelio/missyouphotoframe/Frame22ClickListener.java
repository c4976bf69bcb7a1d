/*
 * Selects frame 22 on the edit screen by storing 22 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame22ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame22ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=22;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss22));
    }
}
