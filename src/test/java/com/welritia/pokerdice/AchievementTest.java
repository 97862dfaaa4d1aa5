/*
 * Each test first fills UiHelper's context and screen size, writes one count into all six
 * achievement counters and builds the activity. Views are found by id names made of a prefix plus
 * an entry of names. The four arrays are parallel, so index i is the same achievement in each. One
 * test claims everything from 7 and checks dice, dialog and count; the other shows that a count of
 * 4 changes nothing.
 */
package com.welritia.pokerdice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import utils.PreferenceManager;
import utils.UiHelper;

/** Claiming dice for achievements whose count reached 5. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {
    private final IntConsumer[] setters = {PreferenceManager::setFullHouseCount, PreferenceManager::setSmallStraightCount,
            PreferenceManager::setLargeStraightCount, PreferenceManager::setYatzyCount, PreferenceManager::setDoubleCenturyCount,
            PreferenceManager::setTripleCenturyCount};
    private final IntSupplier[] counts = {PreferenceManager::getFullHouseCount, PreferenceManager::getSmallStraightCount,
            PreferenceManager::getLargeStraightCount, PreferenceManager::getYatzyCount, PreferenceManager::getDoubleCenturyCount,
            PreferenceManager::getTripleCenturyCount};
    private final String[] names = {"full", "small", "large", "yatzy", "double", "triple"};
    /**
     * Dice per claim: 1 for full house and small straight, 2 for large straight and Yatzy, 3 for
     * the two century counts.
     */
    private final int[] rewards = {1, 1, 2, 2, 3, 3};

    private ActivityAchivement screen;

    private void open(int count) {
        // UiHelper's statics are set before setup(), which creates the activity straight away.
        UiHelper.context = RuntimeEnvironment.getApplication();
        UiHelper.screenWidth = 720;
        UiHelper.screenHeight = 1280;
        for (IntConsumer setter : setters) {
            setter.accept(count);
        }
        screen = Robolectric.buildActivity(ActivityAchivement.class).setup().get();
    }

    private View view(String prefix, int i) {
        // getIdentifier returns 0 for a name the resources lack.
        return screen.findViewById(screen.getResources().getIdentifier(prefix + names[i], "id", screen.getPackageName()));
    }

    private String label(int i) {
        return ((TextView) view("txt_claimpoint_", i)).getText().toString();
    }

    @Test
    public void eachClaimAddsItsDiceThenSpendsFive() {
        open(7);
        for (int i = 0; i < names.length; i++) {
            long dice = PreferenceManager.getDice();
            // performClick returns true only when a click listener ran.
            assertTrue(view("Claim_", i).performClick());
            assertEquals(dice + rewards[i], PreferenceManager.getDice());
            assertFalse(view("Claim_", i).isClickable()); // a second tap cannot claim again
            assertEquals(String.valueOf(dice + rewards[i]), ((TextView) screen.findViewById(R.id.txt_total_dice)).getText().toString());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Claimed", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
            // Advances main-looper time by 1.5 s; the drop to 7 − 5 = 2 is checked only after it.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertEquals(2, counts[i].getAsInt());
            assertEquals("[2/5]", label(i));
            assertFalse(view("Claim_", i).isClickable());
            dialog.dismiss();
        }
    }

    @Test
    public void countsBelowFiveLeaveButtonsIdle() {
        open(4);
        long dice = PreferenceManager.getDice();
        for (int i = 0; i < names.length; i++) {
            assertEquals("[4/5]", label(i));
            // A false result means no click listener is attached at a count of 4.
            assertFalse(view("Claim_", i).performClick());
        }
        // Lets any delayed work run, so a stray deduction or reward would show up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(dice, PreferenceManager.getDice());
        // Only the first counter is rechecked.
        assertEquals(4, counts[0].getAsInt());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
