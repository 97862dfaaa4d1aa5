/*
 * Drives the frame and dice collection screen through its real views. Each test sets a diamond or
 * dice balance, opens the screen on one tab, taps a shop row and presses the dialog button to buy.
 * It then checks the balance, the shop list and the stored owned items. Each helper clicks first
 * and only then reads ShadowDialog.getLatestDialog, since every click opens its own dialog.
 * Activation goes through the owned row, whose dialog button changes from Activate to Activated in
 * place. The last test checks the items' JSON conversion on its own, with no screen.
 */
package com.welritia.pokerdice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welritia.pokerdice.Activity_DiamondDiceCollection.DiceItem;
import com.welritia.pokerdice.Activity_DiamondDiceCollection.FrameItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import utils.PreferenceManager;
import utils.UiHelper;

/** The collection screen - buying frames and dice, the store offer when short, activating. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * UiHelper's context and screen size are static and set here before setup, so each test gets
     * the same 720 by 1280 values whatever ran before. The tab name, "frame" or "dice", becomes a
     * boolean extra set to true.
     */
    private static Activity_DiamondDiceCollection open(String tab) {
        UiHelper.context = RuntimeEnvironment.getApplication();
        UiHelper.screenWidth = 720;
        UiHelper.screenHeight = 1280;
        Intent intent = new Intent(UiHelper.context, Activity_DiamondDiceCollection.class).putExtra(tab, true);
        Activity_DiamondDiceCollection collection = Robolectric.buildActivity(Activity_DiamondDiceCollection.class, intent).setup().get();
        // Idling the main looper runs the work that the screen posted during setup before the
        // caller reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return collection;
    }

    /** Taps the shop item at the position and returns the dialog it opens. */
    private static Dialog tapShopItem(RecyclerView recycler, int position) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // The holder is created and bound by hand with view type 0 instead of through a layout
        // pass, so any adapter position can be tapped even if its row would be off screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, 0);
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.container_ring).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Presses the dialog's main button and returns the dialog shown next. */
    private static Dialog press(Dialog dialog) {
        dialog.findViewById(R.id.btn_active).performClick();
        // The looper is idled after the click, so a dialog shown by posted work is already the
        // latest one when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the owned row's dialog for the named item, activates it and returns the dialog. */
    private static Dialog activateOwned(ViewGroup row, String name) {
        // Children are matched by the text of their title_active view. If no child has the name,
        // the helper throws an AssertionError instead of returning null.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (name.equals(((TextView) row.getChildAt(i).findViewById(R.id.title_active)).getText().toString())) {
                row.getChildAt(i).performClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertEquals("Activate", text(dialog, R.id.btn_active));
                // The same dialog stays open after activation, so its button text is read again
                // instead of taking a new latest dialog.
                dialog.findViewById(R.id.btn_active).performClick();
                assertEquals("Activated", text(dialog, R.id.btn_active));
                return dialog;
            }
        }
        throw new AssertionError(name + " not in the owned row");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files for real
    public void buyAFrameWithDiamondsThenActivateIt() {
        // A balance of 100 diamonds. The first frame for sale costs 49, so the balance ends at 100
        // - 49 = 51.
        PreferenceManager.setDiamond(100);
        PreferenceManager.setUserPicture("/missing/picture.png"); // a deleted picture: the default shows
        Activity_DiamondDiceCollection collection = open("frame");
        RecyclerView recycler = collection.findViewById(R.id.recycle_ring);
        int forSale = recycler.getAdapter().getItemCount();
        Dialog item = tapShopItem(recycler, 0);
        assertEquals("Fancy Crown", text(item, R.id.txt_title));
        assertEquals("Unlock", text(item, R.id.btn_active));

        // Buying closes the item dialog and opens a confirmation dialog. The bought frame leaves
        // the shop list, so the count drops by one.
        Dialog done = press(item);
        assertFalse(item.isShowing());
        assertEquals("Frame Purchased", text(done, R.id.txt_title));
        assertEquals(51, PreferenceManager.getDiamond());
        assertEquals(forSale - 1, recycler.getAdapter().getItemCount());
        // Owned frames are matched by drawable id, not by name.
        assertTrue(PreferenceManager.getActiveFrames().stream().anyMatch(frame -> frame.getImageId() == R.drawable.frame_7));

        activateOwned(collection.findViewById(R.id.layout_activeframe), "Fancy Crown");
        // Activating stores the frame's drawable id as the user picture frame and shows its name
        // on the screen.
        assertEquals(R.drawable.frame_7, PreferenceManager.getUserPictureFrame());
        assertEquals("Fancy Crown", ((TextView) collection.findViewById(R.id.text_active_frame)).getText().toString());
    }

    @Test
    public void tooFewDiamondsOffersTheStore() {
        // Ten diamonds are below the 49 that the first frame costs in the buy test, so the main
        // button shows an Alert dialog instead of buying.
        PreferenceManager.setDiamond(10);
        Activity_DiamondDiceCollection collection = open("frame");
        RecyclerView recycler = collection.findViewById(R.id.recycle_ring);
        Dialog alert = press(tapShopItem(recycler, 0));
        assertEquals("Alert", text(alert, R.id.txt_title));
        // The continues button only closes the alert; the collection screen stays open.
        alert.findViewById(R.id.continues).performClick();
        assertFalse(alert.isShowing());
        assertFalse(collection.isFinishing());

        alert = press(tapShopItem(recycler, 0));
        // The other alert button starts the store with Diamond_userprofile set to true and
        // finishes the collection screen.
        alert.findViewById(R.id.layout_login_with_facebook1).performClick();
        Intent store = shadowOf(collection).getNextStartedActivity();
        assertEquals(Activity_Store.class.getName(), store.getComponent().getClassName());
        assertTrue(store.getBooleanExtra("Diamond_userprofile", false));
        assertTrue(collection.isFinishing());
    }

    @Test
    public void buyADiceDesignWithDiceThenActivateIt() {
        // 30 dice less the price of the first design leave 11, so that price is 19.
        PreferenceManager.setDice(30);
        Activity_DiamondDiceCollection collection = open("dice");
        RecyclerView recycler = collection.findViewById(R.id.recycle_Dice);
        int forSale = recycler.getAdapter().getItemCount();
        Dialog item = tapShopItem(recycler, 0);
        assertEquals("Leopard", text(item, R.id.txt_title));

        assertEquals("Dice Purchased", text(press(item), R.id.txt_title));
        assertEquals(11, PreferenceManager.getDice());
        assertEquals(forSale - 1, recycler.getAdapter().getItemCount());
        // The bought design's name is also written under dice_name in the PokerPreference shared
        // preferences.
        assertEquals("Leopard", collection.getSharedPreferences("PokerPreference", Context.MODE_PRIVATE).getString("dice_name", null));

        activateOwned(collection.findViewById(R.id.layout_activedice), "Leopard");
        // For dice, activation stores the design's drawable id as the active dice.
        assertEquals(R.drawable.tiger_1, PreferenceManager.getActiveDice());
        assertEquals("Leopard", ((TextView) collection.findViewById(R.id.text_active_dice)).getText().toString());

        // Too few dice: the store is offered for dice, not diamonds.
        Dialog alert = press(tapShopItem(recycler, 0));
        assertEquals("Alert", text(alert, R.id.txt_title));
        alert.findViewById(R.id.layout_login_with_facebook1).performClick();
        // The default passed here is true, so the extra must be present and false: the store is
        // opened for dice. After the purchase, the first row for sale is another design, which 11
        // dice do not cover.
        assertFalse(shadowOf(collection).getNextStartedActivity().getBooleanExtra("Diamond_userprofile", true));
    }

    @Test
    public void ownedItemsSurviveTheirJsonRoundTrip() {
        // Each item is written to JSON and read back, and its name, drawable id and price must all
        // survive.
        FrameItem frame = FrameItem.fromJson(FrameItem.toJson(new FrameItem("Champion", R.drawable.frame_6, 299)));
        assertEquals("Champion", frame.getName());
        assertEquals(R.drawable.frame_6, frame.getImageId());
        assertEquals(299, frame.getPrice());
        DiceItem dice = DiceItem.fromJson(DiceItem.toJson(new DiceItem("Roman", R.drawable.roman_1, 199)));
        assertEquals("Roman", dice.getName());
        assertEquals(R.drawable.roman_1, dice.getImageId());
        assertEquals(199, dice.getPrice());

        // Unparseable text gives a placeholder, never null; a frame's JSON is no dice.
        assertEquals("null", FrameItem.fromJson("not json").getName());
        // The two failing inputs leave different defaults: "not json" leaves the name as the
        // four-letter text "null", and "{" leaves the image id at -1.
        assertEquals(-1, DiceItem.fromJson("{").getImageId());
        // A frame's text read as a dice item parses without throwing but gives a null name and a
        // price of -1, unlike the unparseable case, where the name is that text.
        DiceItem wrongKeys = DiceItem.fromJson(frame.toString());
        assertEquals(null, wrongKeys.getName());
        assertEquals(-1, wrongKeys.getPrice());
    }
}
