/*
 * Sets up the win-path interstitial on PlayingActivity's static field, replacing whatever ad
 * either runnable built before. The unit id is set, showInterstitial is called, and the listener
 * is attached last. One try wraps every step, so a throw skips the rest and is only printed.
 */
package com.welritia.pokerdice;

import android.util.Log;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Builds the shared static interstitialAd with the ins_ad_id unit and attaches
 * WinInterstitialAdListener, whose callbacks pass true.
 */
class WinInterstitialAdRunnable implements Runnable {
    /**
     * Used as the ad's context, and read by the listener to report back.
     */
    final PlayingActivity activity;

    WinInterstitialAdRunnable(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            PlayingActivity.interstitialAd = new InterstitialAd(activity);
            Log.e("TAG", "onAdLoaded: intresyialads mInterstitial->>" + PlayingActivity.interstitialAd);
            PlayingActivity.interstitialAd.setAdUnitId(activity.getResources().getString(R.string.ins_ad_id));
            Log.e("TAG", "onAdLoaded: intresyialads 111 mInterstitial->>" + PlayingActivity.interstitialAd);
            PlayingActivity.showInterstitial();
            Log.e("TAG", "onAdLoaded: intresyialads 555 mInterstitial->>" + PlayingActivity.interstitialAd);
            PlayingActivity.interstitialAd.setAdListener(new WinInterstitialAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
