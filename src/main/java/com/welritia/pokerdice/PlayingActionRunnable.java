/*
 * Runnable that, when run, has the PlayingActivity it was given play its dice animation.
 */
package com.welritia.pokerdice;

class PlayingActionRunnable implements Runnable {
    final PlayingActivity activity;

    PlayingActionRunnable(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playDiceAnimation();
    }
}
