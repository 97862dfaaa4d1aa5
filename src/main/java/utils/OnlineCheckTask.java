/*
 * Being a Callable, the check can be handed to a scheduler and run off the calling thread.
 * UiHelper.context must be set before call.
 */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;

/**
 * Answers whether the device is online, read from the ConnectivityManager of UiHelper.context.
 */
public class OnlineCheckTask implements Callable<Boolean> {

    @Override
    public Boolean call() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) UiHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network yields null and counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
