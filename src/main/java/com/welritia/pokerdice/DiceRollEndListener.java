/*
 * Ends the player's roll. Each die's view becomes visible when its roll animation starts, and each
 * end adds to the activity's landedDiceCount. The fifth end clears the dice backgrounds, allows
 * scrolling, stops the rolling state, resets the selection coordinates and gives touch back to the
 * window.
 */
package com.welritia.pokerdice;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * One listener per rolling die. landedDiceCount counts finished rolls across all of them.
 */
class DiceRollEndListener implements Animation.AnimationListener {
    final PlayingActivity activity;
    final int index;

    DiceRollEndListener(PlayingActivity playingActivity, int index) {
        this.activity = playingActivity;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared on every end, not only on the last one.
        this.activity.turnSubmitted = false;
        this.activity.landedDiceCount++;
        // The reset runs only at exactly 5. Setting the counter back to 0 lets the next roll count
        // up from 0 again.
        if (this.activity.landedDiceCount == 5) {
            for (ImageView diceView : this.activity.myDiceViews) {
                // A null background removes each die view's background drawable.
                diceView.setBackground(null);
            }
            
            this.activity.playScroll.setScrollContainer(true);
            this.activity.diceRolling = false;
            this.activity.landedDiceCount = 0;
            this.activity.selectedX = 0;
            this.activity.selectedY = 0;
            // Clearing FLAG_NOT_TOUCHABLE restores touch input to the window.
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.myDiceViews[this.index].setVisibility(View.VISIBLE);
    }
}
