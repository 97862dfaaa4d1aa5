/*
 * Builds and shows a non-cancellable dialog over the collection screen, with a title and message
 * sized from scaled units and set in the default font. When buttonType is 2, it labels the two
 * buttons Yes and No, sends Yes to GoToStoreClickListener and sends No to
 * CancelDialogClickListener. Both listeners get this runnable and the same dialog. All the work
 * happens in run, so the caller chooses when and on which thread the dialog is built.
 */
package com.welritia.pokerdice;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import utils.UiHelper;

class ConfirmDialogRunnable implements Runnable {
    final Activity_DiamondDiceCollection collection;
    final String title;
    final String message;
    /**
     * Only the value 2 gives the buttons text, colours and listeners. Any other value leaves them
     * as the layout defines them.
     */
    final int buttonType;
    /**
     * GoToStoreClickListener passes this to the store as the Diamond_userprofile extra.
     */
    final boolean fromProfile;

    ConfirmDialogRunnable(Activity_DiamondDiceCollection collection, String title, String message, int buttonType, boolean fromProfile) {
        this.collection = collection;
        this.title = title;
        this.message = message;
        this.buttonType = buttonType;
        this.fromProfile = fromProfile;
    }

    @Override
    public void run() {
        Dialog dialog = new Dialog(this.collection.activityContext, R.style.Theme_Transparent); //create a new dialog

        dialog.setContentView(R.layout.custom_dialog); // set the content of dialog using view/layout calling using R.layout.view/layout name
        dialog.setCancelable(false); // set cancellable false
        TextView titleText = dialog.findViewById(R.id.txt_title);
        FrameLayout frameLayout = dialog.findViewById(R.id.layout_dialog);
        Button noButton = dialog.findViewById(R.id.continues);
        TextView messageText = dialog.findViewById(R.id.you_reched);
        Button yesButton = dialog.findViewById(R.id.layout_login_with_facebook1);
        int parentHeight = UiHelper.scaleHeight(555);
        // Width keeps the 664:555 ratio to the height. For example, a height of 1110 gives a width
        // of 1328, and integer division drops any fraction.
        int parentWidth = (664 * parentHeight) / 555;
        // The title bar is 96 scaled units tall.
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UiHelper.scaleHeight(96));
        titleText.setGravity(Gravity.CENTER);
        // The text size is raw pixels from scaleHeight.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
        titleText.setTypeface(UiHelper.defaultFont);
        titleText.setLayoutParams(titleParams);
        // Message spans the width, wraps its height and is centred.
        FrameLayout.LayoutParams messageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
        // Only the left and right sides get padding, 20 scaled width units each, so wrapped lines
        // stay clear of the dialog edges.
        messageText.setPadding(UiHelper.scaleWidth(20), 0, UiHelper.scaleWidth(20), 0);
        messageText.setTypeface(UiHelper.defaultFont);
        messageText.setGravity(Gravity.CENTER);
        messageText.setLayoutParams(messageParams);
        // The text is set after the views are styled. Both strings come straight from the
        // constructor.
        titleText.setText(this.title);
        messageText.setText(this.message);
        // Only type 2 sets up the buttons: "Yes" opens the store and "No" closes the dialog.
        if (this.buttonType == 2) {
            yesButton.setText("Yes");
            noButton.setText("No");
            yesButton.setBackgroundResource(R.drawable.greenbutton);
            noButton.setBackgroundResource(R.drawable.redbutton);
            yesButton.setOnClickListener(new GoToStoreClickListener(this, dialog));
            noButton.setOnClickListener(new CancelDialogClickListener(this, dialog));
        }
        // Shown last, once every view and listener is in place.
        dialog.show();
    }
}
