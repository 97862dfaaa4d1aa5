/*
 * Application-wide lifecycle listener that counts started activities in UiHelper.activeCount, and
 * uses that count to start or pause the looping music as the app enters or leaves the foreground.
 * It clears the app's notifications when an Activity_Dashbord is created and whenever any activity
 * starts. It ends the process if an activity resumes while UiHelper's screen size is still not
 * positive.
 */
package utils;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Bundle;

import com.welritia.pokerdice.Activity_Dashbord;

class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    final PreferenceManager application;

    ActivityTracker(PreferenceManager application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            if (activity instanceof Activity_Dashbord) {
                NotificationManager nMgr = (NotificationManager) application.getSystemService(Service.NOTIFICATION_SERVICE);
                if (nMgr != null)
                    nMgr.cancelAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Both sizes default to 0 in UiHelper, so a resume before they are assigned kills the
        // process.
        if (UiHelper.screenHeight <= 0 || UiHelper.screenWidth <= 0) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        NotificationManager nMgr = (NotificationManager) application.getSystemService(Service.NOTIFICATION_SERVICE);
        nMgr.cancelAll();
        UiHelper.activeCount = UiHelper.activeCount + 1;
        // Start and stop calls pair up, so a count of 1 means the first visible activity; the
        // music preference "1" plays music and any other value pauses it.
        if (UiHelper.activeCount == 1) {
            if (PreferenceManager.getMusic().equals("1"))
                MusicPlayer.play(application.getApplicationContext());
            else
                MusicPlayer.pause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        UiHelper.activeCount = UiHelper.activeCount - 1;
        // A count of 0 means no activity is started any more; music is paused only when the
        // preference has it on.
        if (UiHelper.activeCount == 0) {
            if (PreferenceManager.getMusic().equals("1"))
                MusicPlayer.pause();
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
