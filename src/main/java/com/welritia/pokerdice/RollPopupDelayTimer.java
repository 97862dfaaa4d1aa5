package com.welritia.pokerdice;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Hides warnPopupText when the countdown ends. RollCheckRunnable starts it with 3000 ms total and
 * 400 ms ticks, which are ignored.
 */
class RollPopupDelayTimer extends CountDownTimer {
    final RollCheckRunnable rollCheck;

    RollPopupDelayTimer(RollCheckRunnable rollCheck, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.rollCheck = rollCheck;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        rollCheck.rewardListener.activity.warnPopupText.setVisibility(View.GONE);
    }
}
