/*
 * Drives Activity_Setteing under Robolectric. Each toggle flips its stored "0"/"1" preference
 * together with the view's selected state. The terms, privacy and feedback links run an online
 * check off the main thread, then either start a view or mail intent or show a "No Internet"
 * dialog. Help starts Activity_Help and close finishes the screen. @Before gives every test a
 * fresh screen and its shadow; clicks go through click() and link results are awaited with
 * await().
 */
package com.welritia.pokerdice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import utils.PreferenceManager;
import utils.UiHelper;

/** The settings screen's toggles, links (online check first) and help. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Activity_Setteing settings;
    private ShadowActivity shadow;
    /**
     * These are the three links that need the network. Both link tests follow this order in their
     * expected-result arrays.
     */
    private final int[] links = {R.id.imgTermsSetting, R.id.imgPrivacySetting, R.id.imgFeedBackSetting};

    /**
     * Sets the same UiHelper statics as the other screen tests before the activity is built.
     */
    @Before
    public void open() {
        UiHelper.context = RuntimeEnvironment.getApplication();
        UiHelper.screenWidth = 720;
        UiHelper.screenHeight = 1280;
        settings = Robolectric.buildActivity(Activity_Setteing.class).setup().get();
        shadow = shadowOf(settings);
    }

    /**
     * Online puts a connected Wi-Fi network into the ConnectivityManager shadow as the active
     * network, and offline sets no active network (null).
     */
    private void setOnline(boolean online) {
        shadowOf((ConnectivityManager) UiHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    /** Clicks after the 500 ms double-click guard has passed. */
    private void click(int id) {
        // Advancing the looper clock by 600 ms, more than the 500 ms guard, keeps two test clicks
        // in a row from counting as a double click.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        settings.findViewById(id).performClick();
    }

    /** Waits for the background online check to deliver on the main looper. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, which is about 5 s. Each pass runs the main looper
        // so that results posted from the background thread are delivered. If the condition never
        // holds, the method returns quietly and the caller's next assertion fails instead.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void togglesFlipStoredValueAndSelection() {
        int[] ids = {R.id.imgMusicSetting, R.id.imgSoundSetting, R.id.imgVibrationSetting, R.id.imgPushSetting};
        Supplier<?>[] stored = {PreferenceManager::getMusic, PreferenceManager::getGameSound,
                PreferenceManager::getVibration, PreferenceManager::getPushNotification};
        for (int i = 0; i < ids.length; i++) {
            // Each toggle is clicked twice. The first click turns the stored "1" into "0" and
            // clears the selection, and the second puts both back, so every toggle starts at "1".
            for (String expected : new String[]{"0", "1"}) {
                click(ids[i]);
                assertEquals(expected, stored[i].get());
                assertEquals(expected.equals("1"), settings.findViewById(ids[i]).isSelected());
            }
        }
        // A second click within 500 ms is ignored.
        click(R.id.imgPushSetting);
        // Calling performClick directly skips click()'s wait, so this click lands inside the guard
        // and the "0" set just before stays.
        settings.findViewById(R.id.imgPushSetting).performClick();
        assertEquals("0", PreferenceManager.getPushNotification());
    }

    @Test
    public void onlineLinksOpenTermsPrivacyAndFeedback() throws Exception {
        setOnline(true);
        String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_SENDTO};
        // Terms and privacy open the activity's own URL fields, and feedback sends to a mailto
        // address.
        String[] uris = {settings.termsUrl, settings.privacyUrl, "mailto:support@mail.example"};
        for (int i = 0; i < links.length; i++) {
            click(links[i]);
            // The intent is only started after the background check, so the test waits for it.
            // getNextStartedActivity then removes it, so the next pass sees only its own intent.
            await(() -> shadow.peekNextStartedActivity() != null);
            Intent started = shadow.getNextStartedActivity();
            assertEquals(actions[i], started.getAction());
            assertEquals(uris[i], started.getData().toString());
        }
    }

    @Test
    public void offlineShowsAlertAndStartsNothing() throws Exception {
        setOnline(false);
        Dialog[] alerts = new Dialog[links.length];
        for (int i = 0; i < links.length; i++) {
            int id = links[i];
            // Cleared before each click so that await waits for this click's dialog rather than
            // the one before.
            UiHelper.alertDialog = null;
            click(id);
            await(() -> UiHelper.alertDialog != null);
            Dialog alert = ShadowDialog.getLatestDialog();
            // UiHelper.alertDialog holds the same object that Robolectric recorded as the latest
            // dialog.
            assertSame(UiHelper.alertDialog, alert);
            assertTrue(alert.isShowing());
            assertEquals("No Internet", ((TextView) alert.findViewById(R.id.txt_title)).getText().toString());
            alerts[i] = alert;
        }
        // Each OK closes its own alert, even while a later one is up.
        for (Dialog alert : alerts) {
            alert.findViewById(R.id.btn_Ok).performClick();
            assertFalse(alert.isShowing());
        }
        // None of the three links started anything while offline.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void helpOpensHelpAndCloseFinishes() {
        // click() waits out the guard before help and again before close.
        click(R.id.imgHelpSetting);
        assertEquals(Activity_Help.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(R.id.close);
        assertTrue(settings.isFinishing());
    }
}
