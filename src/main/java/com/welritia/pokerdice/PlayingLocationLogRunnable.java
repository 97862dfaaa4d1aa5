/*
 * Reads the roll button's window position into the activity's shared oppCellLocation array. It
 * logs the array before and after the read, so the log shows both the old and the new coordinates.
 */
package com.welritia.pokerdice;

import utils.Logger;

class PlayingLocationLogRunnable implements Runnable {
    final PlayingActivity activity;

    PlayingLocationLogRunnable(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.log("LLLLLLLLLLLLLLL  location location[0] ->>"
                + activity.oppCellLocation[0] + "   location[1]->"
                + activity.oppCellLocation[1]);
        // getLocationInWindow overwrites both slots in place. Popup placement reads this array
        // later, so this read must run first.
        activity.rollButtonLayout.getLocationInWindow(
                activity.oppCellLocation);
        Logger.log("LLLLLLLLLLLLLLL  location 111  location[0] ->>"
                + activity.oppCellLocation[0] + "   location[1]->"
                + activity.oppCellLocation[1]);
    }
}
