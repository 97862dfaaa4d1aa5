/*
 * Completes the extra roll that a rewarded video grants, reaching the game through the listener's
 * activity field. It rolls the unheld dice and counts the held ones. If all five are held, it
 * shows the warning popup. Otherwise it plays the roll sound and restores immersive mode. Both
 * paths then update canSelectDice and hide the roll button.
 */
package com.welritia.pokerdice;

import android.view.View;

import utils.Logger;
import utils.SoundManager;

/**
 * Runs 1 s after a rewarded video closes. It rolls the player's dice, then either warns about
 * locked dice or finishes the roll.
 */
class BonusRollRunnable implements Runnable {
    final RewardedVideoListener rewardListener;

    BonusRollRunnable(RewardedVideoListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void run() {
        // rollMyDice never changes myDiceLocked, and it rolls nothing when all five dice are held,
        // so the count below still reflects the player's own holds.
        rewardListener.activity.rollMyDice();
        int lockCounter = 0;
        for (boolean isLock : rewardListener.activity.myDiceLocked) {
            Logger.log(rewardListener.activity.TAG, "------Roll_Dice_IsLock"
                    + isLock + "IsBounceDice" + rewardListener.activity.isBounceDice);
            if (isLock){
                lockCounter = lockCounter + 1;
            }
        }
        // With all five dice locked, the warning popup is placed after layout and hidden after 3
        // s.
        if (lockCounter == 5) {
            rewardListener.activity.rollButtonLayout.post(new PopupLocateRunnable(this));
            rewardListener.activity.countDownTimer = new RollPopupDelayTimer(this, 3000, 400).start();
        } else {
            rewardListener.activity.selectedX = 0;
            rewardListener.activity.selectedY = 0;
            SoundManager.playDice();
            rewardListener.activity.setImmersiveMode();
            rewardListener.activity.diceRolling = false;
            rewardListener.activity.canSelectDice = false;
        }
        // These steps run on both paths. canSelectDice ends true unless some dice spin, which
        // SelectionCounterListener lets select again once they stop; the bonus roll is marked
        // used, and the roll button is hidden.
        rewardListener.activity.canSelectDice = lockCounter == 5 || rewardListener.activity.isBounceDice;
        rewardListener.activity.rollButtonLayout.setClickable(false);
        rewardListener.activity.bonusRollUsed = true;
        rewardListener.activity.rollButtonLayout.setVisibility(View.GONE);
    }
}
