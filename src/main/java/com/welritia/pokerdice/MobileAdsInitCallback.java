/*
 * Receives a single Boolean result and initializes the Mobile Ads SDK, using the app id from
 * resources, only when that result is true.
 */
package com.welritia.pokerdice;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class MobileAdsInitCallback implements SingleObserver<Boolean> {
        final Activity_Dashbord activity;

        MobileAdsInitCallback(Activity_Dashbord activity) {
            this.activity = activity;
        }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
        public void onSuccess(Boolean isOnline) {
            // A false result does nothing, so the SDK stays uninitialized and nothing here
            // retries.
            if (isOnline) {
                Log.e("Activity_Dashbord", "onError: na thai show  111");

                MobileAds.initialize(activity, activity.getResources().getString(R.string.app_id));
            }
        }

    @Override
        public void onError(Throwable e) {
            // The error is only logged and ads are not initialized.
            Log.e("Activity_Dashbord", "onError: na thai show");
        }
    }
