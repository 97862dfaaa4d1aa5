package com.welritia.pokerdice;

import android.view.View;

import utils.Logger;

/**
 * Posted to rollButtonLayout by RollCheckRunnable. It reads the button's window position into
 * oppCellLocation, then shows warnPopupText above it.
 */
class PopupLocateRunnable implements Runnable {
    final RollCheckRunnable rollCheck;

    PopupLocateRunnable(RollCheckRunnable rollCheck) {
        this.rollCheck = rollCheck;
    }

    @Override
    public void run() {
        rollCheck.rewardListener.activity.rollButtonLayout.getLocationInWindow(
                rollCheck.rewardListener.activity.oppCellLocation);
        Logger.log("LLLLLLLLLLLLLLL  location " + rollCheck.rewardListener.activity.oppCellLocation.toString());
        if (rollCheck.rewardListener.activity.warnPopupText.getVisibility() == View.GONE) {
            rollCheck.rewardListener.activity.warnPopupText.setVisibility(View.VISIBLE);
        }
        // Centring: button left plus half its width, minus half the popup width, e.g. 100 + 100 -
        // 40 = 160.
        rollCheck.rewardListener.activity.warnPopupText.setX(
                (rollCheck.rewardListener.activity.oppCellLocation[0]
                        + (rollCheck.rewardListener.activity.rollButtonLayout.getWidth() / 2))
                        - (rollCheck.rewardListener.activity.warnPopupText.getWidth() / 2));
        // Y is one button height above the button's top.
        rollCheck.rewardListener.activity.warnPopupText.setY(
                rollCheck.rewardListener.activity.oppCellLocation[1]
                        - rollCheck.rewardListener.activity.rollButtonLayout.getHeight());
        Logger.log("LLLLLLLLLLLLLLL  location  x y ");
    }
}
