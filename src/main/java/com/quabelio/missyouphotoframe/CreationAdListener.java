/*
 * Makes the creations screen's banner view visible when the ads library reports a loaded ad. It
 * holds that screen only to reach its adView.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Banner listener for the creations list.
 */
class CreationAdListener extends AdListener {
    final MyCreationActivity activity;

    CreationAdListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
