/*
 * Handles the enter key or the Done action in the profile's username field and decides whether to
 * save a new name or just leave edit mode. The typed text is compared with the name stored in
 * PreferenceManager. An unchanged name, including one that differs only by surrounding spaces,
 * just swaps the editor back to the plain name view. A different non-blank name is saved trimmed,
 * and a blank one raises an invalid-name dialog with editing left open.
 */
package com.welritia.pokerdice;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import utils.PreferenceManager;

class ProfileEditorActionListener implements TextView.OnEditorActionListener {
    final Activity_Profile profile;

    ProfileEditorActionListener(Activity_Profile profile) {
        this.profile = profile;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires for a non-null key event whose code is ENTER, or for IME_ACTION_DONE; any other
        // action falls through to return false.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                || (actionId == EditorInfo.IME_ACTION_DONE)) {
            InputMethodManager imm1 = (InputMethodManager)
                    profile.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The forced keyboard request runs only on API 26 and above; each branch that leaves
            // edit mode later calls hideKeyboard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imm1.showSoftInput(profile.newUsernameInput,
                        InputMethodManager.SHOW_FORCED);
            }
            String currentName = profile.newUsernameInput.getText().toString();
            // An exact match means there is nothing to save.
            if (currentName.equals(PreferenceManager.getUserName())) {
                InputMethodManager imm = (InputMethodManager)
                        profile.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imm.showSoftInput(profile.newUsernameInput,
                            InputMethodManager.SHOW_FORCED);
                }
                profile.hideKeyboard();
                profile.newUsernameInput.setVisibility(View.GONE);
                profile.saveNameButton.setVisibility(View.GONE);
                profile.nameView.setVisibility(View.VISIBLE);
                profile.editNameButton.setVisibility(View.VISIBLE);
            } else {
                InputMethodManager imm = (InputMethodManager)
                        profile.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imm.showSoftInput(profile.newUsernameInput,
                            InputMethodManager.SHOW_FORCED);
                }
                // Example: with Bob stored, typing "Bob " trims to Bob, so the name counts as
                // unchanged and nothing is written.
                if (currentName.trim().equals(PreferenceManager.getUserName())) {
                    profile.hideKeyboard();
                    profile.newUsernameInput.setVisibility(View.GONE);
                    profile.saveNameButton.setVisibility(View.GONE);
                    profile.nameView.setVisibility(View.VISIBLE);
                    profile.editNameButton.setVisibility(View.VISIBLE);
                } else {
                    // Input made only of whitespace trims to empty and is refused.
                    if (!currentName.trim().equals("")) {
                        InputMethodManager imm2 = (InputMethodManager)
                                profile.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            imm2.showSoftInput(profile.newUsernameInput,
                                    InputMethodManager.SHOW_FORCED);
                        }
                        // The trimmed name is stored first and the label is then filled from the
                        // stored value, so the label shows exactly what was saved.
                        PreferenceManager.setUserName(currentName.trim());
                        profile.nameView.setText(PreferenceManager.getUserName());
                        profile.hideKeyboard();
                        profile.newUsernameInput.setVisibility(View.GONE);
                        profile.saveNameButton.setVisibility(View.GONE);
                        profile.nameView.setVisibility(View.VISIBLE);
                        profile.editNameButton.setVisibility(View.VISIBLE);
                    } else {
                        // The editor stays visible so the name can be corrected.
                        profile.showMessageDialog("Please Enter Valid Name.",
                                "Invalid Name");
                    }
                }
            }
        }
        // Returning false leaves the action unconsumed in every case, so the default editor
        // handling still runs.
        return false;
    }
}
