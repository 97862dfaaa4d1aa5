/*
 * Positions the warning popup for a bonus roll, reaching the activity through the
 * BonusRollRunnable and its reward listener.
 */
package com.welritia.pokerdice;

import android.view.View;

import utils.Logger;

/**
 * Posted to rollButtonLayout by BonusRollRunnable. It reads the button's window position into
 * oppCellLocation, then shows warnPopupText above it.
 */
class PopupLocateRunnable implements Runnable {
    final BonusRollRunnable bonusRoll;

    PopupLocateRunnable(BonusRollRunnable bonusRoll) {
        this.bonusRoll = bonusRoll;
    }

    @Override
    public void run() {
        // Both slots of the shared array are overwritten, so the placement below uses the
        // coordinates just read.
        bonusRoll.rewardListener.activity.rollButtonLayout.getLocationInWindow(
                bonusRoll.rewardListener.activity.oppCellLocation);
        Logger.log("LLLLLLLLLLLLLLL  location " + bonusRoll.rewardListener.activity.oppCellLocation.toString());
        // Only a GONE popup is switched on; a popup left INVISIBLE stays hidden while it is moved.
        if (bonusRoll.rewardListener.activity.warnPopupText.getVisibility() == View.GONE) {
            bonusRoll.rewardListener.activity.warnPopupText.setVisibility(View.VISIBLE);
        }
        // Centres the popup over the button: button x plus half the button width minus half the
        // popup width, e.g. 50 + 120 - 60 = 110.
        bonusRoll.rewardListener.activity.warnPopupText.setX(
                (bonusRoll.rewardListener.activity.oppCellLocation[0]
                        + (bonusRoll.rewardListener.activity.rollButtonLayout.getWidth() / 2))
                        - (bonusRoll.rewardListener.activity.warnPopupText.getWidth() / 2));
        // Raises the popup one button height above the button's top, e.g. a top of 900 and a
        // height of 120 give 780.
        bonusRoll.rewardListener.activity.warnPopupText.setY(
                bonusRoll.rewardListener.activity.oppCellLocation[1]
                        - bonusRoll.rewardListener.activity.rollButtonLayout.getHeight());
        Logger.log("LLLLLLLLLLLLLLL  location  x y ");
    }
}
