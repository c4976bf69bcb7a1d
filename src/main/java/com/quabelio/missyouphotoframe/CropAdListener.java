/*
 * Shows the crop screen's banner ad view once an ad has loaded. A failed load only runs the base
 * behaviour, so the view keeps whatever visibility it already had.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CropAdListener extends AdListener {
    final CropActivity activity;

    CropAdListener(CropActivity cropActivity) {
        activity = cropActivity;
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
