/*
 * Scrolls the diceScroll view of an Activity_DiamondDiceCollection to its very top each time it
 * runs; it keeps no state besides that screen.
 */
package com.welritia.pokerdice;

import android.view.View;

/**
 * Runnable that scrolls diceScroll back to its top when it runs.
 */
class DiceScrollTopRunnable implements Runnable {
    final Activity_DiamondDiceCollection collection;

    DiceScrollTopRunnable(Activity_DiamondDiceCollection collection) {
        this.collection = collection;
    }

    @Override
    public void run() {
        this.collection.diceScroll.fullScroll(View.FOCUS_UP);
    }
}
