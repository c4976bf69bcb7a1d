/*
 * Selects frame 9 on the edit screen by storing 9 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame9ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame9ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState= 9;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss9));
    }
}
