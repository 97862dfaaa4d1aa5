/*
 * Click listener that dismisses the dialog it was built with through UiHelper; it also stores the
 * profile activity, but onClick uses only the dialog.
 */
package com.welritia.pokerdice;

import android.app.Dialog;
import android.view.View;

import utils.UiHelper;

class ProfileDialogCloseClickListener implements View.OnClickListener {
    final Activity_Profile profile;
    final Dialog dialog;

    ProfileDialogCloseClickListener(Activity_Profile profile, Dialog dialog) {
        this.profile = profile;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UiHelper.dismissDialog(dialog);
    }
}
