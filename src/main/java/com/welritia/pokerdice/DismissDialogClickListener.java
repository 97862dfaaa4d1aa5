/*
 * Plays the click sound and closes the dialog it was built with. The dialog must not be null,
 * since it is dismissed without a check.
 */
package com.welritia.pokerdice;

import android.app.Dialog;
import android.view.View;

import utils.SoundManager;

class DismissDialogClickListener implements View.OnClickListener {
    final Activity_DiamondDiceCollection collection;
    final Dialog dialog;

    DismissDialogClickListener(Activity_DiamondDiceCollection collection, Dialog dialog) {
        this.collection = collection;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SoundManager.playClick();
        this.dialog.dismiss();
    }
}
