/*
 * Handles the action button of a frame dialog on the collection screen. An owned frame (activated
 * true) becomes the user's picture frame. An unowned frame is bought with the stored diamond
 * count, or the store prompt opens when the count is below its price. A purchase saves the new
 * balance, records the frame as owned, adds its view and drops it from the shop list.
 */
package com.welritia.pokerdice;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import helpers.ActivityResumeHelper;

import utils.PreferenceManager;

class FramePurchaseClickListener implements View.OnClickListener {
    final Activity_DiamondDiceCollection collection;
    final boolean activated;
    final Button button;
    final Activity_DiamondDiceCollection.FrameItem frame;
    final TextView label;
    final Dialog dialog;

    FramePurchaseClickListener(Activity_DiamondDiceCollection collection, boolean activated, Button button, Activity_DiamondDiceCollection.FrameItem frameItem, TextView label, Dialog dialog) {
        this.collection = collection;
        this.activated = activated;
        this.button = button;
        this.frame = frameItem;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This path spends nothing. It saves the frame's image id, shows it on the profile frame
        // and marks the label and ring as active.
        if (this.activated) {
            this.button.setBackgroundResource(R.drawable.btn_play);
            this.button.setClickable(false);
            PreferenceManager.setUserPictureFrame(this.frame.getImageId());
            // The image is read back from preferences rather than from the frame, so it shows what
            // was saved.
            this.collection.profileFrame.setImageResource(PreferenceManager.getUserPictureFrame());
            this.button.setText("Activated");
            this.label.setText("Active");
            this.collection.activeFrameText.setText(this.collection.getActiveFrameName());
            this.label.setVisibility(View.VISIBLE);
            this.collection.activeRingImage.setVisibility(View.VISIBLE);
            this.collection.refreshActiveFrames();
            return;
        }
        // An equal count is enough to buy. For example, 120 diamonds against a price of 120 buys
        // and leaves 0.
        if (PreferenceManager.getDiamond() < this.frame.getPrice()) {
                // The true here is passed on as the store's Diamond_userprofile extra.
                this.collection.showConfirmDialog("Alert", "You have Not enough Diamond. \n Do you want to purchase Diamond?", 2, true);
        } else {

            // remainingDiamonds is a static field on the collection, so the new balance is also
            // readable from there.
            Activity_DiamondDiceCollection.remainingDiamonds = PreferenceManager.getDiamond() - this.frame.getPrice();
            PreferenceManager.setDiamond(Activity_DiamondDiceCollection.remainingDiamonds);
            this.collection.diamondCountText.setText("You have " + PreferenceManager.getDiamond());
            ActivityResumeHelper.showMessageDialog("Frame Purchased", "You've purchased " + this.frame.getName() + " frame");
            this.dialog.dismiss();
            PreferenceManager.addActiveFrame(this.frame);
            this.collection.addActiveFrameView(this.frame);
            // Removing the frame and then notifying frameAdapter keeps the list in step, so the
            // bought frame no longer appears for sale.
            this.collection.frameItems.remove(this.frame);
            this.collection.frameAdapter.notifyDataSetChanged();
        }
    }
}
