/*
 * Builds the billing processor for dice packs: init stores the activity and the callback that
 * DicePackListener reads later, then creates a d_2 tied to that listener. When d_2.a(activity)
 * returns false, a notice is shown and billingProcessor stays null.
 */
package utils;

import android.app.Activity;

public class DiceBillingHelper {

    public boolean billingReady = false;
    boolean restorePending = true;
    Activity activity;
    ActionCallback callback;
    public com.anjlab.android.iab.v3.d_2 billingProcessor;

    public void init( Activity activity,  ActionCallback callback) {
        this.activity=activity;
        this.callback=callback;
        setupBilling();
    }

    private void setupBilling() {
        try {
            if (!com.anjlab.android.iab.v3.d_2.a(activity)) {
                UiHelper.showLevelComplete(activity, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16.", "Service Unavailable");
                return;
            }
        } catch (Exception e) {
            // An exception thrown by the check is only printed, and setup still goes on to create
            // the processor.
            e.printStackTrace();
        }
        billingProcessor = new com.anjlab.android.iab.v3.d_2(activity, "YOUR_LICENSE_KEY",
                "YOUR_MERCHANT_ID", new DicePackListener(this));
    }
}
