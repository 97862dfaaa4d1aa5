/*
 * Opens an email client for feedback after an online check. When online, it builds a mailto SENDTO
 * intent whose subject carries the app's version name from the package manager, then starts it.
 * When offline, it shows the alert dialog. An exception while building or starting the intent,
 * such as no app being able to handle it, is printed and does not propagate.
 */
package com.welritia.pokerdice;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import utils.UiHelper;

class SettingsFeedbackEmailCallback implements SingleObserver<Boolean> {
    final Activity_Setteing settings;

    SettingsFeedbackEmailCallback(Activity_Setteing settings) {
        this.settings = settings;
    }

    @Override
    public void onSuccess(Boolean isOnline) {
        if (isOnline) {
            try {
                PackageInfo pInfo = null;
                try {
                    // Flags of 0 request only the basic package info, which includes versionName.
                    pInfo = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Uri uri = Uri.parse("mailto:support@mail.example");
                // ACTION_SENDTO with a mailto URI limits the candidate apps to email clients.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
                try {
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Yatzee Offline Feedback(Android v " + pInfo.versionName + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Yatzee Offline Feedback(Android v " + pInfo.versionName + ")");
                }
                settings.startActivity(emailIntent);
            } catch (Exception e) {
                System.out.println("please check below error log");
                e.printStackTrace();
            }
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
