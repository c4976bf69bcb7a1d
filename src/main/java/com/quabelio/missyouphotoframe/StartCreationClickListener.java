/*
 * Opens the saved-creations screen and finishes the start screen. If MyCreationActivity is already
 * in the task, CLEAR_TOP closes the activities above it instead of stacking a second copy.
 */
package com.quabelio.missyouphotoframe;

import android.content.Intent;
import android.view.View;

class StartCreationClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartCreationClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(activity, MyCreationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            // On failure the trace is printed and the start screen stays open.
            e.printStackTrace();
        }
    }
}
