package com.quabelio.missyouphotoframe;

import android.view.View;

/**
 * A row's picture; the activity's onItemOpen opens it in CreationZoom.
 */
class ImageClickListener implements View.OnClickListener {
    final MyCreationAdapter adapter;
    /**
     * The index when this listener was made, passed to onItemOpen as is.
     */
    final int position;

    ImageClickListener(MyCreationAdapter myCreationAdapter, int index) {
        adapter = myCreationAdapter;
        position = index;
    }

    @Override
    public void onClick(View view) {
        // adapter.listener must be set before a click, or this throws NullPointerException.
        adapter.listener.onItemOpen(position);
    }
}
