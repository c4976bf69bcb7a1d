/*
 * Makes the start screen's banner ad view visible once an ad has loaded. A failed load only runs
 * the base behaviour, so the view's visibility is unchanged.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class StartAdListener extends AdListener {
    final StartActivity activity;

    StartAdListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
