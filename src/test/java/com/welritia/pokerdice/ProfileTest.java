/*
 * Drives Activity_Profile under Robolectric and checks four things. Stored statistics become
 * labels, arc values and slider widths. The rename box collapses whitespace and refuses a blank
 * name with a dialog. A new picture needs a permission grant, then goes through the gallery or the
 * camera to the crop screen and back. The links start other screens and finish the profile. Every
 * test builds the screen through open(), which puts UiHelper's static context and screen size in
 * place before the activity is set up, so sizes scaled during setup use them.
 */
package com.welritia.pokerdice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import utils.ColorArcProgressBar;
import utils.PreferenceManager;
import utils.UiHelper;

/** The profile screen's statistics, rename, new picture through the crop screen, links. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Sets the UiHelper statics to the application and a 720 x 1280 screen, then takes the
     * activity through create, start and resume with setup() and returns it. The statics must be
     * set first, because the layout is scaled while the activity is set up.
     */
    private static Activity_Profile open() {
        UiHelper.context = RuntimeEnvironment.getApplication();
        UiHelper.screenWidth = 720;
        UiHelper.screenHeight = 1280;
        return Robolectric.buildActivity(Activity_Profile.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads a private float field of the ColorArcProgressBar with this view id by reflection.
     * setAccessible lets the private field be read, and a name that is not declared makes
     * getDeclaredField throw NoSuchFieldException.
     */
    private static float arc(Activity activity, int id, String name) throws Exception {
        Field field = ColorArcProgressBar.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(activity.findViewById(id));
    }

    /**
     * Runs pending main-looper tasks so that anything the rename posted has run before the newest
     * dialog is read. Then it checks that this is the "Invalid Name" dialog and that its positive
     * button closes it, so the next attempt starts with no dialog up.
     */
    private static void assertInvalidNameDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Invalid Name", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files for real
    public void statisticsShowStoredFiguresAndFillTheArcs() throws Exception {
        // All figures are stored before open() so the screen finds them when it starts.
        PreferenceManager.setMaximumValue(187);
        PreferenceManager.setGameCounter(12);
        PreferenceManager.setDice(40);
        PreferenceManager.setDiamond(25);
        PreferenceManager.setThreeOfKindPercent(60);
        PreferenceManager.setFullHousePercent(20);
        PreferenceManager.setTotalPercent(75);
        PreferenceManager.setUserPicture("/missing/picture.png"); // a deleted picture: the default shows
        Activity_Profile profile = open();
        // Lets 1.5 s of main-looper time pass so the arcs reach the end values that the checks
        // below expect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // The labels keep a double space before the number, and the expected strings must match it
        // character for character.
        assertEquals("Till Now Your maximum score is  187", text(profile, R.id.tvTillNow));
        assertEquals("Total played games are  12", text(profile, R.id.tvAvgNow));
        assertEquals("40", text(profile, R.id.txt_earned));
        assertEquals("25", text(profile, R.id.txt_diamond_earned));
        assertEquals(60f, arc(profile, R.id.bar, "scaledValue"), 0.01f);
        // animatedValue is not the percent. Here 60 maps to 162, that is 60 × 2.7 or 60 % of 270,
        // once the wait above is over.
        assertEquals(162f, arc(profile, R.id.bar, "animatedValue"), 0.01f);
        assertEquals(75f, arc(profile, R.id.bar_total, "scaledValue"), 0.01f);
        // The slider follows the percent above 30 and stays at 10 % of its track below.
        int track = UiHelper.scaleWidth(600);
        // The percent is multiplied before the integer division, so the result rounds down. A
        // track of 600 would give 360 here and 60 on the next line.
        assertEquals(track * 60 / 100, profile.findViewById(R.id.loading_slider_list).getLayoutParams().width);
        // Full house is at 20 %, which is not above 30, so the width is the tenth-of-track floor
        // rather than track * 20 / 100.
        assertEquals(track / 10, profile.findViewById(R.id.loading_slider_list_full).getLayoutParams().width);
    }

    @Test
    public void renameStoresANewNameAndRefusesABlankOne() {
        Activity_Profile profile = open();
        EditText input = profile.findViewById(R.id.new_username);
        profile.findViewById(R.id.img_edit_name).performClick();
        assertEquals(View.VISIBLE, input.getVisibility());
        // The box is prefilled with the current name, which is "Guest" in this test.
        assertEquals("Guest", input.getText().toString());
        profile.findViewById(R.id.new_name_save).performClick(); // unchanged, no view has focus
        // Saving the name unchanged just closes the box.
        assertEquals(View.GONE, input.getVisibility());
        profile.findViewById(R.id.img_edit_name).performClick();
        input.setText("  Ann   Lee ");
        profile.findViewById(R.id.new_name_save).performClick();
        // Leading, trailing and repeated inner spaces are removed, so "  Ann   Lee " is both
        // stored and shown as "Ann Lee".
        assertEquals("Ann Lee", PreferenceManager.getUserName());
        assertEquals("Ann Lee", text(profile, R.id.name));
        assertEquals(View.GONE, input.getVisibility());

        profile.findViewById(R.id.img_edit_name).performClick();
        input.setText("   ");
        profile.findViewById(R.id.new_name_save).performClick();
        // A name made only of spaces is refused with the dialog, and the stored name stays as it
        // was.
        assertInvalidNameDialog();
        assertEquals("Ann Lee", PreferenceManager.getUserName());

        // The keyboard's Done action takes the same path as the save button. With the box still
        // holding spaces it shows the dialog again, and with " Bo " it stores and shows "Bo".
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertInvalidNameDialog();
        assertEquals("Ann Lee", PreferenceManager.getUserName());
        input.setText(" Bo ");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Bo", PreferenceManager.getUserName());
        assertEquals("Bo", text(profile, R.id.name));
    }

    @Test
    public void newPictureFromGalleryOrCameraGoesThroughTheCropScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity_Profile profile = open();
        ShadowActivity screen = shadowOf(profile);
        View picture = profile.findViewById(R.id.ic_profilePicture);
        picture.performClick();
        // The first click only asks for permissions, with request code 1001, and shows no chooser
        // dialog until they are granted.
        assertEquals(1001, screen.getLastRequestedPermission().requestCode);
        assertEquals(null, ShadowDialog.getLatestDialog());

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        shadowOf(app).grantPermissions(permissions);
        // Robolectric records permission requests but does not answer them, so the grant goes into
        // the shadow and the result is delivered by hand. 0 is PackageManager.PERMISSION_GRANTED.
        profile.onRequestPermissionsResult(1001, permissions, new int[]{0, 0, 0});
        ShadowDialog.getLatestDialog().findViewById(R.id.img_gallery).performClick();
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        // The gallery choice starts ACTION_PICK with request code 1.
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A real 40 x 30 PNG is registered under a content URI so that the screen can open the
        // picked picture through the content resolver.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        // Handing back the pick starts the crop screen with request code 3 and a square 6:6 aspect
        // ratio.
        assertEquals(3, crop.requestCode);
        assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(6, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(6, crop.intent.getIntExtra("aspectY", 0));

        // Runs the real CropImage activity on the crop intent. Its result code and result intent
        // are then handed back to the profile as the answer to request 3.
        CropImage cropScreen = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        screen.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
        // The stored picture is the crop's "image-path" file, not the URI that was picked.
        assertEquals(crop.intent.getStringExtra("image-path"), PreferenceManager.getUserPicture());
        Bitmap shown = ((BitmapDrawable) ((ImageView) picture).getDrawable()).getBitmap();
        // The shown picture is 256 pixels wide although the source was 40, so it is not the picked
        // bitmap shown as it came.
        assertEquals(256, shown.getWidth());

        // The camera writes its picture to the crop source itself, so its result goes to cropping.
        picture.performClick();
        // The permissions are already granted, so this click opens the chooser straight away.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_camera).performClick();
        ShadowActivity.IntentForResult camera = screen.getNextStartedActivityForResult();
        assertEquals(2, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A null data intent is enough, because the request-2 result moves on to cropping without
        // reading anything from it.
        screen.receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(3, screen.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void linksOpenCollectionAndStoreAndCloseTheProfile() {
        // These are parallel arrays. Index i pairs a clicked view with the expected target screen,
        // the boolean extra it must carry and that extra's expected value.
        int[] ids = {R.id.ic_dice, R.id.stats_profile_Frame, R.id.layout_Diamond_stats, R.id.layout_Dice_stats};
        Class<?>[] targets = {Activity_DiamondDiceCollection.class, Activity_DiamondDiceCollection.class, Activity_Store.class, Activity_Store.class};
        String[] extras = {"dice", "frame", "Diamond_userprofile", "Diamond_userprofile"};
        boolean[] values = {true, true, true, false};
        for (int i = 0; i < ids.length; i++) {
            // A fresh profile is built on each pass because every link finishes the screen.
            Activity_Profile profile = open();
            profile.findViewById(ids[i]).performClick();
            Intent next = shadowOf(profile).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            // Using the opposite value as the default makes a missing extra fail the check instead
            // of passing by chance.
            assertEquals(values[i], next.getBooleanExtra(extras[i], !values[i]));
            assertTrue(profile.isFinishing());
        }
    }
}
