/*
 * Takes the PlayingActivity from the DelayedResetListener's flyInListener chain and ends the
 * five-of-a-kind display. Each animation is cleared before its view is set GONE, so nothing keeps
 * animating on a hidden view. After that, ClearAnimationsTask does the remaining cleanup.
 */
package com.welritia.pokerdice;

import android.view.View;

/**
 * Ends the five-dice animation: hides the flying dice and the big image, then hands on to
 * ClearAnimationsTask.
 */
class HideFlyDiceRunnable implements Runnable {
    final DelayedResetListener resetListener;

    HideFlyDiceRunnable(DelayedResetListener resetListener) {
        this.resetListener = resetListener;
    }

    @Override
    public void run() {
        PlayingActivity activity = this.resetListener.flyInListener.flyListener.activity;
        activity.diceAnimation1.clearAnimation();
        activity.diceAnimation2.clearAnimation();
        activity.diceAnimation3.clearAnimation();
        activity.diceAnimation4.clearAnimation();
        activity.diceAnimation5.clearAnimation();
        activity.pokerDiceImage.clearAnimation();
        activity.diceAnimation1.setVisibility(View.GONE);
        activity.diceAnimation2.setVisibility(View.GONE);
        activity.diceAnimation3.setVisibility(View.GONE);
        activity.diceAnimation4.setVisibility(View.GONE);
        activity.diceAnimation5.setVisibility(View.GONE);
        activity.pokerDiceImage.setVisibility(View.GONE);
        // run() is called directly rather than posted, so ClearAnimationsTask finishes before this
        // method returns.
        new ClearAnimationsTask(this).run();
    }
}
