package com.welritia.pokerdice;

import android.view.View;

/**
 * Runnable that scrolls frameScroll back to its top when it runs.
 */
class FirstDiamondRefresh implements Runnable {
    final Activity_DiamondDiceCollection collection;

    FirstDiamondRefresh(Activity_DiamondDiceCollection activity_DiamondDiceCollection) {
        this.collection = activity_DiamondDiceCollection;
    }

    @Override
    public void run() {
        this.collection.frameScroll.fullScroll(View.FOCUS_UP);
    }
}
