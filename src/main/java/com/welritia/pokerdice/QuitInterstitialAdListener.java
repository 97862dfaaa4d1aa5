/*
 * Shows the shared PlayingActivity.interstitialAd the moment it loads and, when the ad ends either
 * way, hands the quit-path runnable's activity back to PlayingActivity. The listener keeps no
 * state of its own beyond that runnable.
 */
package com.welritia.pokerdice;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for ads built by QuitInterstitialAdRunnable. Close and load failure both call
 * onInterstitialDone(activity, false).
 */
class QuitInterstitialAdListener extends AdListener {
    /**
     * Read only for its activity field, at the time a callback fires.
     */
    final QuitInterstitialAdRunnable loadRunnable;

    QuitInterstitialAdListener(QuitInterstitialAdRunnable loadRunnable) {
        this.loadRunnable = loadRunnable;
    }

    @Override
    public void onAdClosed() {
        PlayingActivity.onInterstitialDone(loadRunnable.activity, false);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is unused, so a failed load ends the flow the same way a close does.
        PlayingActivity.onInterstitialDone(loadRunnable.activity, false);
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: intresyialads 2222 mInterstitial->>" + PlayingActivity.interstitialAd);
        // The ad is shown as soon as it finishes loading.
        PlayingActivity.showInterstitial();
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
        Log.e("TAG", "onAdLoaded: intresyialads 3333");
    }
}
