/*
 * Makes the save-preview screen's banner ad view visible once an ad has loaded. A load failure
 * only runs the base behaviour, so the view's visibility stays as it was.
 */
package com.quabelio.missyouphotoframe;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SavePreviewAdListener extends AdListener {
    final Save_PreViewActivity activity;

    SavePreviewAdListener(Save_PreViewActivity save_PreViewActivity) {
        activity = save_PreViewActivity;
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
