package com.quabelio.missyouphotoframe;

import android.view.View;

/**
 * A row's share button; the activity's onItemShare shares the picture.
 */
class ShareClickListener implements View.OnClickListener {
    final MyCreationAdapter adapter;
    /**
     * The index when this listener was made, passed to onItemShare as is.
     */
    final int position;

    ShareClickListener(MyCreationAdapter myCreationAdapter, int index) {
        adapter = myCreationAdapter;
        position = index;
    }

    @Override
    public void onClick(View view) {
        // adapter.listener must be set before a click, or this throws NullPointerException.
        adapter.listener.onItemShare(position);
    }
}
