/*
 * Handles the negative button of the delete confirmation by only closing the dialog, so the file
 * and the list stay as they were.
 */
package com.quabelio.missyouphotoframe;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    CancelDeleteListener(DeleteClickListener deleteClickListener) {
        owner = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
