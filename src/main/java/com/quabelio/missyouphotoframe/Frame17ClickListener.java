/*
 * Selects frame 17 on the edit screen by storing 17 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame17ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame17ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=17;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss17));
    }
}
