/*
 * Ends the loss path of the game-over interstitial. Whether the ad is watched and closed or never
 * loads, the player reaches the result screen marked as not winning, so a failed ad cannot leave
 * the finished game on screen. onAdLoaded calls showInterstitial again, which now finds the ad
 * loaded and shows it.
 */
package com.welritia.pokerdice;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for interstitials built by LossInterstitialAdRunnable. Closing and load failure both
 * end in onInterstitialDone(activity, false).
 */
class LossInterstitialAdListener extends AdListener {
    final LossInterstitialAdRunnable retryRunnable;

    LossInterstitialAdListener(LossInterstitialAdRunnable retryRunnable) {
        this.retryRunnable = retryRunnable;
    }

    @Override
    public void onAdClosed() {
        PlayingActivity.onInterstitialDone(retryRunnable.winnerCheck.turnEnd.activity, false);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        PlayingActivity.onInterstitialDone(retryRunnable.winnerCheck.turnEnd.activity, false);
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "onAdLoaded: intresyialads 2222 mInterstitial->>" + PlayingActivity.interstitialAd);
        // The ad is shown as soon as loading completes.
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
