/*
 * Shows the shared PlayingActivity.interstitialAd as soon as it loads. On close or a failed load
 * it returns the win-path runnable's activity to PlayingActivity with true, the one flag that
 * differs from the quit-path listener.
 */
package com.welritia.pokerdice;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Same as the plain interstitial listener, except close and load failure call onInterstitialDone
 * with true instead of false.
 */
class WinInterstitialAdListener extends AdListener {
    /**
     * Kept only so the activity can be read when a callback fires.
     */
    final WinInterstitialAdRunnable loadRewardRunnable;

    WinInterstitialAdListener(WinInterstitialAdRunnable loadRewardRunnable) {
        this.loadRewardRunnable = loadRewardRunnable;
    }

    @Override
    public void onAdClosed() {
        PlayingActivity.onInterstitialDone(loadRewardRunnable.activity, true);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        PlayingActivity.onInterstitialDone(loadRewardRunnable.activity, true);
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
        // Opening only logs; the flow moves on when the ad closes.
        Log.e("TAG", "onAdLoaded: intresyialads 3333");
    }
}
