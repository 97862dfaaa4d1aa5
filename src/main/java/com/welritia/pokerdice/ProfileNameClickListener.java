/*
 * On each click, moves the cursor of the new-username field to the end of its text, so typing adds
 * to the end.
 */
package com.welritia.pokerdice;

import android.view.View;

class ProfileNameClickListener implements View.OnClickListener {
    final Activity_Profile profile;

    ProfileNameClickListener(Activity_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        this.profile.newUsernameInput.setSelection(this.profile.newUsernameInput.getText().length());
    }
}
