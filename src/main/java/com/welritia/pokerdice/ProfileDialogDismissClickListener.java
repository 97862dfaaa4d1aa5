package com.welritia.pokerdice;

import android.app.Dialog;
import android.view.View;

import utils.UiHelper;

/**
 * Click listener that closes its given dialog through UiHelper.dismissDialog; it keeps the profile
 * activity as well, though a click touches only the dialog.
 */
class ProfileDialogDismissClickListener implements View.OnClickListener {
    final Activity_Profile profile;
    final Dialog dialog;

    ProfileDialogDismissClickListener(Activity_Profile profile, Dialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UiHelper.dismissDialog(dialog);
    }
}
