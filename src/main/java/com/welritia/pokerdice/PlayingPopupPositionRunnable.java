/*
 * Shows the warning popup and places it centred above the roll button, using the coordinates
 * already stored in oppCellLocation rather than reading them itself.
 */
package com.welritia.pokerdice;

import android.view.View;

class PlayingPopupPositionRunnable implements Runnable {
    final PlayingActivity activity;

    PlayingPopupPositionRunnable(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.warnPopupText.getVisibility() == View.GONE) {
            activity.warnPopupText.setVisibility(View.VISIBLE);
        }
        // Example: a button at x 100 with width 200 and a popup of width 80 gives 100 + 100 - 40 =
        // 160; the integer halves round down.
        activity.warnPopupText.setX(
                (activity.oppCellLocation[0] + (activity.rollButtonLayout.getWidth() / 2))
                        - (activity.warnPopupText.getWidth() / 2));
        // Sets the popup one button height above the button's top edge.
        activity.warnPopupText.setY(
                activity.oppCellLocation[1] - activity.rollButtonLayout.getHeight());
    }
}
