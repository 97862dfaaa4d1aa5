/*
 * Click listener for one store item: it starts a purchase of the diamond SKU at its fixed index
 * through the store's dimondBilling processor.
 */
package com.welritia.pokerdice;

import android.view.View;

class StoreItemClickListener implements View.OnClickListener {
    final Activity_Store store;
    final int index;

    StoreItemClickListener(Activity_Store store, int index) {
        this.store = store;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        store.dimondBilling.billingProcessor.purchase(store, store.dimondSkus[index]);
    }
}
