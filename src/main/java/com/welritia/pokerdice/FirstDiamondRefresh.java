package com.welritia.pokerdice;

/**
 * Runnable that moves frameScroller to 33 when it runs.
 */
class FirstDiamondRefresh implements Runnable {
    final Activity_DiamondDiceCollection collection;

    FirstDiamondRefresh(Activity_DiamondDiceCollection activity_DiamondDiceCollection) {
        this.collection = activity_DiamondDiceCollection;
    }

    @Override
    public void run() {
        this.collection.frameScroller.scrollTo(33);
    }
}
