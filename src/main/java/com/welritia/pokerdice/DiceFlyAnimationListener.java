/*
 * First stage of the dice fly animation. When its own animation ends, it reads where
 * diceAnimation5 sits in the window and moves four dice views there over one second. The fourth
 * move starts FlyInAnimationListener as the next stage.
 */
package com.welritia.pokerdice;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class DiceFlyAnimationListener implements Animation.AnimationListener {
    final PlayingActivity activity;

    DiceFlyAnimationListener(PlayingActivity playingActivity) {
        this.activity = playingActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // getLocationInWindow fills the array with the view's x and y in window coordinates.
        int[] rect = new int[2];
        this.activity.diceAnimation5.getLocationInWindow(rect);
        int x = rect[0];
        int y = rect[1];
        // Dice 1 and 2 move right by x and dice 3 and 4 move left. For example, x=300, y=800 and
        // flyDiceY1=500 moves die 1 by (+300, +300).
        TranslateAnimation anim1 = new TranslateAnimation(0.0f, x, 0.0f, y - this.activity.flyDiceY1);
        anim1.setDuration(1000L);
        // fillAfter keeps each die at its end position once the move finishes.
        anim1.setFillAfter(true);
        this.activity.diceAnimation1.startAnimation(anim1);

        TranslateAnimation anim2 = new TranslateAnimation(0.0f, x, 0.0f, y - this.activity.flyDiceY2);
        anim2.setDuration(1000L);
        anim2.setFillAfter(true);
        this.activity.diceAnimation2.startAnimation(anim2);

        TranslateAnimation anim3 = new TranslateAnimation(0.0f, -x, 0.0f, y - this.activity.flyDiceY3);
        anim3.setDuration(1000L);
        anim3.setFillAfter(true);
        this.activity.diceAnimation3.startAnimation(anim3);

        TranslateAnimation anim4 = new TranslateAnimation(0.0f, -x, 0.0f, y - this.activity.flyDiceY4);
        anim4.setDuration(1000L);
        anim4.setFillAfter(true);
        this.activity.diceAnimation4.startAnimation(anim4);
        // Only anim4 carries the next stage. All four moves share the 1000 ms duration, so they
        // land together.
        anim4.setAnimationListener(new FlyInAnimationListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
