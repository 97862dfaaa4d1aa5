/*
 * Handles the full-house claim on the achievement screen using the count stored through
 * PreferenceManager, which checkGameWinner raises by one for each finished game in which the
 * player scored a full house. The button is disabled whatever the count was.
 */
package com.welritia.pokerdice;

import utils.PreferenceManager;

/**
 * Spends five full-house points on a claim, refreshes the progress label and disables the claim
 * button.
 */
class FullHouseClaimRunnable implements Runnable {
    final ActivityAchivement achievement;

    FullHouseClaimRunnable(ActivityAchivement achievement) {
        this.achievement = achievement;
    }

    @Override
    public void run() {
        // The guard keeps the count from going negative: 7 becomes 2, while 3 stays 3.
        if (PreferenceManager.getFullHouseCount() >= 5) {
            PreferenceManager.setFullHouseCount(
                    PreferenceManager.getFullHouseCount() - 5);
        }
        // The label shows progress toward the next claim, e.g. "[2/5]".
        achievement.fullClaimPoints.setText(
                "[" + PreferenceManager.getFullHouseCount() + "/5]");
        achievement.fullClaimButton.setClickable(false);
        achievement.fullClaimButton.setImageResource(R.drawable.claim_btn_disable);
    }
}
