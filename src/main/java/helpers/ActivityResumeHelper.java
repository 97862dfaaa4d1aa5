/*
 * showMessageDialog depends on onActivityResumed having run first, because it reads the static
 * UiHelper.currentActivity, which only that call sets here.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;

import utils.UiHelper;

/**
 * Keeps the activity in front and shows dialogs over it in the same full-screen mode.
 */
public class ActivityResumeHelper {

    public static void onActivityResumed(Activity activity) {
        UiHelper.currentActivity = activity;
    }

    public static void showMessageDialog(String title, String message) {
        UiHelper.showLevelComplete(UiHelper.currentActivity, title, message);
    }

    public static void onDialogShown(Activity activity, Dialog dialog) {
        // The flags are copied once, at call time, so later changes on the activity are not
        // followed.
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
