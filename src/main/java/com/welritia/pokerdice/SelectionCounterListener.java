package com.welritia.pokerdice;

import android.view.animation.Animation;

import utils.Logger;

/**
 * Counts finished roll animations. When the count reaches rollingDiceCount, it zeroes the counter
 * and lets the player select dice.
 */
class SelectionCounterListener implements Animation.AnimationListener {
    final PlayingActivity activity;

    SelectionCounterListener(PlayingActivity playingActivity) {
        this.activity = playingActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared before the limit check, so the animation counts as finished on every call.
        this.activity.isAnimating = false;
        this.activity.spunDiceCount++;
        Logger.log(this.activity.TAG, "_DiceSelectionProblem Animation end-->" + this.activity.canSelectDice);
        // Uses ==, so the reset runs only on the call where spunDiceCount lands exactly on
        // rollingDiceCount.
        if (this.activity.rollingDiceCount == this.activity.spunDiceCount) {
            // pendingDialog may be null. It is dismissed only when present.
            if (this.activity.pendingDialog != null) {
                this.activity.pendingDialog.dismiss();
            }

            Logger.log(this.activity.TAG, "_DiceSelectionProblem before if(Dice_Throw_Counter==counter)-->" + this.activity.canSelectDice);
            this.activity.spunDiceCount = 0;

            // Dice selection is re-enabled only here, after the last roll of the turn.
            this.activity.canSelectDice = true;
            Logger.log(this.activity.TAG, "_DiceSelectionProblem after if(Dice_Throw_Counter==counter)-->" + this.activity.canSelectDice);
            this.activity.spunDiceCount = 0;
            return;
        }
         else {
            Logger.log(this.activity.TAG, "_DiceSelectionProblem if(Dice_Throw_Counter!=counter)-->" + this.activity.canSelectDice);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
