package com.welritia.pokerdice;

import android.view.animation.Animation;

import utils.Logger;

/**
 * Counts finished roll animations. When the count reaches rollingDiceCount, it zeroes the counter and lets
 * the player select dice.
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
        PlayingActivity playingActivity = this.activity;
        playingActivity.spunDiceCount++;
        String str = this.activity.TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("_DiceSelectionProblem Animation end-->");
        sb.append(this.activity.canSelectDice);
        Logger.log(str, sb.toString());
        // Uses ==, so the reset runs only on the call where spunDiceCount lands exactly on rollingDiceCount.
        if (this.activity.rollingDiceCount == this.activity.spunDiceCount) {
            // pendingDialog may be null. It is dismissed only when present.
            if (this.activity.pendingDialog != null) {
                this.activity.pendingDialog.dismiss();
            }

            String str2 = this.activity.TAG;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("_DiceSelectionProblem before if(Dice_Throw_Counter==counter)-->");
            sb2.append(this.activity.canSelectDice);
            Logger.log(str2, sb2.toString());
            PlayingActivity playingActivity2 = this.activity;
            playingActivity2.spunDiceCount = 0;

            // Dice selection is re-enabled only here, after the last roll of the turn.
            playingActivity2.canSelectDice = true;
            String str3 = this.activity.TAG;
            StringBuilder sb3 = new StringBuilder();
            sb3.append("_DiceSelectionProblem after if(Dice_Throw_Counter==counter)-->");
            sb3.append(this.activity.canSelectDice);
            Logger.log(str3, sb3.toString());
            this.activity.spunDiceCount = 0;
            return;
        }
         else {
            String str4 = this.activity.TAG;
            StringBuilder sb4 = new StringBuilder();
            sb4.append("_DiceSelectionProblem if(Dice_Throw_Counter!=counter)-->");
            sb4.append(this.activity.canSelectDice);
            Logger.log(str4, sb4.toString());
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
