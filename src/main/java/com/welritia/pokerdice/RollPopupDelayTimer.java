package com.welritia.pokerdice;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Hides warnPopupText when the countdown ends. BonusRollRunnable starts it with 3000 ms total and
 * 400 ms ticks, which are ignored.
 */
class RollPopupDelayTimer extends CountDownTimer {
    final BonusRollRunnable bonusRoll;

    RollPopupDelayTimer(BonusRollRunnable bonusRoll, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.bonusRoll = bonusRoll;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        bonusRoll.rewardListener.activity.warnPopupText.setVisibility(View.GONE);
    }
}
