/*
 * Finishes a 300-point claim by lowering the stored count by five. It then shows the count read
 * back as [n/5] and disables the button.
 */
package com.welritia.pokerdice;

import utils.PreferenceManager;

/**
 * Spends five 300-point games on a claim, refreshes the progress label and disables the claim
 * button.
 */
class TripleCenturyClaimRunnable implements Runnable {
    final ActivityAchivement achievement;

    TripleCenturyClaimRunnable(ActivityAchivement achievement) {
        this.achievement = achievement;
    }

    @Override
    public void run() {
        // Below five nothing is spent: 4 stays 4 and the label reads [4/5].
        if (PreferenceManager.getTripleCenturyCount() >= 5) {
            PreferenceManager.setTripleCenturyCount(
                    PreferenceManager.getTripleCenturyCount() - 5);
        }
        achievement.tripleClaimPoints.setText("[" + PreferenceManager.getTripleCenturyCount() + "/5]");
        achievement.tripleClaimButton.setClickable(false);
        achievement.tripleClaimButton.setImageResource(R.drawable.claim_btn_disable);
    }
}
