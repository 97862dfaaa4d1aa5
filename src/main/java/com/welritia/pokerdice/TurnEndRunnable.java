/*
 * Runs the opponent's turn. If the opponent rolls again, it starts another opponent roll;
 * otherwise it flies the opponent's dice and checks for a winner 2.2 seconds later.
 */
package com.welritia.pokerdice;

class TurnEndRunnable implements Runnable {
    final PlayingActivity activity;

    TurnEndRunnable(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playOpponentTurn();
        if (!activity.oppRollsAgain) {
            activity.flyAllOppDice();
            PlayingActivity.handler.postDelayed(new WinnerCheckRunnable(this), 2200L);
        } else {
            activity.startOpponentRoll();
        }
    }
}
