/*
 * Handles d_2 callbacks for the DiamondBillingHelper that owns it. The callback that carries a
 * product id adds that pack's diamonds to the stored balance, shows a dialog and refreshes the
 * on-screen total in the owner's activity. b() marks billing ready and reports to the owner's
 * callback. All shared state lives on the owner: the activity, the callback, billingProcessor and
 * restorePending.
 */
package utils;

import android.widget.TextView;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.welritia.pokerdice.Activity_DiamondDiceCollection;
import com.welritia.pokerdice.R;

class DiamondPackListener implements com.anjlab.android.iab.v3.d_2.b_2 {
    final DiamondBillingHelper owner;

    DiamondPackListener(DiamondBillingHelper diamondBillingHelper) {
        this.owner = diamondBillingHelper;
    }

    @Override
    public void a(String productId, TransactionDetails details) {
            // Consume every pack once, on the first purchase callback
            if (owner.restorePending) {
                // This runs before the branches below, so on the first callback the purchased id
                // also reaches billingProcessor.a a second time inside its own branch. After
                // restorePending is cleared, this block is skipped for the rest of the owner's
                // life.
                owner.billingProcessor.a("pokerdicediamondpack5");
                owner.billingProcessor.a("pokerdicediamondpack4");
                owner.billingProcessor.a("pokerdicediamondpack3");
                owner.billingProcessor.a("pokerdicediamondpack2");
                owner.billingProcessor.a("pokerdicediamondpack1");
                owner.restorePending = false;
            }

            String tmpMSg = UiHelper.numberFormat.format(0) + " Diamond Credited in your account";

            if (productId.equalsIgnoreCase("pokerdicediamondpack5")) {
                String msg = UiHelper.numberFormat.format(1000) + " Diamond Credited in your account";
                owner.billingProcessor.a(productId);
                // The balance is saved before any UI work, so an exception from the dialog or the
                // view lookup, which the catch only prints, never undoes the credit. Starting from
                // the default of 10, pack5 stores 1010.
                PreferenceManager.setDiamond(PreferenceManager.getDiamond() + 1000);
                try {
                    UiHelper.showLevelComplete(owner.activity, "Purchase Diamond", msg);
                    TextView totalDimond = (TextView) owner.activity.findViewById(R.id.totladimond);
                    // The label shows the stored balance minus
                    // Activity_DiamondDiceCollection.spentDiamonds, for example 1010 - 60 = 950.
                    // If the current activity has no R.id.totladimond view, findViewById returns
                    // null and the exception that follows is caught below.
                    totalDimond.setText((PreferenceManager.getDiamond() - Activity_DiamondDiceCollection.spentDiamonds + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (productId.equalsIgnoreCase("pokerdicediamondpack4")) {
                String msg = UiHelper.numberFormat.format(650) + " Diamond Credited in your account";
                owner.billingProcessor.a(productId);
                // apply updates the in-memory preferences at once, so the getDiamond call in the
                // label below already sees the new total.
                PreferenceManager.setDiamond(PreferenceManager.getDiamond() + 650);
                try {
                    UiHelper.showLevelComplete(owner.activity, "Purchase Diamond", msg);
                    TextView totalDimond = (TextView) owner.activity.findViewById(R.id.totladimond);
                    totalDimond.setText((PreferenceManager.getDiamond() - Activity_DiamondDiceCollection.spentDiamonds + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (productId.equalsIgnoreCase("pokerdicediamondpack3")) {
                String msg = UiHelper.numberFormat.format(240) + " Diamond Credited in your account";
                owner.billingProcessor.a(productId);
                PreferenceManager.setDiamond(PreferenceManager.getDiamond() + 240);
                try {
                    UiHelper.showLevelComplete(owner.activity, "Purchase Diamond", msg);
                    TextView totalDimond = (TextView) owner.activity.findViewById(R.id.totladimond);
                    totalDimond.setText((PreferenceManager.getDiamond() - Activity_DiamondDiceCollection.spentDiamonds + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (productId.equalsIgnoreCase("pokerdicediamondpack2")) {
                String msg = UiHelper.numberFormat.format(110) + " Diamond Credited in your account";
                owner.billingProcessor.a(productId);
                PreferenceManager.setDiamond(PreferenceManager.getDiamond() + 110);
                try {
                    UiHelper.showLevelComplete(owner.activity, "Purchase Diamond", msg);
                    TextView totalDimond = (TextView) owner.activity.findViewById(R.id.totladimond);
                    totalDimond.setText(PreferenceManager.getDiamond() - Activity_DiamondDiceCollection.spentDiamonds + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (productId.equalsIgnoreCase("pokerdicediamondpack1")) {
                String msg = UiHelper.numberFormat.format(50) + " Diamond Credited in your account";
                owner.billingProcessor.a(productId);
                PreferenceManager.setDiamond(PreferenceManager.getDiamond() + 50);
                try {
                    UiHelper.showLevelComplete(owner.activity, "Purchase Diamond", msg);
                    TextView totalDimond = (TextView) owner.activity.findViewById(R.id.totladimond);
                    totalDimond.setText(PreferenceManager.getDiamond() - Activity_DiamondDiceCollection.spentDiamonds + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
    }

    @Override
    public void a(int errorCode, Throwable error) {
    }

    @Override
    public void b() {
        // The flag is set before the callback runs, so code run by the callback already sees
        // billing as ready. This listener reports through onCancel, while DicePackListener reports
        // through onConfirm.
        owner.billingReady = true;
        if (owner.callback != null) {
            owner.callback.onCancel();
        }
    }

    @Override
    public void a() {
    }
}
