/*
 * When the full-screen ad is closed, the start activity loads a fresh ad first and then moves on
 * to the next screen.
 */
package com.quabelio.missyouphotoframe;

import com.google.android.gms.ads.AdListener;

class StartAdLoadListener extends AdListener {
    final StartActivity activity;

    StartAdLoadListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
        activity.proceedToNext();
    }
}
