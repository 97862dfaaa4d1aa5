/*
 * Spends double-century progress on the achievement screen. Only whole batches of 5 are taken, so
 * 8 becomes 3 and 4 stays 4. In either case the label shows the remaining count out of 5 and the
 * button stops taking clicks.
 */
package com.welritia.pokerdice;

import utils.PreferenceManager;

/**
 * Spends five 200-point games on a claim, refreshes the progress label and disables the claim
 * button.
 */
class DoubleCenturyClaimRunnable implements Runnable {
    final ActivityAchivement achievement;

    DoubleCenturyClaimRunnable(ActivityAchivement achievement) {
        this.achievement = achievement;
    }

    @Override
    public void run() {
        if (PreferenceManager.getDoubleCenturyCount() >= 5) {
            PreferenceManager.setDoubleCenturyCount(
                    PreferenceManager.getDoubleCenturyCount() - 5);
        }
        achievement.doubleClaimPoints.setText("[" + PreferenceManager.getDoubleCenturyCount() + "/5]");
        achievement.doubleClaimButton.setClickable(false);
        achievement.doubleClaimButton.setImageResource(R.drawable.claim_btn_disable);
    }
}
