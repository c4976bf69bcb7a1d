package com.quabelio.missyouphotoframe;

import android.view.View;
import android.widget.Toast;

/**
 * Builds the frame preview and starts the background task that writes it.
 */
class PreviewClickListener implements View.OnClickListener {

    final EditFrameActivity activity;

    PreviewClickListener(EditFrameActivity editFrameActivity) {
        activity = editFrameActivity;

    }
    @Override
    public void onClick(View view) {

        try {
            // The preview must be prepared before the task reads it.
            EditFrameActivity.currentFrame.getPreview();
            // The argument is not read: the task saves into <external storage>/<AppConfig.appName>/
            // under a new name.
            activity.new PreviewTask().execute(new String[]{"/sdcard/abc.jpg"});
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(activity, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }


}
