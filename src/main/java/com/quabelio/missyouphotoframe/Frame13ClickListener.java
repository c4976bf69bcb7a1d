/*
 * Selects frame 13 on the edit screen by storing 13 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame13ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame13ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=13;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss13));
    }
}
