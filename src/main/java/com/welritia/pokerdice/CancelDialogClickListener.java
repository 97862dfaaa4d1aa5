/*
 * Handles the No button that ConfirmDialogRunnable wires up: it plays the click sound, then closes
 * the dialog passed to its constructor.
 */
package com.welritia.pokerdice;

import android.app.Dialog;
import android.view.View;

import utils.SoundManager;

class CancelDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmDialogRunnable owner;

    CancelDialogClickListener(ConfirmDialogRunnable confirmDialogRunnable, Dialog dialog) {
        this.owner = confirmDialogRunnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SoundManager.playClick();
        // A null dialog skips the dismiss, but the click sound still plays.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
     }
}
