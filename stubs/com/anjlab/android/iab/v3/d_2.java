// Stand-in for the billing library's billing processor: answers unpaid, no network.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Billing processor. A purchase succeeds only for a product a test has marked paid; every other
 * purchase reports an error to the handler.
 */
public class d_2 {
    private static final Set<String> paidProducts = new HashSet<>();
    private final b_2 handler;

    /** Reports initialisation through handler.b() on the main looper. */
    public d_2(Context context, String licenseKey, String merchantId, b_2 handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(handler::b);
    }

    /** Whether the billing service is there: always. */
    public static boolean a(Context context) {
        // Always true in this stub, whereas the library checks whether the device's billing
        // service is available.
        return true;
    }

    /** Consume: clears the product's paid mark and returns whether it had one. */
    public boolean a(String productId) {
        return paidProducts.remove(productId);
    }

    /**
     * The result comes back through the handler before this returns and without any purchase
     * screen, whereas the library opens the store's purchase flow and reports later.
     */
    public boolean purchase(Activity activity, String productId) {
        if (!paidProducts.contains(productId)) {
            handler.a(102, new IllegalStateException("Product not paid: " + productId));
            return false;
        }
        handler.a(productId, new TransactionDetails(productId));
        return true;
    }

    /** Test hook: marks the product paid until it is consumed. */
    public static void markPaidForTest(String productId) {
        paidProducts.add(productId);
    }

    /**
     * Billing events: purchased, error, initialised, purchase history restored.
     */
    public interface b_2 {

        void a(String productId, TransactionDetails details);

        void a(int errorCode, Throwable error);

        void b();

        void a();
    }
}
