// Stand-in for the billing library's TransactionDetails (no network).
package com.anjlab.android.iab.v3;

/**
 * Details of a completed purchase: the product bought.
 */
public class TransactionDetails {
    public final String productId;

    public TransactionDetails(String productId) {
        this.productId = productId;
    }
}
