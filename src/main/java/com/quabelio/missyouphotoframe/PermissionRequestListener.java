/*
 * Requests storage read and write permissions with request code 100, then closes the dialog. The
 * outcome is delivered to the activity's permission-result callback under that code.
 */
package com.quabelio.missyouphotoframe;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

class PermissionRequestListener implements View.OnClickListener {
    final StartActivity activity;
    final Dialog dialog;

    PermissionRequestListener(StartActivity startActivity, Dialog dialog1) {
        activity = startActivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        dialog.dismiss();
    }
}
