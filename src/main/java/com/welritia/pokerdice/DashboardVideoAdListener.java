/*
 * Reacts to rewarded video ad events for the dashboard. Music pauses while the ad opens or plays.
 * On close, music resumes or stays paused according to the music preference, and one dice is
 * granted if a reward was earned. A loaded ad is shown at once if the dashboard asked for it
 * through the static showVideoWhenLoaded flag and its loadingDialog is still visible. The ad
 * itself is the static rewardedVideoAd on the dashboard.
 */
package com.welritia.pokerdice;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import helpers.ActivityResumeHelper;

import utils.Logger;
import utils.MusicPlayer;
import utils.PreferenceManager;

class DashboardVideoAdListener implements RewardedVideoAdListener {
    final Activity_Dashbord dashboard;
    /**
     * Starts false. onRewarded sets it, and onRewardedVideoAdClosed reads and clears it, so one
     * reward grants one dice.
     */
    boolean rewarded;

    DashboardVideoAdListener(Activity_Dashbord dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Logger.log("<<<<< video ad onRewarded");
        rewarded = true;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Only the stored value "1" restarts the music for the dashboard; any other value leaves
        // it paused.
        if (PreferenceManager.getMusic().equals("1")) {
            MusicPlayer.play(this.dashboard);
        } else {
            MusicPlayer.pause();
        }
        Logger.log("<<<<< video ad onRewardedVideoAdClosed");
        // The dice is granted on close, and only when onRewarded came first: an ad closed before
        // its reward adds none.
        if (rewarded) {
            rewarded = false;
            // Adds one to the stored dice count. For example, 7 becomes 8.
            PreferenceManager.setDice(PreferenceManager.getDice() + 1L);
            ActivityResumeHelper.showMessageDialog("Dice Added", "Your 1 Dice Added Successfully!");
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Logger.log("<<<<< video ad onRewardedVideoAdFailedToLoad");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Logger.log("<<<<< video ad onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Logger.log("<<<<< video ad onRewardedVideoAdLoaded");
        // Shows the ad only while the dashboard is still waiting on its loading dialog.
        // showVideoWhenLoaded is cleared first so a later load does not show it again.
        if (Activity_Dashbord.showVideoWhenLoaded && this.dashboard.loadingDialog != null && this.dashboard.loadingDialog.isShowing()) {
            Activity_Dashbord.showVideoWhenLoaded = false;
            this.dashboard.loadingDialog.dismiss();
            Activity_Dashbord.rewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Music is paused here and again on start, so it stays off during the ad until the close
        // handler decides.
        MusicPlayer.pause();
        Logger.log("<<<<< video ad onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Logger.log("<<<<< video ad onRewardedVideoCompleted");
    }

    @Override
    public void onRewardedVideoStarted() {
        MusicPlayer.pause();
        Logger.log("<<<<< video ad onRewardedVideoStarted");
    }
}
