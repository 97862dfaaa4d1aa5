// Stand-in for the ads SDK's RewardItem (no network).
package com.google.android.gms.ads.reward;

/**
 * The reward a watched video earns; the listeners read nothing from it.
 */
public interface RewardItem {
}
