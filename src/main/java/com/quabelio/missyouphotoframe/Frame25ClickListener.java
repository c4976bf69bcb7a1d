/*
 * Selects frame 25 on the edit screen by storing 25 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame25ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame25ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=25;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss25));
    }
}
