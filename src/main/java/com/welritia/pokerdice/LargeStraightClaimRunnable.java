/*
 * Claims a large-straight reward. checkGameWinner adds one to this count for each finished game in
 * which the player scored a large straight. Only whole batches of 5 are taken, so 6 becomes 1 and
 * 4 stays 4. The label then shows the count out of 5.
 */
package com.welritia.pokerdice;

import utils.PreferenceManager;

/**
 * Spends five large-straight points on a claim, refreshes the progress label and disables the claim
 * button.
 */
class LargeStraightClaimRunnable implements Runnable {
    final ActivityAchivement achievement;

    LargeStraightClaimRunnable(ActivityAchivement achievement) {
        this.achievement = achievement;
    }

    @Override
    public void run() {
        if (PreferenceManager.getLargeStraightCount() >= 5) {
            PreferenceManager.setLargeStraightCount(
                    PreferenceManager.getLargeStraightCount() - 5);
        }
        achievement.largeClaimPoints.setText("[" + PreferenceManager.getLargeStraightCount() + "/5]");
        achievement.largeClaimButton.setClickable(false);
        achievement.largeClaimButton.setImageResource(R.drawable.claim_btn_disable);
    }
}
