/*
 * Selects frame 21 on the edit screen by storing 21 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame21ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame21ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=21;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss21));
    }
}
