/*
 * Redraws the edit screen's photo at a new brightness on each seek-bar change, always starting
 * from AppConstants.sourceBitmap so successive moves don't compound.
 */
package com.quabelio.missyouphotoframe;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditFrameActivity activity;

    SeekBarListener(EditFrameActivity editFrameActivity){
        activity= editFrameActivity;

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        try {
        // The float cast keeps the fraction: progress 50 becomes 0.5, where integer division would
        // give 0.
        activity.photoView.setImageBitmap(activity.adjustBrightness(AppConstants.sourceBitmap, ((float)i/100)));
        } catch (Exception e) {
            // On failure the trace is printed and the photo keeps its last image.
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
