/*
 * Handles d_2 callbacks for the DiceBillingHelper that owns it. The callback that carries a
 * product id adds that pack's dice to the stored dice count, shows a dialog and writes the new
 * count into the owner's activity. b() marks billing ready and reports to the owner's callback.
 * All shared state lives on the owner: the activity, the callback, billingProcessor and
 * restorePending.
 */
package utils;

import android.widget.TextView;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.welritia.pokerdice.R;

class DicePackListener implements com.anjlab.android.iab.v3.d_2.b_2 {
    final DiceBillingHelper owner;
    DicePackListener(DiceBillingHelper diceBillingHelper) {
        this.owner = diceBillingHelper;
    }
        @Override
        public void a(String productId, TransactionDetails details) {

            // Consume every pack once, on the first purchase callback
            if (owner.restorePending) {
                // This runs before the branches below, so on the first callback the purchased id
                // also reaches billingProcessor.a a second time inside its own branch. Clearing
                // restorePending keeps this block from running again for the same owner.
                owner.billingProcessor.a("pockerdicedicepack5");
                owner.billingProcessor.a("pockerdicedicepack4");
                owner.billingProcessor.a("pockerdicedicepack3");
                owner.billingProcessor.a("pockerdicedicepack2");
                owner.billingProcessor.a("pockerdicedicepack1");
                owner.restorePending = false;
            }

            String tmpMSg = UiHelper.numberFormat.format(0) + " Dice Credited in your account";

            if (productId.equalsIgnoreCase("pockerdicedicepack5")) {
                String msg = UiHelper.numberFormat.format(350) + " Dice Credited in your account";
                owner.billingProcessor.a(productId);
                // The count is saved before any UI work, so an exception from the dialog or the
                // view lookup, which the catch only prints, never undoes the credit. Starting from
                // the default of 10, pack5 stores 360.
                PreferenceManager.setDice(PreferenceManager.getDice() + 350);
                try {
                    UiHelper.showLevelComplete(owner.activity, "Purchase Dice", msg);
                    TextView totalDice = (TextView) owner.activity.findViewById(R.id.totldice);
                    // Unlike the diamond label, this shows the raw stored count with nothing
                    // subtracted. If the current activity has no R.id.totldice view, the null from
                    // findViewById throws an exception that the catch swallows.
                    totalDice.setText(PreferenceManager.getDice() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (productId.equalsIgnoreCase("pockerdicedicepack4")) {
                String msg = UiHelper.numberFormat.format(130) + " Dice Credited in your account";
                owner.billingProcessor.a(productId);
                PreferenceManager.setDice(PreferenceManager.getDice() + 130);
                try {
                    UiHelper.showLevelComplete(owner.activity, "Purchase Dice", msg);
                    TextView totalDice = (TextView) owner.activity.findViewById(R.id.totldice);
                    totalDice.setText(PreferenceManager.getDice() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (productId.equalsIgnoreCase("pockerdicedicepack3")) {
                String msg = UiHelper.numberFormat.format(60) + " Dice Credited in your account";
                owner.billingProcessor.a(productId);
                PreferenceManager.setDice(PreferenceManager.getDice() + 60);
                try {
                    UiHelper.showLevelComplete(owner.activity, "Purchase Dice", msg);
                    TextView totalDice = (TextView) owner.activity.findViewById(R.id.totldice);
                    totalDice.setText(PreferenceManager.getDice() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (productId.equalsIgnoreCase("pockerdicedicepack2")) {
                String msg = UiHelper.numberFormat.format(25) + " Dice Credited in your account";
                owner.billingProcessor.a(productId);
                PreferenceManager.setDice(PreferenceManager.getDice() + 25);
                try {
                    UiHelper.showLevelComplete(owner.activity, "Purchase Dice", msg);
                    TextView totalDice = (TextView) owner.activity.findViewById(R.id.totldice);
                    totalDice.setText(PreferenceManager.getDice() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (productId.equalsIgnoreCase("pockerdicedicepack1")) {
                String msg = UiHelper.numberFormat.format(10) + " Dice Credited in your account";
                owner.billingProcessor.a(productId);
                PreferenceManager.setDice(PreferenceManager.getDice() + 10);
                try {
                    UiHelper.showLevelComplete(owner.activity, "Purchase Dice", msg);
                    TextView totalDice = (TextView) owner.activity.findViewById(R.id.totldice);
                    totalDice.setText(PreferenceManager.getDice() + "");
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
            // The flag is set before the callback runs, and this listener reports through
            // onConfirm.
            owner.billingReady = true;

            if (owner.callback != null) {
                owner.callback.onConfirm();
            }
        }
       
        @Override
        public void a() {
        }
    }
