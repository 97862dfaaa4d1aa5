/*
 * When TextUtils.ellipsize reports that text was cut, this shrinks the profile name label to 20
 * scaled pixels. The start and end values are not read.
 */
package com.welritia.pokerdice;

import android.text.TextUtils;
import android.util.TypedValue;

import utils.UiHelper;

class ProfileEllipsizeCallback implements TextUtils.EllipsizeCallback {
    final Activity_Profile profile;

    ProfileEllipsizeCallback(Activity_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void ellipsized(int start, int end) {
    	profile.nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(20));
    }
}
