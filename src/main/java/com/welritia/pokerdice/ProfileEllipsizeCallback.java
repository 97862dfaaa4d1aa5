package com.welritia.pokerdice;

import android.text.TextUtils;
import android.util.TypedValue;

import utils.UiHelper;

/**
 * When the name gets cut off with an ellipsis, shrinks the label to 20 scaled pixels.
 */
class ProfileEllipsizeCallback implements TextUtils.EllipsizeCallback {
    final Activity_Profile profile;

    ProfileEllipsizeCallback(Activity_Profile activity_Profile) {
        this.profile = activity_Profile;
    }

    @Override
    public void ellipsized(int i, int i2) {
    	profile.nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(20));
    }
}
