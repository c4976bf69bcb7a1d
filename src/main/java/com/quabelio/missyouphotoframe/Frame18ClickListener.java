/*
 * Selects frame 18 on the edit screen by storing 18 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame18ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame18ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=18;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss18));
    }
}
