// Stand-in for the ads SDK's AdListener (no network).
package com.google.android.gms.ads;

/**
 * Interstitial ad callbacks; each does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }
}
