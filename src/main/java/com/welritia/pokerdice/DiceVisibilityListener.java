/*
 * Finishes showing the opponent's dice and score. Each opponent die becomes visible when its
 * animation starts and is hidden when it ends; the score layout then appears. Each end also brings
 * the player's dice to the front and rewrites the opponent's upper, lower and total scores. The
 * scores are strings on the activity that are parsed here, so they must hold whole numbers.
 */
package com.welritia.pokerdice;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class DiceVisibilityListener implements Animation.AnimationListener {
    final PlayingActivity activity;
    final int index;

    DiceVisibilityListener(PlayingActivity playingActivity, int index) {
        this.activity = playingActivity;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.oppDiceViews[this.index].setVisibility(View.GONE);
        this.activity.scorePlayLayout.setVisibility(View.VISIBLE);

        // Only the listener for the last index hides the whole opponent dice row.
        if (this.index == this.activity.oppDiceViews.length - 1) {
            this.activity.oppDiceLayout.setVisibility(View.GONE);
        }
        this.activity.isAnimating = false;
        // bringToFront moves each player die to the top of its parent's drawing order, so it sits
        // above the other views there.
        for (int i = 0; i < this.activity.myDiceViews.length; i++) {
            Log.e(this.activity.TAG, "run: Dice_card visible i->" + i + "  Dice_card.length-->>  " + this.activity.myDiceViews.length);
            Log.e(this.activity.TAG, "run: check diceVisible visible Dice_card[i] " + this.activity.myDiceViews[i].getBackground());
            Log.e(this.activity.TAG, "run: check diceVisible visible takerobot");
            this.activity.myDiceViews[i].bringToFront();
         }

        // When oppUpperPoints is over 62 it gains 25 once. oppBonusAdded blocks adding it
        // again; for example, 63 becomes 88.
        if (Integer.parseInt(this.activity.oppUpperPoints) > 62 && !this.activity.oppBonusAdded) {
            this.activity.oppUpperPoints = String.valueOf(Integer.parseInt(this.activity.oppUpperPoints) + 25);
            this.activity.oppBonusText.setText("25");
            this.activity.oppBonusAdded = true;
        }
        this.activity.oppUpperSumText.setText(this.activity.oppUpperPoints);
        this.activity.oppUpperTotal.setText(this.activity.oppUpperPoints);
        this.activity.oppLowerTotal.setText(this.activity.oppLowerPoints);
        // opponentScore is static. It is the upper points, after any bonus, plus the lower points;
        // for example, 88 and 40 give 128.
        PlayingActivity.opponentScore = Integer.parseInt(this.activity.oppUpperPoints) + Integer.parseInt(this.activity.oppLowerPoints);
        this.activity.oppTotalText.setText(PlayingActivity.opponentScore + "");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.oppDiceViews[this.index].setVisibility(View.VISIBLE);
    }
}
