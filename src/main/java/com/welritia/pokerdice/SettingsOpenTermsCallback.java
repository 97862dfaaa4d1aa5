/*
 * Ends the terms-link action of the settings screen once an online check answers. termsUrl is read
 * only at that moment, not when the callback is built.
 */
package com.welritia.pokerdice;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import utils.UiHelper;

/**
 * Handles a Boolean async result. True opens termsUrl in a viewer app and false shows UiHelper's
 * alert, as does an error. onSubscribe does nothing.
 */
class SettingsOpenTermsCallback implements SingleObserver<Boolean> {
    final Activity_Setteing settings;

    SettingsOpenTermsCallback(Activity_Setteing settings) {
        this.settings = settings;
    }

    @Override
    public void onSuccess(Boolean isOnline) {
        // Unboxing a null result would throw here rather than show the alert.
        if (isOnline) {
            Intent termIntent = new Intent(Intent.ACTION_VIEW);
            termIntent.setData(Uri.parse(settings.termsUrl));
            // Throws if no installed app can handle ACTION_VIEW for this URI.
            settings.startActivity(termIntent);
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
