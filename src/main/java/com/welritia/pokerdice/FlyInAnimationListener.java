package com.welritia.pokerdice;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Second stage of the dice fly animation. When the four dice land, it reveals pokerDiceImage and
 * shrinks it from double size.
 */
class FlyInAnimationListener implements Animation.AnimationListener {
    final DiceFlyAnimationListener flyListener;

    FlyInAnimationListener(DiceFlyAnimationListener diceFlyAnimationListener) {
        this.flyListener = diceFlyAnimationListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.flyListener.activity.pokerDiceImage.setVisibility(View.VISIBLE);
        // Scales from 2x to 1x around the view's own centre: 0.5 relative to itself is the middle.
        ScaleAnimation scale = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setFillAfter(true);
        scale.setDuration(500);
        this.flyListener.activity.pokerDiceImage.startAnimation(scale);
        // The end callback is still delivered although the listener is set after startAnimation.
        scale.setAnimationListener(new DelayedResetListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Fires when anim4 starts, so all four flying dice appear together.
        this.flyListener.activity.diceAnimation1.setVisibility(View.VISIBLE);
        this.flyListener.activity.diceAnimation2.setVisibility(View.VISIBLE);
        this.flyListener.activity.diceAnimation3.setVisibility(View.VISIBLE);
        this.flyListener.activity.diceAnimation4.setVisibility(View.VISIBLE);
    }
}
