/*
 * Runnable that, when run, shows the profile activity's invalid-name message dialog.
 */
package com.welritia.pokerdice;

class ProfileInvalidNameRunnable implements Runnable {
    final Activity_Profile profile;

    ProfileInvalidNameRunnable(Activity_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void run() {
        profile.showMessageDialog("Please Enter valid Name.", "Invalid Name");
    }
}
