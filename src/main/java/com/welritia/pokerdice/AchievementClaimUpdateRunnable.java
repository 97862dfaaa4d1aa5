package com.welritia.pokerdice;

import utils.PreferenceManager;

/**
 * Spends five full-house points on a claim, refreshes the progress label and disables the claim
 * button.
 */
class AchievementClaimUpdateRunnable implements Runnable {
    final ActivityAchivement achievement;

    AchievementClaimUpdateRunnable(ActivityAchivement achievement) {
        this.achievement = achievement;
    }

    @Override
    public void run() {
        // The guard keeps the count from going negative: 7 becomes 2, while 3 stays 3.
        if (PreferenceManager.getFullHouseScore() >= 5) {
            PreferenceManager.setFullHouseScore(
                    PreferenceManager.getFullHouseScore() - 5);
        }
        // The label shows progress toward the next claim, e.g. "[2/5]".
        achievement.fullClaimPoints.setText(
                "[" + PreferenceManager.getFullHouseScore() + "/5]");
        achievement.fullClaimButton.setClickable(false);
        achievement.fullClaimButton.setImageResource(R.drawable.claim_btn_disable);
    }
}
