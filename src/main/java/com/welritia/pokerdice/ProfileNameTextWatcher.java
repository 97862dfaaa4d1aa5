/*
 * Keeps the cursor of the new-username field at the end of its text by moving it both before and
 * after each edit. onTextChanged does nothing.
 */
package com.welritia.pokerdice;

import android.text.Editable;
import android.text.TextWatcher;

class ProfileNameTextWatcher implements TextWatcher {
    final Activity_Profile profile;

    ProfileNameTextWatcher(Activity_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.profile.newUsernameInput.setSelection(this.profile.newUsernameInput.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Before the edit, getText still holds the old text, so the cursor goes to the old end.
        this.profile.newUsernameInput.setSelection(this.profile.newUsernameInput.getText().length());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
