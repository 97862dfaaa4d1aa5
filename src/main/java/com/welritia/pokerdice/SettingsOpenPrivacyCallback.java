/*
 * Ends the privacy-link action of the settings screen once an online check answers. privacyUrl is
 * read only when the answer arrives, so its value at that moment is the one that opens.
 */
package com.welritia.pokerdice;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import utils.UiHelper;

/**
 * Handles a Boolean async result. True opens privacyUrl in a viewer app and false shows UiHelper's
 * alert, as does an error. onSubscribe does nothing.
 */
class SettingsOpenPrivacyCallback implements SingleObserver<Boolean> {
    /**
     * Serves as the Context for the intent and for the dialog, and as the source of the URL.
     */
    final Activity_Setteing settings;

    SettingsOpenPrivacyCallback(Activity_Setteing settings) {
        this.settings = settings;
    }

    @Override
    public void onSuccess(Boolean isOnline) {
        // The Boolean is unboxed here, so a null result throws instead of reaching the alert.
        if (isOnline) {
            Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
            privacyIntent.setData(Uri.parse(settings.privacyUrl));
            settings.startActivity(privacyIntent);
        } else {
            UiHelper.showAlertDialog(settings);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // A failed online check is answered as offline.
        UiHelper.showAlertDialog(settings);
    }
}
