/*
 * One callback type serves both billing helpers. Which method a helper calls decides whether the
 * dice rows or the diamond rows are switched on. Nothing here turns them off again.
 */
package com.welritia.pokerdice;

import utils.ActionCallback;

/**
 * Enables the store's pack rows once a billing helper is ready. DiceBillingHelper reports ready
 * through onConfirm and DiamondBillingHelper through onCancel.
 */
class StoreBillingReadyCallback implements ActionCallback {
    final Activity_Store store;

    StoreBillingReadyCallback(Activity_Store store) {
        this.store = store;
    }

    @Override
    public void onConfirm() {
        store.setPacksEnabled(store.dicePacks, true);
    }

    @Override
    public void onCancel() {
        store.setPacksEnabled(store.diamondPacks, true);
    }
}
