package com.welritia.pokerdice;

import android.view.View;

/**
 * Click listener bound to one index in diceSkus; a click starts a purchase of that SKU through the
 * store's diceBilling processor, with the store activity as host.
 */
class StoreItemPurchaseClickListener implements View.OnClickListener {
    final Activity_Store store;
    final int index;

    StoreItemPurchaseClickListener(Activity_Store store, int index) {
        this.store = store;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        store.diceBilling.billingProcessor.purchase(store, store.diceSkus[index]);
    }
}
