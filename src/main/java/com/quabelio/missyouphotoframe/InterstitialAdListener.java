package com.quabelio.missyouphotoframe;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial callback on the creations list; a closed ad is followed by loading the next one.
 */
class InterstitialAdListener extends AdListener {
    final MyCreationActivity activity;

    InterstitialAdListener(MyCreationActivity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onAdClosed() {
        // The next ad starts loading as soon as one closes, so one can be ready for the next show.
        activity.loadAd();
    }
}
