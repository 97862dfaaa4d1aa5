/*
 * Checks the dashboard's navigation and its free-die reward. Each button click must start a given
 * activity, which is read back from the shadow activity's queue of started intents. The free-die
 * test takes a static showVideoWhenLoaded flag and a loading dialog through two paths, a video
 * already loaded and one that loads after the click. It counts the dice in PreferenceManager after
 * each. The flag is reset first because it is static and would otherwise carry over from an
 * earlier test.
 */
package com.welritia.pokerdice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import utils.PreferenceManager;

/** The dashboard's buttons and the free die for a rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files for real
    public void eachButtonOpensItsScreen() {
        PreferenceManager.setUserPicture("/missing/picture.png"); // a deleted picture: the default shows
        Activity_Dashbord dashboard = Robolectric.buildActivity(Activity_Dashbord.class).setup().get();
        Object[][] targets = {
                {R.id.btn_play, PlayingActivity.class}, {R.id.btn_profile, Activity_Profile.class},
                {R.id.btn_achievement, ActivityAchivement.class}, {R.id.btn_setting, Activity_Setteing.class}};
        for (Object[] target : targets) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity that its own button started.
            dashboard.findViewById((Integer) target[0]).performClick();
            assertEquals(((Class<?>) target[1]).getName(),
                    shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
        int[] storeOpeners = {R.id.btn_store, R.id.txt_total_diamond};
        for (int i = 0; i < storeOpeners.length; i++) {
            dashboard.findViewById(storeOpeners[i]).performClick();
            Intent store = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(Activity_Store.class.getName(), store.getComponent().getClassName());
            // The default passed is the opposite of the expected value, so the extra must be
            // present both for the store button (false) and for the diamond counter (true). A
            // missing extra would fail either check.
            assertEquals(i == 1, store.getBooleanExtra("Diamond_userprofile", i != 1));
        }
    }

    @Test
    public void freeDieForRewardedVideo() {
        Activity_Dashbord.showVideoWhenLoaded = false;
        ActivityController<Activity_Dashbord> controller = Robolectric.buildActivity(Activity_Dashbord.class).setup();
        Activity_Dashbord dashboard = controller.get();
        // Idling lets the first video load, so the first click below can show it at once.
        shadowOf(Looper.getMainLooper()).idle();
        long dice = PreferenceManager.getDice();

        // Loaded at start: the video shows at once.
        dashboard.findViewById(R.id.btn_free_dice).performClick();
        assertEquals(dice + 1, PreferenceManager.getDice());
        assertDiceAddedShown();

        // Not loaded now: loading dialog, then the load shows it.
        dashboard.findViewById(R.id.btn_free_dice).performClick();
        assertTrue(Activity_Dashbord.showVideoWhenLoaded);
        assertTrue(dashboard.loadingDialog.isShowing());
        assertEquals(dice + 1, PreferenceManager.getDice());
        // Idling the looper finishes the load: the flag clears, the loading dialog closes and the
        // second die is added, giving dice + 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Activity_Dashbord.showVideoWhenLoaded);
        assertFalse(dashboard.loadingDialog.isShowing());
        assertEquals(dice + 2, PreferenceManager.getDice());
        assertDiceAddedShown();

        TextView diceText = dashboard.findViewById(R.id.txt_total_dice);
        // The rewards do not refresh the counter on screen; it still shows the starting value
        // until a pause and resume.
        assertEquals(String.valueOf(dice), diceText.getText().toString());
        controller.pause().resume();
        assertEquals(String.valueOf(dice + 2), diceText.getText().toString());

        // Closed before it rewards: no die.
        new DashboardVideoAdListener(dashboard).onRewardedVideoAdClosed();
        // A new listener that is closed without a reward leaves the count at dice + 2.
        assertEquals(dice + 2, PreferenceManager.getDice());
    }

    /**
     * Checks that the newest dialog is the shown Dice Added one, then dismisses it so the next
     * check cannot see it.
     */
    private static void assertDiceAddedShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Dice Added", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.dismiss();
    }
}
