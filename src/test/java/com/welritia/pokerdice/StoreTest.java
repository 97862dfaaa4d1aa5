/*
 * Drives Activity_Store under Robolectric. The "Diamond_userprofile" extra decides which pack list
 * is visible, and every row stays disabled until start and resume have run. A row click credits
 * diamonds or dice only after its product id has been passed to d_2.markPaidForTest. It then shows
 * a credit dialog and updates the total label. open() builds the screen in two steps so that the
 * rows can be checked as disabled after create and as enabled after the rest of the lifecycle.
 */
package com.welritia.pokerdice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import utils.PreferenceManager;
import utils.UiHelper;

/** The store: diamond and dice packs bought through the billing helpers. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void packsBoughtThroughBillingHelpers() {
        // The UiHelper statics must be set before open() builds the store.
        UiHelper.context = RuntimeEnvironment.getApplication();
        UiHelper.screenWidth = 720;
        UiHelper.screenHeight = 1280;

        Activity_Store store = open(true);
        assertEquals(View.VISIBLE, store.diamondPacks.getVisibility());
        assertEquals(View.GONE, store.dicePacks.getVisibility());
        long diamonds = PreferenceManager.getDiamond();
        store.diamondPacks.getChildAt(1).performClick();
        // Before the product is marked paid, clicking the second diamond row changes nothing and
        // shows no dialog.
        assertEquals(diamonds, PreferenceManager.getDiamond());
        assertNull(ShadowDialog.getLatestDialog());
        // Marking this id makes the same click succeed, so it has to be the id the store uses for
        // row 1.
        d_2.markPaidForTest("pokerdicediamondpack2");
        store.diamondPacks.getChildAt(1).performClick();
        // Row 1 credits 110 diamonds. The stored count and the label both rise by 110 from
        // whatever was stored before.
        assertEquals(diamonds + 110, PreferenceManager.getDiamond());
        assertEquals(String.valueOf(diamonds + 110), ((TextView) store.findViewById(R.id.totladimond)).getText().toString());
        assertCredited("Purchase Diamond", "110 Diamond Credited in your account");

        // A second store, opened with the extra false, shows only the dice packs.
        store = open(false);
        assertEquals(View.GONE, store.diamondPacks.getVisibility());
        assertEquals(View.VISIBLE, store.dicePacks.getVisibility());
        long dice = PreferenceManager.getDice();
        store.dicePacks.getChildAt(1).performClick();
        assertEquals(dice, PreferenceManager.getDice());
        d_2.markPaidForTest("pockerdicedicepack2");
        store.dicePacks.getChildAt(1).performClick();
        // Row 1 of the dice list credits 25 dice once its id is marked.
        assertEquals(dice + 25, PreferenceManager.getDice());
        assertEquals(String.valueOf(dice + 25), ((TextView) store.findViewById(R.id.totldice)).getText().toString());
        assertCredited("Purchase Dice", "25 Dice Credited in your account");

        store.findViewById(R.id.img_back).performClick();
        assertTrue(store.isFinishing());
    }

    /**
     * Only create runs first, so that all five rows of both lists can be checked as disabled. Each
     * list needs at least five children, or getChildAt returns null and the check throws.
     */
    private static Activity_Store open(boolean diamonds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Store.class)
                .putExtra("Diamond_userprofile", diamonds);
        ActivityController<Activity_Store> controller = Robolectric.buildActivity(Activity_Store.class, intent).create();
        Activity_Store store = controller.get();
        for (int i = 0; i < 5; i++) {
            assertFalse(store.diamondPacks.getChildAt(i).isEnabled() || store.dicePacks.getChildAt(i).isEnabled());
        }
        // Rows wait for both billing helpers to report ready.
        controller.start().resume().visible();
        // Runs whatever start, resume and visible posted to the main looper, so that the ready
        // state reported there takes effect before the rows are checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 5; i++) {
            assertTrue(store.diamondPacks.getChildAt(i).isEnabled() && store.dicePacks.getChildAt(i).isEnabled());
        }
        return store;
    }

    /**
     * Reads only the newest dialog, so it has to be called right after the click that credits.
     */
    private static void assertCredited(String title, String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.you_reched)).getText().toString());
    }
}
