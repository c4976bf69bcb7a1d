/*
 * Selects frame 14 on the edit screen by storing 14 in the activity's scaleState and showing the
 * matching frame drawable in its frameImage view.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class Frame14ClickListener implements View.OnClickListener {
    final EditFrameActivity activity;

    Frame14ClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;
    }

    @Override
    public void onClick(View view) {
        activity.scaleState=14;
        activity.frameImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.miss14));
    }
}
