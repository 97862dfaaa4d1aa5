/*
 * Handles the action button of a dice dialog on the collection screen. An owned dice (activated
 * true) becomes the active dice. An unowned dice is bought with the stored dice count, or the
 * store prompt opens when the count is below its price. A purchase saves the new balance, records
 * the dice as owned, adds its view, saves its name and drops it from the shop list.
 */
package com.welritia.pokerdice;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import helpers.ActivityResumeHelper;

import utils.PreferenceManager;

class DicePurchaseClickListener implements View.OnClickListener {
    final Activity_DiamondDiceCollection collection;
    /**
     * True means the dialog shows an owned dice to activate; false means an unowned one to buy.
     */
    final boolean activated;
    final Button button;
    final Activity_DiamondDiceCollection.DiceItem dice;
    final TextView label;
    final Dialog dialog;

    DicePurchaseClickListener(Activity_DiamondDiceCollection collection, boolean activated, Button button, Activity_DiamondDiceCollection.DiceItem diceItem, TextView label, Dialog dialog) {
        this.collection = collection;
        this.activated = activated;
        this.button = button;
        this.dice = diceItem;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This path spends nothing. It stores the active dice, updates the preview and clears
        // pendingRefresh.
        if (this.activated) {
            this.button.setBackgroundResource(R.drawable.btn_play);
            // Made unclickable so the same dice cannot be activated again from this dialog.
            this.button.setClickable(false);
            PreferenceManager.setActiveDice(this.dice.getImageId());
            this.button.setText("Activated");
            this.label.setText("Active");
            this.collection.activeDiceText.setText(this.collection.getActiveDiceName());
            this.collection.activeDiceImage.setImageResource(this.dice.getImageId());
            this.collection.pendingRefresh = false;
            this.collection.refreshActiveDice();
            return;
        }
        // An equal count is enough to buy. For example, 5 dice against a price of 5 buys and
        // leaves 0.
        if (PreferenceManager.getDice() < this.dice.getPrice()) {
                // Type 2 gives the prompt Yes and No buttons. The false here is passed on as the
                // store's Diamond_userprofile extra.
                this.collection.showConfirmDialog("Alert", "You have not enough Dice. \n Do You want to purchase Dice?", 2, false);
        } else {

            // remainingDice is a static field on the collection, so the new balance is also
            // readable from there.
            Activity_DiamondDiceCollection.remainingDice = PreferenceManager.getDice() - this.dice.getPrice();
            PreferenceManager.setDice(Activity_DiamondDiceCollection.remainingDice);
            this.collection.diamondText.setText("You have " + PreferenceManager.getDice());
            ActivityResumeHelper.showMessageDialog("Dice Purchased", "You've purchased " + this.dice.getName() + " dice");
            this.dialog.dismiss();
            PreferenceManager.addActiveDice(this.dice);
            this.collection.addActiveDiceView(this.dice);
            PreferenceManager.setDiceName(this.dice.getName());
            // Removing the item from diceItems and then notifying the adapter keeps the list in
            // step. The bought dice no longer appears for sale.
            this.collection.diceItems.remove(this.dice);
            this.collection.diceAdapter.notifyDataSetChanged();
        }
    }
}
