/*
 * Starts the interstitial shown after a game the player did not win, reaching the activity through
 * WinnerCheckRunnable's turnEnd. Each run builds a new InterstitialAd, stores it in
 * PlayingActivity's static field and sets its unit id from resources. A freshly built ad is not
 * loaded, so showInterstitial starts a load. The listener then shows the ad when it loads, and
 * opens the result screen when it closes or fails.
 */
package com.welritia.pokerdice;

import android.util.Log;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Posted when checkGameWinner returns -1. It replaces the shared static interstitialAd with a new
 * one using the ins_ad_id unit.
 */
class LossInterstitialAdRunnable implements Runnable {
    final WinnerCheckRunnable winnerCheck;

    LossInterstitialAdRunnable(WinnerCheckRunnable winnerCheck) {
        this.winnerCheck = winnerCheck;
    }

    @Override
    public void run() {
        try {
            PlayingActivity.interstitialAd = new InterstitialAd(winnerCheck.turnEnd.activity);
            Log.e("TAG", "onAdLoaded: intresyialads mInterstitial->>" + PlayingActivity.interstitialAd);
            PlayingActivity.interstitialAd.setAdUnitId(
                    winnerCheck.turnEnd.activity.getResources().getString(R.string.ins_ad_id));
            Log.e("TAG", "onAdLoaded: intresyialads 111 mInterstitial->>" + PlayingActivity.interstitialAd);
            PlayingActivity.showInterstitial();
            Log.e("TAG", "onAdLoaded: intresyialads 555 mInterstitial->>" + PlayingActivity.interstitialAd);
            // LossInterstitialAdListener drives what happens after load, close or failure. Any
            // exception during setup is printed and otherwise ignored.
            PlayingActivity.interstitialAd.setAdListener(new LossInterstitialAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
