/*
 * Third stage of the dice fly animation. When the poker dice image finishes shrinking, it waits
 * 200 ms and then hands itself to HideFlyDiceRunnable.
 */
package com.welritia.pokerdice;

import android.os.Handler;
import android.view.animation.Animation;

class DelayedResetListener implements Animation.AnimationListener {
    /**
     * Links back through FlyInAnimationListener to the fly listener and its activity.
     */
    final FlyInAnimationListener flyInListener;

    DelayedResetListener(FlyInAnimationListener flyInAnimationListener) {
        this.flyInListener = flyInAnimationListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Waits 200 ms, then runs HideFlyDiceRunnable with this listener.
        new Handler().postDelayed(new HideFlyDiceRunnable(this), 200);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
