/*
 * Decides what follows an opponent's turn from the activity's checkGameWinner result. A result of
 * 0 hands the turn back to the player with vibration, a sound, a possible notification and a reset
 * roll button. A result of -1 starts a loss interstitial after half a second, and any other value
 * does nothing here.
 */
package com.welritia.pokerdice;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import utils.PreferenceManager;
import utils.SoundManager;

class WinnerCheckRunnable implements Runnable {
    final TurnEndRunnable turnEnd;

    WinnerCheckRunnable(TurnEndRunnable turnEnd) {
        this.turnEnd = turnEnd;
    }

    @Override
    public void run() {
        int winner = turnEnd.activity.checkGameWinner();
        Log.e(turnEnd.activity.TAG,
                "run: winner-->>" + winner);
        if (winner == 0) {
            Log.e(turnEnd.activity.TAG,
                    "run: winner  111-->>" + winner);
            // Vibrates for 500 ms only when the setting is the string "1" and a vibrator exists.
            if (PreferenceManager.getVibration().equals("1")
                    && PreferenceManager.vibrator != null) {
                PreferenceManager.vibrator.vibrate(500);
            }
            SoundManager.playTurn();
            // The turn notification is raised only when the app is not in the foreground or the
            // screen is locked.
            if (!turnEnd.activity.isAppForeground() || turnEnd.activity.isKeyguardLocked()) {
                turnEnd.activity.notifyTurn();
            }
            turnEnd.activity.isMyTurn = true;
            Log.e(turnEnd.activity.TAG,
                    "onCreate: checkplayerturn: 222  " +
                            turnEnd.activity.isMyTurn);
            // The roll counter is reset before the roll button becomes clickable again.
            turnEnd.activity.resetRollCounter();
            turnEnd.activity.rollText.setText("Roll");
            turnEnd.activity.rollButtonLayout.setClickable(true);
            turnEnd.activity.takeTurnText.setVisibility(View.VISIBLE);
            turnEnd.activity.rollCounterText.setVisibility(View.VISIBLE);
            turnEnd.activity.rollButtonLayout
                    .setBackgroundResource(R.drawable.btnroll_play);
            turnEnd.activity.turnText.setText("It's Your Turn");
        } else if (winner == -1) {
            // Replacing the shared handler sends later posts to this new instance; callbacks
            // already queued on the previous handler are not removed.
            PlayingActivity.handler = new Handler();
            PlayingActivity.handler.postDelayed(new LossInterstitialAdRunnable(this), 500L);
        }
    }
}
