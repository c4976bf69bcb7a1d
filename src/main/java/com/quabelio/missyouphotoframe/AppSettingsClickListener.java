/*
 * Opens the system app-details settings page for this app's own package, then closes the dialog
 * that held the button, so the user can change permissions there by hand.
 */
package com.quabelio.missyouphotoframe;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

class AppSettingsClickListener implements View.OnClickListener {
    final StartActivity activity;
    final Dialog dialog;

    AppSettingsClickListener(StartActivity startActivity, Dialog dialog1) {
        activity = startActivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        // The settings page is chosen by a "package:" URI built from this app's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
