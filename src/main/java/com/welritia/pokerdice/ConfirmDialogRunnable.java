package com.welritia.pokerdice;

import android.app.Dialog;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import utils.UiHelper;

/**
 * Builds and shows the shared custom dialog with the given title and message.
 */
class ConfirmDialogRunnable implements Runnable {
    final Activity_DiamondDiceCollection collection;
    final String title;
    final String message;
    final int buttonType;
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
        // Only the buttons' handlers can close this dialog.
        dialog.setCancelable(false); // set cancellable false
        TextView textView = (TextView) dialog.findViewById(R.id.txt_title);
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.layout_dialog);
        Button button = (Button) dialog.findViewById(R.id.continues);
        TextView textView2 = (TextView) dialog.findViewById(R.id.you_reched);
        Button button2 = (Button) dialog.findViewById(R.id.layout_login_with_facebook1);
        int i = UiHelper.scaleHeight(555);
        int i2 = 664;
        int i3 = (i2 * i) / 555;
        // -1 is MATCH_PARENT. The title bar is 96 scaled units tall.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, UiHelper.scaleHeight(96));
        // Gravity 17 is CENTER.
        textView.setGravity(17);
        // Unit 0 is COMPLEX_UNIT_PX, so the text size is raw pixels from scaleHeight.
        textView.setTextSize(0, (float) UiHelper.scaleHeight(35));
        textView.setTypeface(UiHelper.defaultFont);
        textView.setLayoutParams(params);
        // Message spans the width and wraps its height (-1, -2), centred with gravity 17.
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1, -2, 17);
        textView2.setTextSize(0, UiHelper.scaleHeight(35));
        textView2.setPadding(UiHelper.scaleWidth(20), 0, UiHelper.scaleWidth(20), 0);
        textView2.setTypeface(UiHelper.defaultFont);
        textView2.setGravity(17);
        textView2.setLayoutParams(params2);
        textView.setText(this.title);
        textView2.setText(this.message);
        // Only type 2 sets up the buttons. button2 becomes "Yes" and opens the store; button
        // becomes "No" and closes the dialog.
        if (this.buttonType == 2) {
            button2.setText("Yes");
            button.setText("No");
            button2.setBackgroundResource(R.drawable.greenbutton);
            button.setBackgroundResource(R.drawable.redbutton);
            button2.setOnClickListener(new GoToStoreClickListener(this, dialog));
            button.setOnClickListener(new CancelDialogClickListener(this, dialog));
        }
        dialog.show();
    }
}
