/*
 * Scrolls the frameScroll view of an Activity_DiamondDiceCollection to its very top each time it
 * runs; it keeps no state besides that screen.
 */
package com.welritia.pokerdice;

import android.view.View;

/**
 * Runnable that scrolls frameScroll back to its top when it runs.
 */
class FrameScrollTopRunnable implements Runnable {
    final Activity_DiamondDiceCollection collection;

    FrameScrollTopRunnable(Activity_DiamondDiceCollection collection) {
        this.collection = collection;
    }

    @Override
    public void run() {
        this.collection.frameScroll.fullScroll(View.FOCUS_UP);
    }
}
