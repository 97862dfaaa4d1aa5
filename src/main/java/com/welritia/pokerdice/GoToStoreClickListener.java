/*
 * Handles the Yes button of the store prompt. It opens the store from the collection screen,
 * closes the prompt, slides to the store and finishes the collection activity.
 */
package com.welritia.pokerdice;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import utils.SoundManager;

class GoToStoreClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ConfirmDialogRunnable owner;

    GoToStoreClickListener(ConfirmDialogRunnable confirmDialogRunnable, Dialog dialog) {
        this.owner = confirmDialogRunnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SoundManager.playClick();
        Intent intent = new Intent(this.owner.collection, Activity_Store.class);
        // Tells the store whether the prompt came from the frame purchase (true) or the dice
        // purchase (false).
        intent.putExtra("Diamond_userprofile", this.owner.fromProfile);
        this.owner.collection.startActivity(intent);
        this.dialog.dismiss();
        // overridePendingTransition right after startActivity replaces the default transition with
        // a slide.
        this.owner.collection.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // finish removes the collection screen from the back stack, so leaving the store does not
        // return to it.
        this.owner.collection.finish();
    }
}
