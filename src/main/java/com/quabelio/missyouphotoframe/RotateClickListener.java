/*
 * Turns the crop frame a further 90 degrees on each tap. The angle keeps growing (0, 90, 180, 270,
 * 360) and is never wrapped.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final CropActivity activity;

    RotateClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cropFrame.setRotation(activity.cropFrame.getRotation() + 90);
    }
}
