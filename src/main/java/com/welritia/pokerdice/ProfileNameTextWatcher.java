package com.welritia.pokerdice;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the cursor at the end of the name input around every edit.
 */
class ProfileNameTextWatcher implements TextWatcher {
    final Activity_Profile profile;

    ProfileNameTextWatcher(Activity_Profile activity_Profile) {
        this.profile = activity_Profile;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // setSelection leaves the text unchanged, so it does not trigger this watcher again.
        this.profile.newUsernameInput.setSelection(this.profile.newUsernameInput.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
        this.profile.newUsernameInput.setSelection(this.profile.newUsernameInput.getText().length());
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }
}
