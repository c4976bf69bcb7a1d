/*
 * Carries out a confirmed delete. It reads the row's path through the owning DeleteClickListener
 * and removes the file's media-store entry through the adapter, then drops that path from the list
 * and rebinds the rows.
 */
package com.quabelio.missyouphotoframe;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        owner = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            File imgFile = new  File(owner.adapter.paths.get(owner.position));
            // If the file no longer exists, the list is left unchanged and no toast appears, but
            // the dialog still closes.
            if (imgFile.exists()){
                owner.adapter.deleteFromMediaStore(owner.adapter.context.getContentResolver(), imgFile);
                Toast.makeText(owner.adapter.context, "Image deleted", Toast.LENGTH_SHORT).show();
                // Removal is by the captured index, and notifyDataSetChanged rebinds every row so
                // the positions held by later listeners are renewed.
                owner.adapter.paths.remove(owner.position);
                owner.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, and the dialog is still dismissed below.
            e.printStackTrace();
        }
        dialogInterface.dismiss();
    }
}
