/*
 * Asks for a Yes/NO confirmation before deleting one row. Yes goes to DeleteConfirmListener, which
 * deletes through the adapter, and NO goes to CancelDeleteListener, which only closes the dialog.
 */
package com.quabelio.missyouphotoframe;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final MyCreationAdapter adapter;
    /**
     * This is the index captured when the row was bound, and it indexes the adapter's paths list
     * as it stood then.
     */
    final int position;

    DeleteClickListener(MyCreationAdapter myCreationAdapter, int index) {
        adapter = myCreationAdapter;
        position = index;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Sure to Delete ?");
        // Cancelable means back or an outside tap closes the dialog without deleting anything.
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DeleteConfirmListener(DeleteClickListener.this));
        builder.setNegativeButton("NO",  new CancelDeleteListener(DeleteClickListener.this));
        builder.create();
        builder.show();

    }
}
