/*
 * Countdown timer that hides the activity's warning popup once its whole duration has passed; the
 * caller sets the duration and tick interval.
 */
package com.welritia.pokerdice;

import android.os.CountDownTimer;
import android.view.View;

class PlayingPopupHideTimer extends CountDownTimer {
    final PlayingActivity activity;

    PlayingPopupHideTimer(PlayingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Ticks are ignored; only the end matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.warnPopupText.setVisibility(View.GONE);
    }
}
