/*
 * Sets up the quit-path interstitial. It replaces PlayingActivity's static ad with a new one bound
 * to this activity and gives it the ins_ad_id unit. It then calls showInterstitial and, last of
 * all, attaches the listener that later reports back with false. Every step sits in one try, so a
 * throw skips the remaining steps, including attaching the listener.
 */
package com.welritia.pokerdice;

import android.util.Log;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Replaces the shared static interstitialAd with a new one for this activity, using the ins_ad_id
 * unit, and attaches QuitInterstitialAdListener.
 */
class QuitInterstitialAdRunnable implements Runnable {
    final PlayingActivity activity;

    QuitInterstitialAdRunnable(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Both runnables write this one static field, so the latest call wins.
            PlayingActivity.interstitialAd = new InterstitialAd(activity);
            Log.e("TAG", "onAdLoaded: intresyialads mInterstitial->>" + PlayingActivity.interstitialAd);
            PlayingActivity.interstitialAd.setAdUnitId(activity.getResources().getString(R.string.ins_ad_id));
            Log.e("TAG", "onAdLoaded: intresyialads 111 mInterstitial->>" + PlayingActivity.interstitialAd);
            PlayingActivity.showInterstitial();
            Log.e("TAG", "onAdLoaded: intresyialads 555 mInterstitial->>" + PlayingActivity.interstitialAd);
            PlayingActivity.interstitialAd.setAdListener(new QuitInterstitialAdListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
