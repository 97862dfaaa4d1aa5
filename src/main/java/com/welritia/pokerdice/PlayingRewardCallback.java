/*
 * Acts on an online check made before a rewarded video. When online, it shows the shared ad if it
 * is already loaded; otherwise it opens a loading dialog, sets showVideoWhenLoaded and starts a
 * load, so the ad listener can show the ad when it arrives. When offline, it shows an alert.
 */
package com.welritia.pokerdice;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import utils.UiHelper;

class PlayingRewardCallback implements SingleObserver<Boolean> {
    final PlayingActivity activity;

    PlayingRewardCallback(PlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean isOnline) {
        if (isOnline) {
            if (Activity_Dashbord.rewardedVideoAd != null
                    && Activity_Dashbord.rewardedVideoAd.isLoaded()) {
                Activity_Dashbord.rewardedVideoAd.show();
            } else {
                // The dialog and the flag are both set before the load starts, because the load
                // callback shows the ad only while the flag is set and the dialog is still
                // showing.
                PlayingActivity.showLoadingDialog(activity);
                PlayingActivity.showVideoWhenLoaded = true;
                activity.loadRewardedVideo();
            }
        } else {
            UiHelper.showAlertDialog(activity);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // A failed online check is answered as offline.
        UiHelper.showAlertDialog(activity);
    }
}
