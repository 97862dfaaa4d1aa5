// Stand-in for the ads SDK's MobileAds: initialises nothing, no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Ads set-up and the one shared rewarded video ad.
 */
public class MobileAds {
    private static RewardedVideoAd rewardedVideoAd;

    /**
     * The body is empty, so nothing is set up, whereas the SDK initialises itself with this app
     * ID.
     */
    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
