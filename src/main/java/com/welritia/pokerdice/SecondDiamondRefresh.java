package com.welritia.pokerdice;

/**
 * Runnable that moves diceScroller to 33 when it runs.
 */
class SecondDiamondRefresh implements Runnable {
    final Activity_DiamondDiceCollection collection;

    SecondDiamondRefresh(Activity_DiamondDiceCollection activity_DiamondDiceCollection) {
        this.collection = activity_DiamondDiceCollection;
    }

    @Override
    public void run() {
        this.collection.diceScroller.scrollTo(33);
    }
}
