/*
 * Finishes a small-straight claim. The stored count drops by five, the label is rewritten from the
 * count read back after the write, and the button is greyed out.
 */
package com.welritia.pokerdice;

import utils.PreferenceManager;

/**
 * Spends five small-straight points on a claim, refreshes the progress label and disables the claim
 * button.
 */
class SmallStraightClaimRunnable implements Runnable {
    final ActivityAchivement achievement;

    SmallStraightClaimRunnable(ActivityAchivement achievement) {
        this.achievement = achievement;
    }

    @Override
    public void run() {
        // Only subtracts when at least 5 are held, e.g. 6 becomes 1, and 4 stays 4.
        if (PreferenceManager.getSmallStraightCount() >= 5) {
            PreferenceManager.setSmallStraightCount(
                    PreferenceManager.getSmallStraightCount() - 5);
        }
        // With a starting count of 7 the label ends up as [2/5].
        achievement.smallClaimPoints.setText("[" + PreferenceManager.getSmallStraightCount() + "/5]");
        // Disabled even when nothing was subtracted.
        achievement.smallClaimButton.setClickable(false);
        achievement.smallClaimButton.setImageResource(R.drawable.claim_btn_disable);
    }
}
