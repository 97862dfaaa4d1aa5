/*
 * Finishes a Yatzy claim. Five is taken off the stored count when at least five are held, the
 * label shows the count read back, and the button is disabled.
 */
package com.welritia.pokerdice;

import utils.PreferenceManager;

/**
 * Spends five Yatzy points on a claim, refreshes the progress label and disables the claim
 * button.
 */
class YatzyClaimRunnable implements Runnable {
    final ActivityAchivement achievement;

    YatzyClaimRunnable(ActivityAchivement achievement) {
        this.achievement = achievement;
    }

    @Override
    public void run() {
        if (PreferenceManager.getYatzyCount() >= 5) {
            PreferenceManager.setYatzyCount(
                    PreferenceManager.getYatzyCount() - 5);
        }
        // From a count of 5 the label becomes [0/5].
        achievement.yatzyClaimPoints.setText("[" + PreferenceManager.getYatzyCount() + "/5]");
        achievement.yatzyClaimButton.setClickable(false);
        achievement.yatzyClaimButton.setImageResource(R.drawable.claim_btn_disable);
    }
}
