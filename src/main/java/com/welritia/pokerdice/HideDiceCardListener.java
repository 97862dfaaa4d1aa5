/*
 * Hides the player's die at index once its animation ends. GONE removes it from the layout too;
 * start and repeat do nothing.
 */
package com.welritia.pokerdice;

import android.view.View;
import android.view.animation.Animation;

class HideDiceCardListener implements Animation.AnimationListener {
    final PlayingActivity activity;
    final int index;

    HideDiceCardListener(PlayingActivity playingActivity, int index) {
        this.activity = playingActivity;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.myDiceViews[this.index].setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
