/*
 * Handles rewarded video events for the playing screen. It pauses music while the ad plays and
 * shows a freshly loaded ad when a deferred show was requested. On close it restores music
 * according to the saved setting. A reward earned during the video is held in the rewarded flag
 * and becomes a delayed bonus roll only when the ad closes.
 */
package com.welritia.pokerdice;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import utils.MusicPlayer;
import utils.Logger;
import utils.PreferenceManager;

class RewardedVideoListener implements RewardedVideoAdListener {
    final PlayingActivity activity;
    /**
     * Set by onRewarded and cleared when the close handler consumes it, so each reward gives at
     * most one bonus roll.
     */
    boolean rewarded;

    RewardedVideoListener(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Logger.log("<<<<< video ad onRewardedVideoAdLoaded");
        // Auto-shows only when a load was requested through showVideoWhenLoaded and the loading
        // dialog is still open. The flag is cleared first so this happens once.
        if (PlayingActivity.showVideoWhenLoaded) {
            // If the dialog was dismissed in the meantime, the loaded ad is not shown and the flag
            // stays set.
            if (PlayingActivity.loadingDialog != null) {
                if (PlayingActivity.loadingDialog.isShowing()) {
                    PlayingActivity.showVideoWhenLoaded = false;
                    PlayingActivity.loadingDialog.dismiss();
                    Activity_Dashbord.rewardedVideoAd.show();
                }
            }
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        MusicPlayer.pause();
        Logger.log("<<<<< video ad onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Logger.log("<<<<< video ad onRewardedVideoStarted");
        MusicPlayer.pause();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Music resumes only when the saved setting is the string "1"; otherwise it stays paused.
        if (PreferenceManager.getMusic().equals("1")) {
            MusicPlayer.play(activity);
        } else {
            MusicPlayer.pause();
        }
        // The roll is scheduled on close, and only when onRewarded came first: a video closed
        // before its reward gives no roll.
        if (rewarded) {
            rewarded = false;
            // The roll runs one second after the close, on the activity's shared handler.
            PlayingActivity.handler.postDelayed(new BonusRollRunnable(this), 1000L);
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Logger.log("<<<<< video ad onRewardedVideoAdClosed");
        rewarded = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Logger.log("<<<<< video ad onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A failed load only logs; any pending showVideoWhenLoaded flag and open loading dialog
        // are left as they are.
        Logger.log("<<<<< video ad onRewardedVideoAdFailedToLoad");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Logger.log("<<<<< video ad onRewardedVideoCompleted");
    }
}
