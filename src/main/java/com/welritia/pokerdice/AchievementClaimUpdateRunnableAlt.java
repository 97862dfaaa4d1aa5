package com.welritia.pokerdice;

import utils.PreferenceManager;

/**
 * Spends five points of the small value counter, refreshes its label and disables its claim
 * button.
 */
class AchievementClaimUpdateRunnableAlt implements Runnable {
    final ActivityAchivement achievement;

    AchievementClaimUpdateRunnableAlt(ActivityAchivement achievement) {
        this.achievement = achievement;
    }

    @Override
    public void run() {
        // Only subtracts when at least 5 are held, e.g. 6 becomes 1, and 4 stays 4.
        if (PreferenceManager.getSmallValue() >= 5) {
            PreferenceManager.setSmallValue(
                    PreferenceManager.getSmallValue() - 5);
        }
        achievement.smallClaimPoints.setText("[" + PreferenceManager.getSmallValue() + "/5]");
        achievement.smallClaimButton.setClickable(false);
        achievement.smallClaimButton.setImageResource(R.drawable.claim_btn_disable);
    }
}
