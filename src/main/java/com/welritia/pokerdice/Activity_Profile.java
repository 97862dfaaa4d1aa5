/*
 * Shows the player's profile screen: the name, the avatar, the chosen frame and dice, the diamond
 * and dice counts, and one percentage row per scoring combination, all read from
 * PreferenceManager. onCreate binds the views in findViews, sizes them in applyLayoutParams, picks
 * the two temp photo files, loads the stored avatar and fills the score rows; onResume re-reads
 * the frame and dice images. Tapping the avatar runs a permission check, then a camera-or-gallery
 * dialog; both results lead to startCrop, and the cropped path is stored as the user picture and
 * shown. Name editing swaps the name label for an input and a save button. Other taps open the
 * collection or store screens and finish this one.
 */
package com.welritia.pokerdice;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import eu.janmuller.android.simplecropimage.CropImage;

import helpers.ActivityResumeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import utils.CircularImageView;
import utils.ColorArcProgressBar;
import utils.PreferenceManager;
import utils.SoundManager;
import utils.Logger;
import utils.UiHelper;

public class Activity_Profile extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Tag for the Logger and Log calls in this class.
     */
    private static String TAG = "Activity_Achivement_Result";
    /**
     * Static and not assigned in this class; onResume copies whatever it holds into
     * UiHelper.handler each time the screen comes to the front.
     */
    public static Handler handler;
    TextView largeStraightLabel;
    TextView fourOfKindLabel;
    TextView fullHouseLabel;
    TextView smallStraightLabel;
    TextView threeOfKindLabel;
    TextView earnedText;
    TextView backButton;
    TextView tapText;
    LinearLayout diceStatsLayout;
    TextView nameLabel;
    TextView totalLabel;
    ImageView largeStraightSlider;
    ImageView threeOfKindSlider;
    ImageView fullHouseSlider;
    ImageView smallStraightSlider;
    LinearLayout diceLayout;
    LinearLayout diamondStatsLayout;
    TextView averageText;
    LinearLayout iconLayout;
    TextView upperLabel;
    LinearLayout headerLayout;
    LinearLayout listLayout;
    LinearLayout profileLayout;
    TextView lastGameTitle;
    ImageView diceImage;
    ImageView profileFrameView;
    LinearLayout nameStatLayout;
    LinearLayout newUsernameLayout;
    SoundManager soundManager;
    LinearLayout diceStatsContainer;
    Button saveNameButton;
    /**
     * Eight arc bars, one per score row; fillScoreRows gives each the stored percentage for its
     * combination.
     */
    private ColorArcProgressBar upperBar;
    private ColorArcProgressBar totalBar;
    private ColorArcProgressBar smallStraightBar;
    private ColorArcProgressBar largeStraightBar;
    private ColorArcProgressBar fullHouseBar;
    private ColorArcProgressBar fourOfKindBar;
    private ColorArcProgressBar threeOfKindBar;
    private ColorArcProgressBar yatzyBar;
    /**
     * Shared UiHelper instance; used here only to pass the loaded avatar bitmap to encodeBitmap in
     * onCreate.
     */
    UiHelper uiHelper = UiHelper.getInstance();
    TextView diamondsEarnedText;
    CircularImageView profilePicture;
    TextView tillNowText;
    TextView titleText;
    private TextView feedNotification;
    ImageView diceStatIcon;
    TextView yatzyLabel;
    TextView yourNameText;
    ImageView yatzySlider;
    TextView handsPlayedTitle;
    /**
     * Holds the raw image, either written by the camera or copied from the gallery pick, and is
     * passed to the crop screen as "image-path1". Set in onCreate, so it is null before that runs.
     */
    private File sourcePhotoFile;
    /**
     * Passed to the crop screen as "image-path"; set in onCreate alongside sourcePhotoFile.
     */
    private File croppedPhotoFile;
    ImageView divider;
    ImageView upperSlider;
    ImageView fourOfKindSlider;
    TextView tapFrameText;
    EditText newUsernameInput;
    TextView fullHouseProgress;
    TextView threeOfKindProgress;
    FrameLayout yatzyProgressLayout;
    /**
     * Public so other code can hold a dialog here; finish dismisses it if it is still showing.
     * Nothing in this class assigns it.
     */
    public android.app.Dialog popupDialog;
    FrameLayout upperProgressLayout;
    FrameLayout smallStraightProgressLayout;
    FrameLayout totalProgressLayout;
    /**
     * At most one avatar dialog is kept; showAvatarDialog dismisses a showing one and replaces the
     * reference each call.
     */
    private Dialog avatarDialog;
    ImageView frameImage;
    FrameLayout fullHouseProgressLayout;
    ScrollView userScrollView;
    ImageView totalSlider;
    FrameLayout fourOfKindProgressLayout;
    FrameLayout largeStraightProgressLayout;
    ImageView diamondIcon;
    TextView smallStraightProgress;
    TextView yatzyProgress;
    TextView largeStraightProgress;
    FrameLayout threeOfKindProgressLayout;
    TextView fourOfKindProgress;
    TextView nameView;
    TextView upperProgress;
    TextView totalProgress;
    ImageView editNameButton;
    /**
     * Loaded in onCreate and played on the back, edit and save buttons when they are tapped.
     */
    Animation buttonAnimation;

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read. For
     * a 2500-byte input it writes 1024, 1024 and then 452 bytes. Neither stream is closed here;
     * the caller owns both, as onActivityResult does with try-with-resources.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = input.read(buffer);
            if (bytesRead != -1) {
                output.write(buffer, 0, bytesRead);
            } else {
                return;
            }
        }
    }

    /**
     * Builds a new transparent dialog on each call. It is not cancelable, so the back key does
     * nothing and only the close, camera or gallery icons leave it; each of them dismisses it
     * first, so it is gone before any picker or camera screen returns.
     */
    private void showAvatarDialog() {
        Dialog dialog = avatarDialog;
        // Dismisses an older dialog that is still on screen so two avatar dialogs never stack.
        if (dialog != null && dialog.isShowing()) {
            avatarDialog.dismiss();
            avatarDialog = null;
        }
        avatarDialog = new Dialog(this, R.style.Theme_Transparent);
        avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        avatarDialog.setContentView(R.layout.change_avatar_dialog);
        avatarDialog.setCancelable(false);
        // The window animation style is set before show so both the enter and the exit use it.
        avatarDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView title = avatarDialog.findViewById(R.id.txt_title);
        TextView camera = avatarDialog.findViewById(R.id.txt_camera);
        TextView gallery = avatarDialog.findViewById(R.id.txt_gallery);
        ImageView closeBtn = avatarDialog.findViewById(R.id.img_close);
        ImageView avatar = avatarDialog.findViewById(R.id.img_avatar);
        ImageView firstline = avatarDialog.findViewById(R.id.img_firstline);
        ImageView cameraImage = avatarDialog.findViewById(R.id.img_camera);
        ImageView secondline = avatarDialog.findViewById(R.id.img_secondline);
        ImageView galleryImage = avatarDialog.findViewById(R.id.img_gallery);

        // The three captions share the game font in bold.
        title.setTypeface(UiHelper.defaultFont, Typeface.BOLD);
        camera.setTypeface(UiHelper.defaultFont, Typeface.BOLD);
        gallery.setTypeface(UiHelper.defaultFont, Typeface.BOLD);

        closeBtn.setOnClickListener(v -> {
            SoundManager.playClick();
            avatarDialog.dismiss();
        });
        cameraImage.setOnClickListener(v -> {
            SoundManager.playClick();
            avatarDialog.dismiss();
            // The camera writes its picture to sourcePhotoFile through the "output" extra, which is
            // where startCrop later reads the second path from.
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Assigned in both branches below; it stays null only if getUriForFile throws, and the
            // catch then skips the launch.
            Uri fileUri = null;
            try {
                // sourcePhotoFile is in the files folder when external storage is not mounted, and
                // the provider serves both places, so the camera always gets an output location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Use FileProvider on API 21 and newer
                    fileUri = FileProvider.getUriForFile(this,
                            getPackageName() + ".provider", sourcePhotoFile);
                } else {
                    // Use regular URI for older devices
                    fileUri = Uri.fromFile(sourcePhotoFile);
                }
                // "output" is the camera's extra-output key, so the picture lands in
                // sourcePhotoFile rather than coming back in the result data.
                cameraIntent.putExtra("output", fileUri);
                cameraIntent.putExtra("return-data", true);
                // Request code 2; onActivityResult goes straight to startCrop for it, because the
                // picture is already in sourcePhotoFile.
                startActivityForResult(cameraIntent, 2);
            } catch (ActivityNotFoundException | SecurityException e) {
                // SecurityException: the camera permission was denied while storage was granted.
                e.printStackTrace();
            }
        });
        galleryImage.setOnClickListener(v -> {
            SoundManager.playClick();
            avatarDialog.dismiss();
            try {
                // A pick over the external image store; the chosen item's content URI comes back
                // as the result's data and is read in onActivityResult under request code 1.
                Intent i = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 1; the picked content is copied into sourcePhotoFile in
                // onActivityResult before cropping.
                startActivityForResult(i, 1);
            } catch (Exception e) {
                // A failed launch is only printed; the dialog is already dismissed, so the user
                // sees no change and can tap the picture again.
                e.printStackTrace();
            }
        });
        // A dialog is shown only while the activity is not finishing, since a finishing activity
        // may no longer have a window to attach the dialog to.
        if (!isFinishing()) {
            // The dialog is shown unfocusable, given the activity's system UI visibility, and only
            // then made focusable. This keeps the activity's system bar state, such as a hidden
            // navigation bar, when the dialog appears, while still letting it take touches
            // afterwards.
            avatarDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            avatarDialog.show();
            avatarDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            avatarDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Binds the profile views, sets fonts and click listeners, and fills the diamond and dice
     * counters from PreferenceManager. The name area starts in display mode: label visible, edit
     * row hidden, until editNameButton is pressed.
     */
    private void findViews() {
        // If any lookup or call in here throws, it is printed and the rest of the block is
        // skipped; the listener lines after the catch still run and need newUsernameInput to be
        // bound.
        try {
            nameView = findViewById(R.id.name);
            diamondStatsLayout = findViewById(R.id.layout_Diamond_stats);
            diceStatsLayout = findViewById(R.id.layout_Dice_stats);
            feedNotification = findViewById(R.id.feed_notification);
            editNameButton = findViewById(R.id.img_edit_name);
            newUsernameLayout = findViewById(R.id.layout_New_username);
            nameStatLayout = findViewById(R.id.stat_layout_Name);
            saveNameButton = findViewById(R.id.new_name_save);
            newUsernameInput = findViewById(R.id.new_username);
            // Display mode for the name: onClick flips these two when editing starts and after a
            // name is saved.
            nameStatLayout.setVisibility(View.VISIBLE);
            newUsernameLayout.setVisibility(View.GONE);
            diamondIcon = findViewById(R.id.stat_ic_diamond);

            // Text sizes here and elsewhere are raw pixels from UiHelper.scaleHeight, so they
            // follow the screen size and ignore the user's font scale setting.
            newUsernameInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(33));
            newUsernameInput.setTypeface(UiHelper.defaultFont);

            profileFrameView = findViewById(R.id.stats_profile_Frame);
            tapFrameText = findViewById(R.id.txt_tap_frame);
            profileLayout = findViewById(R.id.layout_profile);
            frameImage = findViewById(R.id.ic_Frame);
            profilePicture = findViewById(R.id.ic_profilePicture);
            diceImage = findViewById(R.id.ic_dice);
            headerLayout = findViewById(R.id.layout_header);
            backButton = findViewById(R.id.back);
            titleText = findViewById(R.id.title);
            iconLayout = findViewById(R.id.layout_icon);
            diceLayout = findViewById(R.id.layout_dice);
            divider = findViewById(R.id.divider_4);
            lastGameTitle = findViewById(R.id.Title_LastGamePlay);
            nameLabel = findViewById(R.id.name);
            tapText = findViewById(R.id.txt_tap);
            earnedText = findViewById(R.id.txt_earned);
            diamondsEarnedText = findViewById(R.id.txt_diamond_earned);
            // The + "" turns the count into text; an int passed straight to setText would be read
            // as a string resource id.
            diamondsEarnedText.setText(PreferenceManager.getDiamond() + "");
            handsPlayedTitle = findViewById(R.id.title_hendsplaygame);
            listLayout = findViewById(R.id.list32);
            yourNameText = findViewById(R.id.yourname);
            userScrollView = findViewById(R.id.layout_userscrool);
            // Bound to the same id as diceStatsLayout, so both fields point at one view.
            diceStatsContainer = findViewById(R.id.layout_Dice_stats);
            diceStatIcon = findViewById(R.id.stat_ic_dice);

            // Every listener registered with this goes to onClick, which picks the branch by
            // comparing the tapped view with these fields.
            diceImage.setOnClickListener(this);
            profileFrameView.setOnClickListener(this);
            nameLabel.setTypeface(UiHelper.defaultFont);
            tapText.setTypeface(UiHelper.defaultFont);
            earnedText.setTypeface(UiHelper.defaultFont);
            // Dice count shown with the same + "" conversion as the diamond count above.
            earnedText.setText(PreferenceManager.getDice() + "");
            handsPlayedTitle.setTypeface(UiHelper.defaultFont);
            backButton.setOnClickListener(this);
            tapText.setOnClickListener(this);
            tapFrameText.setOnClickListener(this);
            profilePicture.setOnClickListener(this);
            diamondStatsLayout.setOnClickListener(this);
            diceStatsLayout.setOnClickListener(this);
            tillNowText = findViewById(R.id.tvTillNow);
            averageText = findViewById(R.id.tvAvgNow);
            editNameButton.setOnClickListener(this);
            saveNameButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set after the try so they are attached even when a lookup above failed, as long as
        // newUsernameInput was found; each listener receives this activity.
        newUsernameInput.setOnClickListener(new ProfileNameClickListener(this));
        newUsernameInput.addTextChangedListener(new ProfileNameTextWatcher(this));
        newUsernameInput.setOnEditorActionListener(new ProfileEditorActionListener(this));
    }

    /**
     * Sizes the header, profile block, counters and name controls from UiHelper scale values. It
     * uses fields bound in findViews without null checks, so onCreate must run findViews first.
     */
    private void applyLayoutParams() {
        //Header Layout

        int headerLayoutWidth = UiHelper.scaleWidth(720);
        // Header height keeps a 93:720 ratio to its width. If scaleWidth(720) returns 1080, the
        // height is 1080 * 93 / 720 = 100440 / 720 = 139 after integer division drops the .5.
        int headerLayoutHeight = headerLayoutWidth * 93 / 720;

        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(headerLayoutWidth, headerLayoutHeight);
        headerLayout.setLayoutParams(headerLayoutParams);

        //Back text View


        int backWidth = UiHelper.scaleWidth(92);
        // Same value for width and height keeps the back button square.
        LinearLayout.LayoutParams backTextViewParams = new LinearLayout.LayoutParams(backWidth, backWidth);
        backTextViewParams.gravity = Gravity.CENTER_VERTICAL;
        backButton.setLayoutParams(backTextViewParams);

        //Title Text

        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
        titleText.setTypeface(UiHelper.defaultFont);

        //Notification

        int feedNotificationWidth = UiHelper.scaleWidth(35);
        // Square badge pinned to the right edge of its FrameLayout, pulled in by a small right
        // margin and down by a small top margin.
        FrameLayout.LayoutParams feedNotificationParams = new
                FrameLayout.LayoutParams(feedNotificationWidth, feedNotificationWidth, Gravity.RIGHT);
        feedNotificationParams.rightMargin = UiHelper.scaleWidth(10);
        feedNotificationParams.topMargin = UiHelper.scaleHeight(5);

        feedNotification.setGravity(Gravity.CENTER);
        feedNotification.setLayoutParams(feedNotificationParams);
        feedNotification.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(20));

        //icon Layout
        int iconWidth = UiHelper.scaleWidth(720);
        // Icon row keeps an 80:720 ratio; with a scaled width of 1080 the height is 1080 * 80 /
        // 720 = 120.
        int iconHeight = iconWidth * 80 / 720;
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        iconLayout.setLayoutParams(iconLayoutParams);


        //Your Name Text

        yourNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
        yourNameText.setTypeface(UiHelper.defaultFont);

        //Profile layout

        int profileLayoutHeight = UiHelper.scaleHeight(332);

        // Full width, with only the height scaled.
        LinearLayout.LayoutParams profileLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, profileLayoutHeight);

        profileLayout.setLayoutParams(profileLayoutParams);

        //        Profile Frame

        int frameImageHeight = UiHelper.scaleHeight(250);

        // The frame is square and sized from the height scale, so it keeps its shape on wide or
        // narrow screens.
        FrameLayout.LayoutParams frameImageParams = new FrameLayout.LayoutParams(frameImageHeight, frameImageHeight, Gravity.CENTER);
        frameImage.setLayoutParams(frameImageParams);

        //Profile Picture

        int profilePictureHeight = UiHelper.scaleHeight(170);

        // The picture is 170 units against the frame's 250 and both are centered in the same
        // FrameLayout, so the frame surrounds it evenly.
        FrameLayout.LayoutParams profilePictureParams = new FrameLayout.LayoutParams(profilePictureHeight, profilePictureHeight, Gravity.CENTER);
        profilePicture.setLayoutParams(profilePictureParams);

        //Set Name

        nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        nameLabel.setTypeface(UiHelper.defaultFont);

        //Dice Image

        int diceImageWidth = UiHelper.scaleWidth(110);

        // Square dice button with equal top and bottom margins, centered in its row.
        LinearLayout.LayoutParams diceImageParams = new LinearLayout.LayoutParams(diceImageWidth, diceImageWidth);
        diceImageParams.gravity = Gravity.CENTER;
        diceImageParams.topMargin = UiHelper.scaleHeight(45);
        diceImageParams.bottomMargin = UiHelper.scaleHeight(45);
        diceImage.setLayoutParams(diceImageParams);

        //Profile Frame View

        int profileFrameWidth = UiHelper.scaleWidth(140);

        // Square frame button, with a smaller top margin than bottom margin.
        LinearLayout.LayoutParams profileFrameViewParams = new LinearLayout.LayoutParams(profileFrameWidth, profileFrameWidth);
        profileFrameViewParams.gravity = Gravity.CENTER;
        profileFrameViewParams.topMargin = UiHelper.scaleHeight(20);
        profileFrameViewParams.bottomMargin = UiHelper.scaleHeight(30);
        profileFrameView.setLayoutParams(profileFrameViewParams);


        //Tap Text

        LinearLayout.LayoutParams tapTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Caption under the dice button; the same params object is handed to tapFrameText below.
        tapText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(24));
        tapTextParams.topMargin = UiHelper.scaleHeight(10);
        tapTextParams.gravity = Gravity.CENTER;
        tapText.setTypeface(UiHelper.defaultFont);
        tapText.setLayoutParams(tapTextParams);

        tapTextParams.topMargin = 10;

        tapFrameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(24));
        tapFrameText.setTypeface(UiHelper.defaultFont);
        // tapFrameText gets the very params object tapText was given, so both captions lay out
        // from one shared instance.
        tapFrameText.setLayoutParams(tapTextParams);

        //Earned Text

        earnedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(30));
        // Both counters use white text in the primary font, unlike the labels, which use the
        // default font.
        earnedText.setTextColor(Color.WHITE);
        earnedText.setTypeface(UiHelper.primaryFont);

        diamondsEarnedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(30));
        diamondsEarnedText.setTextColor(Color.WHITE);
        diamondsEarnedText.setTypeface(UiHelper.primaryFont);


        //Dice Stat Icon

        int diceStatIconHeight = UiHelper.scaleHeight(40);
        int diceStatIconWidth = diceStatIconHeight * 60 / 40;

        // The cast needs the icon's parent to be a LinearLayout; only the height is replaced, and
        // the width from the layout file stays as it is.
        LinearLayout.LayoutParams diceStatIconParams = (LinearLayout.LayoutParams) diceStatIcon.getLayoutParams();
        diceStatIconParams.height = diceStatIconHeight;
        diceStatIcon.setLayoutParams(diceStatIconParams);

        //Hands Played Title

        int handsPlayedTitleHeight = UiHelper.scaleHeight(68);

        // The hands-played title keeps a fixed scaled height at full width, set below together
        // with its text size.
        LinearLayout.LayoutParams handsPlayedTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, handsPlayedTitleHeight);
        handsPlayedTitleParams.topMargin = UiHelper.scaleHeight(20);

        handsPlayedTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
        handsPlayedTitle.setTypeface(UiHelper.defaultFont);
        handsPlayedTitle.setLayoutParams(handsPlayedTitleParams);

        // Divider

        int dividerHeight = UiHelper.scaleHeight(2);

        // Full-width rule two scaled units high.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight);

        divider.setLayoutParams(dividerParams);

        //Till Now Text
        tillNowText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(30));
        tillNowText.setTypeface(UiHelper.defaultFont);
        //Average Text
        averageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(32));
        averageText.setTypeface(UiHelper.defaultFont);

        //List Layout

        LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        listLayoutParams.topMargin = UiHelper.scaleHeight(20);
        listLayout.setLayoutParams(listLayoutParams);

//       Last Game Play Title

        LinearLayout.LayoutParams listLayoutParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        listLayoutParmas.topMargin = UiHelper.scaleHeight(20);
        listLayout.setLayoutParams(listLayoutParmas);

        int diceLayoutWidth = UiHelper.scaleWidth(110);
        int lastGamelayHeight = UiHelper.scaleHeight(68);

        // Last-game title matches the hands-played title: full width, 68 units high, a 20-unit top
        // margin.
        LinearLayout.LayoutParams lastGamePlayTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lastGamelayHeight);
        lastGamePlayTitleParams.topMargin = UiHelper.scaleHeight(20);

        lastGameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
        lastGameTitle.setTypeface(UiHelper.defaultFont);
        lastGameTitle.setLayoutParams(lastGamePlayTitleParams);

//        UserName

        nameLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        nameLabel.setTypeface(UiHelper.defaultFont);

        ProfileEllipsizeCallback profileEllipsizeCallback = new ProfileEllipsizeCallback(this);

//        Edit Name Buttom

        LinearLayout.LayoutParams editNameButtonParams = new LinearLayout.LayoutParams(editNameButton.getLayoutParams());
        // The height also comes from scaleWidth, so the edit icon stays square; the save button
        // below mixes scaleWidth and scaleHeight, so it is square only when both scales agree.
        editNameButtonParams.height = UiHelper.scaleWidth(35);
        editNameButtonParams.width = UiHelper.scaleWidth(35);
        editNameButtonParams.leftMargin = UiHelper.scaleWidth(10);
        editNameButtonParams.gravity = Gravity.CENTER;
        editNameButton.setLayoutParams(editNameButtonParams);

        LinearLayout.LayoutParams saveNameButtonParams = new LinearLayout.LayoutParams(saveNameButton.getLayoutParams());
        saveNameButtonParams.width = UiHelper.scaleWidth(40);
        saveNameButtonParams.height = UiHelper.scaleHeight(40);
        saveNameButtonParams.gravity = Gravity.CENTER;
        saveNameButton.setLayoutParams(saveNameButtonParams);


    }


    /**
     * Asks for storage and camera together when any one of them is missing, otherwise opens the
     * avatar dialog at once. onRequestPermissionsResult checks only the first grant result, the
     * write-storage entry, so the dialog can open with the camera refused; the camera icon then
     * catches the SecurityException.
     */
    private void checkPermissions() {
        if ((ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) || ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            // Request code 1001 is the one onRequestPermissionsResult matches before it opens the
            // dialog.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1001);
            SoundManager.playClick();
            return;
        }
        showAvatarDialog();
    }

    /**
     * Hands the crop screen both temp file paths and a 6:6 aspect, which is square. Request code 3
     * brings the result back to onActivityResult, which reads "image-path" from the returned data.
     * Both files are set in onCreate, so this must not run before it.
     */
    private void startCrop() {
        try {
            Intent i = new Intent(getApplicationContext(), CropImage.class);
            i.putExtra("image-path", croppedPhotoFile.getPath());
            i.putExtra("image-path1", sourcePhotoFile.getPath());
            i.putExtra("scale", true);
            i.putExtra("aspectX", 6);
            i.putExtra("aspectY", 6);
            startActivityForResult(i, 3);
        } catch (Exception e) {
            // A failed launch is only printed; no crop runs and the avatar and stored picture stay
            // as they were.
            e.printStackTrace();
        }
    }

    /**
     * Binds the eight score rows, each with a label, a slider image, a value text, a frame and an
     * arc bar; styles them; sizes each slider from its stored percentage; and loads the arc bars.
     * Each percentage is read from PreferenceManager on every call.
     */
    void fillScoreRows() {
        threeOfKindLabel = findViewById(R.id.combination_name);
        fullHouseLabel = findViewById(R.id.combination_name_full);
        fourOfKindLabel = findViewById(R.id.combination_name_four);
        smallStraightLabel = findViewById(R.id.combination_name_small);
        largeStraightLabel = findViewById(R.id.combination_name_large);
        yatzyLabel = findViewById(R.id.combination_name_yatzy);
        totalLabel = findViewById(R.id.combination_name_total);
        upperLabel = findViewById(R.id.combination_name_uper);
        threeOfKindSlider = findViewById(R.id.loading_slider_list);
        fullHouseSlider = findViewById(R.id.loading_slider_list_full);
        fourOfKindSlider = findViewById(R.id.loading_slider_list_four);
        smallStraightSlider = findViewById(R.id.loading_slider_list_small);
        largeStraightSlider = findViewById(R.id.loading_slider_list_large);
        yatzySlider = findViewById(R.id.loading_slider_list_yatzy);
        totalSlider = findViewById(R.id.loading_slider_list_total);
        upperSlider = findViewById(R.id.loading_slider_list_uper);
        threeOfKindProgress = findViewById(R.id.progresval);
        fullHouseProgress = findViewById(R.id.progresval_full);
        fourOfKindProgress = findViewById(R.id.progresval_four);
        smallStraightProgress = findViewById(R.id.progresval_small);
        largeStraightProgress = findViewById(R.id.progresval_large);
        yatzyProgress = findViewById(R.id.progresval_yatzy);
        totalProgress = findViewById(R.id.progresval_total);
        upperProgress = findViewById(R.id.progresval_uper);
        threeOfKindProgressLayout = findViewById(R.id.layout_progress);
        fullHouseProgressLayout = findViewById(R.id.layout_progress_full);
        fourOfKindProgressLayout = findViewById(R.id.layout_progress_four);
        smallStraightProgressLayout = findViewById(R.id.layout_progress_small);
        largeStraightProgressLayout = findViewById(R.id.layout_progress_large);
        yatzyProgressLayout = findViewById(R.id.layout_progress_yatzy);
        totalProgressLayout = findViewById(R.id.layout_progress_total);
        upperProgressLayout = findViewById(R.id.layout_progress_uper);

        threeOfKindBar = findViewById(R.id.bar);
        fullHouseBar = findViewById(R.id.bar_full);
        fourOfKindBar = findViewById(R.id.bar_four);
        smallStraightBar = findViewById(R.id.bar_small);
        largeStraightBar = findViewById(R.id.bar_large);
        yatzyBar = findViewById(R.id.bar_yatzy);
        totalBar = findViewById(R.id.bar_total);
        upperBar = findViewById(R.id.bar_uper);

        threeOfKindLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        threeOfKindLabel.setTypeface(UiHelper.defaultFont);
        fullHouseLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        fullHouseLabel.setTypeface(UiHelper.defaultFont);
        fourOfKindLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        fourOfKindLabel.setTypeface(UiHelper.defaultFont);

        smallStraightLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        smallStraightLabel.setTypeface(UiHelper.defaultFont);
        largeStraightLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        largeStraightLabel.setTypeface(UiHelper.defaultFont);
        yatzyLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        yatzyLabel.setTypeface(UiHelper.defaultFont);

        totalLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        totalLabel.setTypeface(UiHelper.defaultFont);
        upperLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        upperLabel.setTypeface(UiHelper.defaultFont);

        threeOfKindProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
        threeOfKindProgress.setTypeface(UiHelper.defaultFont);
        fullHouseProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
        fullHouseProgress.setTypeface(UiHelper.defaultFont);
        fourOfKindProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
        fourOfKindProgress.setTypeface(UiHelper.defaultFont);

        smallStraightProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
        smallStraightProgress.setTypeface(UiHelper.defaultFont);
        largeStraightProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
        largeStraightProgress.setTypeface(UiHelper.defaultFont);
        yatzyProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
        yatzyProgress.setTypeface(UiHelper.defaultFont);

        totalProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
        totalProgress.setTypeface(UiHelper.defaultFont);
        upperProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
        upperProgress.setTypeface(UiHelper.defaultFont);


        LinearLayout.LayoutParams sliderParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        // The casts need each bar's parent to be a LinearLayout; only the upper bar's params are
        // changed, to a 50-unit size.
        LinearLayout.LayoutParams progressParam = (LinearLayout.LayoutParams) threeOfKindBar.getLayoutParams();
        LinearLayout.LayoutParams progressParam1 = (LinearLayout.LayoutParams) fullHouseBar.getLayoutParams();
        LinearLayout.LayoutParams progressParam2 = (LinearLayout.LayoutParams) fourOfKindBar.getLayoutParams();

        LinearLayout.LayoutParams progressParam3 = (LinearLayout.LayoutParams) smallStraightBar.getLayoutParams();
        LinearLayout.LayoutParams progressParam4 = (LinearLayout.LayoutParams) largeStraightBar.getLayoutParams();
        LinearLayout.LayoutParams progressParam5 = (LinearLayout.LayoutParams) yatzyBar.getLayoutParams();

        LinearLayout.LayoutParams progressParam7 = (LinearLayout.LayoutParams) totalBar.getLayoutParams();
        LinearLayout.LayoutParams progressParams8 = (LinearLayout.LayoutParams) upperBar.getLayoutParams();

        progressParams8.width = UiHelper.scaleWidth(50);
        progressParams8.height = UiHelper.scaleHeight(50);


        // Every bar gets a thin background arc and a progress arc twice its width.
        threeOfKindBar.setBgArcWidth(UiHelper.scaleWidth(1));
        threeOfKindBar.setProgressWidth(UiHelper.scaleWidth(2));
        fullHouseBar.setBgArcWidth(UiHelper.scaleWidth(1));
        fullHouseBar.setProgressWidth(UiHelper.scaleWidth(2));
        fourOfKindBar.setBgArcWidth(UiHelper.scaleWidth(1));
        fourOfKindBar.setProgressWidth(UiHelper.scaleWidth(2));

        smallStraightBar.setBgArcWidth(UiHelper.scaleWidth(1));
        smallStraightBar.setProgressWidth(UiHelper.scaleWidth(2));
        largeStraightBar.setBgArcWidth(UiHelper.scaleWidth(1));
        largeStraightBar.setProgressWidth(UiHelper.scaleWidth(2));

        yatzyBar.setBgArcWidth(UiHelper.scaleWidth(1));
        yatzyBar.setProgressWidth(UiHelper.scaleWidth(2));
        totalBar.setBgArcWidth(UiHelper.scaleWidth(1));
        totalBar.setProgressWidth(UiHelper.scaleWidth(2));

        upperBar.setBgArcWidth(UiHelper.scaleWidth(1));
        upperBar.setProgressWidth(UiHelper.scaleWidth(2));

        // Only five labels are set from code; the yatzy, total and upper labels keep their text
        // from the layout file.
        threeOfKindLabel.setText("Three of a Kind");
        fullHouseLabel.setText("Full House");
        fourOfKindLabel.setText("Four of Kind");
        smallStraightLabel.setText("Small Straight");
        largeStraightLabel.setText("Large Straight");


        // Boxed doubles; each is truncated to whole pixels by intValue when the slider params are
        // built.
        Double three = 0.0, fullhouse = 0.0, four = 0.0, smallstraight = 0.0, largestraight = 0.0, yatzy = 0.0, total = 0.0, upper = 0.0;

        // Slider width: 10% of the track for values up to 30, otherwise proportional to the value
        if (PreferenceManager.getThreeOfKindPercent() <= 30) {
            three = (double) (UiHelper.scaleWidth(600) * 10) / 100;
        } else {
            three = (double) ((UiHelper.scaleWidth(600)) * (PreferenceManager.getThreeOfKindPercent()) / 100);
        }
        if (PreferenceManager.getFullHousePercent() <= 30) {
            fullhouse = (double) (UiHelper.scaleWidth(600) * 10) / 100;
        } else {
            fullhouse = (double) ((UiHelper.scaleWidth(600)) * (PreferenceManager.getFullHousePercent()) / 100);
        }
        if (PreferenceManager.getFourOfKindPercent() <= 30) {
            four = (double) (UiHelper.scaleWidth(600) * 10) / 100;
        } else {
            four = (double) ((UiHelper.scaleWidth(600)) * (PreferenceManager.getFourOfKindPercent()) / 100);
        }
        if (PreferenceManager.getSmallStraightPercent() <= 30) {
            smallstraight = (double) (UiHelper.scaleWidth(600) * 10) / 100;
        } else {
            smallstraight = (double) ((UiHelper.scaleWidth(600)) * (PreferenceManager.getSmallStraightPercent()) / 100);
        }
        if (PreferenceManager.getLargeStraightPercent() <= 30) {
            largestraight = (double) (UiHelper.scaleWidth(600) * 10) / 100;
        } else {
            largestraight = (double) ((UiHelper.scaleWidth(600)) * (PreferenceManager.getLargeStraightPercent()) / 100);
        }
        if (PreferenceManager.getYatzyPercent() <= 30) {
            yatzy = (double) (UiHelper.scaleWidth(600) * 10) / 100;
        } else {
            yatzy = (double) ((UiHelper.scaleWidth(600)) * (PreferenceManager.getYatzyPercent()) / 100);

        }
        if (PreferenceManager.getTotalPercent() <= 30) {
            total = (double) (UiHelper.scaleWidth(600) * 10) / 100;
            // Logs the computed total width, here on the floor branch.
            Log.e(TAG, "AddComponentInView: twt->>" + total);

        } else {
            total = (double) ((UiHelper.scaleWidth(600)) * (PreferenceManager.getTotalPercent()) / 100);
            Log.e(TAG, "AddComponentInView: twt->> 111 " + total);

        }
        if (PreferenceManager.getUpperPercent() <= 30) {
            upper = (double) (UiHelper.scaleWidth(600) * 10) / 100;
            Log.e(TAG, "AddComponentInView: twt->>" + upper);
        } else {
            upper = (double) ((UiHelper.scaleWidth(600)) * (PreferenceManager.getUpperPercent()) / 100);
            Log.e(TAG, "AddComponentInView: twt->> 111 " + upper);


        }


        // All sliders share the same scaled height of 34; only their widths differ.
        FrameLayout.LayoutParams sliderparams = new FrameLayout.LayoutParams(three.intValue(), UiHelper.scaleHeight(34));
        FrameLayout.LayoutParams sliderparams1 = new FrameLayout.LayoutParams(fullhouse.intValue(), UiHelper.scaleHeight(34));
        FrameLayout.LayoutParams sliderparams2 = new FrameLayout.LayoutParams(four.intValue(), UiHelper.scaleHeight(34));

        FrameLayout.LayoutParams sliderparams3 = new FrameLayout.LayoutParams(smallstraight.intValue(), UiHelper.scaleHeight(34));
        FrameLayout.LayoutParams sliderparams4 = new FrameLayout.LayoutParams(largestraight.intValue(), UiHelper.scaleHeight(34));
        FrameLayout.LayoutParams sliderparams5 = new FrameLayout.LayoutParams(yatzy.intValue(), UiHelper.scaleHeight(34));

        FrameLayout.LayoutParams sliderparams6 = new FrameLayout.LayoutParams(total.intValue(), UiHelper.scaleHeight(34));
        FrameLayout.LayoutParams sliderparamsupper = new FrameLayout.LayoutParams(upper.intValue(), UiHelper.scaleHeight(34));


        // These replace each slider's params, so the widths computed above override the layout
        // file.
        threeOfKindSlider.setLayoutParams(sliderparams);
        fullHouseSlider.setLayoutParams(sliderparams1);
        fourOfKindSlider.setLayoutParams(sliderparams2);

        smallStraightSlider.setLayoutParams(sliderparams3);
        largeStraightSlider.setLayoutParams(sliderparams4);
        yatzySlider.setLayoutParams(sliderparams5);
        totalSlider.setLayoutParams(sliderparams6);
        upperSlider.setLayoutParams(sliderparamsupper);

        // The arc bars take the raw percentage, while the slider widths above follow the
        // 30-or-below floor rule, so the two can disagree for small values.
        threeOfKindBar.setCurrentValues(PreferenceManager.getThreeOfKindPercent());
        fullHouseBar.setCurrentValues(PreferenceManager.getFullHousePercent());
        fourOfKindBar.setCurrentValues(PreferenceManager.getFourOfKindPercent());
        smallStraightBar.setCurrentValues(PreferenceManager.getSmallStraightPercent());
        largeStraightBar.setCurrentValues(PreferenceManager.getLargeStraightPercent());
        yatzyBar.setCurrentValues(PreferenceManager.getYatzyPercent());
        totalBar.setCurrentValues(PreferenceManager.getTotalPercent());
        upperBar.setCurrentValues(PreferenceManager.getUpperPercent());
    }

    /**
     * Public entry for filling the score rows; onCreate calls it last, and calling it again
     * re-binds the rows and recomputes them from the current preferences.
     */
    public void setupScores() {
        fillScoreRows();
    }

    /**
     * The window token comes from the window's decor view, so no view needs to hold focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up when it was opened with a forced show.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * super.finish runs first, then a still-showing popupDialog is dismissed so its window does
     * not outlive the activity; every navigating branch of onClick ends here.
     */
    @Override
    public void finish() {
        super.finish();
        Dialog dialog = popupDialog;
        if (dialog != null && dialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

    /**
     * Non-OK results from any request are ignored. Gallery (1) copies the picked content into
     * sourcePhotoFile, then crops. Camera (2) crops directly. Crop (3) stores and shows the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
        } else if (requestCode == 1) {
            try {
                // data.getData() is the picked item's content URI; a missing result intent or URI
                // throws here and is caught below, so no crop starts. The try-with-resources
                // closes both streams before startCrop, so the copy is complete on disk when the
                // crop reads it.
                try (InputStream input = getContentResolver().openInputStream(data.getData());
                     FileOutputStream output = new FileOutputStream(sourcePhotoFile)) {
                    copyStream(input, output);
                }
                startCrop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2) {
            // The camera already wrote to sourcePhotoFile through the output extra, so the
            // returned data is not read.
            startCrop();
        } else if (requestCode == 3) {
            // A missing path leaves both the stored preference and the shown picture untouched.
            String path = data.getStringExtra("image-path");
            if (path == null) {
                return;
            }
            Log.d("DEBUG", "Choose: " + path);
            // The path is stored before decoding. If decoding later fails, the preference still
            // names this file, and onCreate's null check shows the default picture on the next
            // visit.
            PreferenceManager.setUserPicture(path);
            try {
                // decodeFile gives null for an unreadable file, which makes createScaledBitmap
                // throw; the catch then leaves the old picture on screen. A filter of false scales
                // by nearest neighbour to a fixed 256 by 256.
                Bitmap avater = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeFile(PreferenceManager.getUserPicture()), 256, 256, false);
                profilePicture.setImageBitmap(avater);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the action by comparing the tapped view with the fields bound in findViews. Every
     * branch that opens another screen also finishes this one, so it does not stay under the new
     * screen.
     */
    @Override
    public void onClick(View v) {

        if (v == diceImage || v == tapText) {
            SoundManager.playClick();

            Intent objIntent = new Intent(Activity_Profile.this, Activity_DiamondDiceCollection.class);
            // Same target as the frame branch below; the boolean extra "dice" versus "frame" is
            // the only difference between the two launches.
            objIntent.putExtra("dice", true);
            startActivity(objIntent);
            finish();

        } else if (v == diamondStatsLayout) {
            SoundManager.playClick();
            Intent objIntent = new Intent(Activity_Profile.this, Activity_Store.class);
            // Diamond stats and dice stats both open the store screen, passing true and false
            // respectively in "Diamond_userprofile".
            objIntent.putExtra("Diamond_userprofile", true);
            startActivity(objIntent);
            finish();

        } else if (v == diceStatsLayout) {
            SoundManager.playClick();
            Intent objIntent = new Intent(Activity_Profile.this, Activity_Store.class);
            objIntent.putExtra("Diamond_userprofile", false);
            startActivity(objIntent);
            finish();

        } else if (v == profileFrameView || v == tapFrameText) {
            SoundManager.playClick();

            Intent objIntent = new Intent(Activity_Profile.this, Activity_DiamondDiceCollection.class);
            objIntent.putExtra("frame", true);
            startActivity(objIntent);
            finish();

        } else if (v == profilePicture) {
            SoundManager.playClick();
            // On API 23 and newer, permissions are granted at run time, so the check comes first;
            // older versions grant them at install and go straight to the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermissions();
            } else {
                showAvatarDialog();
            }

        } else if (v == backButton) {
            backButton.startAnimation(buttonAnimation);
            SoundManager.playClick();
            finish();
            // Set after finish, so the screen coming back slides in from the left and this one
            // leaves without an animation.
            Activity_Profile.this
                    .overridePendingTransition(android.R.anim.slide_in_left, 0);

        } else if (v == editNameButton) {
            // Switches to edit mode with the input prefilled with the stored name, and closes the
            // keyboard so it opens only when the input is tapped.
            editNameButton.startAnimation(buttonAnimation);
            newUsernameLayout.setVisibility(View.VISIBLE);
            newUsernameInput.setVisibility(View.VISIBLE);
            newUsernameInput.setText(PreferenceManager.getUserName() + "");
            nameView.setVisibility(View.GONE);
            editNameButton.setVisibility(View.GONE);
            saveNameButton.setVisibility(View.VISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(newUsernameInput.getWindowToken(), 0);
        } else if (v == saveNameButton) {
            saveNameButton.startAnimation(buttonAnimation);
            // Trims and collapses runs of spaces into one, so "  Big   Roller " becomes "Big
            // Roller"; only spaces are collapsed, not tabs. The three outcomes are: unchanged
            // name, empty name, or a new name that is saved.
            String usernamet = newUsernameInput.getText().toString().trim();
            usernamet = usernamet.trim().replaceAll(" +", " ");
            hideKeyboard();
            // Checked before the empty test, so an empty entry while the stored name is also empty
            // counts as unchanged and simply closes the editor.
            if (usernamet.equals(PreferenceManager.getUserName())) {
                newUsernameInput.setVisibility(View.GONE);
                newUsernameLayout.setVisibility(View.GONE);
                saveNameButton.setVisibility(View.GONE);
                nameView.setVisibility(View.VISIBLE);
                editNameButton.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(newUsernameInput.getWindowToken(), 0);
            } else if (usernamet.trim().length() == 0 || usernamet.length() <= 0) {
                // An all-space entry trims to empty and lands here; the edit fields are left as
                // they are and the runnable is posted on the UI thread.
                runOnUiThread(new ProfileInvalidNameRunnable(this));
            } else {
                PreferenceManager.setUserName(usernamet.trim());
                // The label is filled by reading the name back from PreferenceManager, so it shows
                // exactly what was stored.
                nameView.setText(PreferenceManager.getUserName());
                newUsernameInput.setVisibility(View.GONE);
                newUsernameLayout.setVisibility(View.GONE);
                saveNameButton.setVisibility(View.GONE);
                nameView.setVisibility(View.VISIBLE);
                editNameButton.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Order matters: the content view must exist before findViews, and findViews before
     * applyLayoutParams, which uses the bound fields. buttonAnimation is loaded before any tap can
     * reach onClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ativity_profile);
        Logger.log(TAG, "onCreate() Activity_Achivement_Result");

        findViews();

        applyLayoutParams();

        // The instance is kept in a field, while the click handlers call the static
        // SoundManager.playClick.
        soundManager = SoundManager.getInstance(getApplicationContext());
        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttonpress);
        // Both summary lines are built from stored values once, at creation.
        tillNowText.setText("Till Now Your maximum score is  " + PreferenceManager.getMaximumValue());
        Log.e(TAG, "onCreate: maximumvaluefind ---->>>" + PreferenceManager.getMaximumValue());
        averageText.setText("Total played games are  " + PreferenceManager.getGameCounter());
        // "mounted" is the value of Environment.MEDIA_MOUNTED; otherwise the temp files go to the
        // app's private files folder.
        String state = Environment.getExternalStorageState();
        if ("mounted".equals(state)) {
            croppedPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            croppedPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        nameView.setText(PreferenceManager.getUserName() + "");
        // This block assigns both temp files; the earlier block set only croppedPhotoFile and is
        // overwritten here.
        if ("mounted".equals(state)) {
            croppedPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
            // Fixed file names mean each new pick or photo overwrites the previous temp images.
            sourcePhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo1.jpg");
        } else {
            croppedPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
            sourcePhotoFile = new File(getFilesDir(), "temp_photo1.jpg");
        }
        // With no stored image path, or a stored file that is gone or unreadable, the bundled
        // default picture is shown; otherwise the stored file is decoded and scaled to 256x256.
        Bitmap stored = PreferenceManager.getUserPicture().equals("") ? null
                : BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
        if (stored == null) {
            profilePicture.setImageResource(R.drawable.me4);
        } else {
            Bitmap avater = Bitmap.createScaledBitmap(stored, 256, 256, false);
            profilePicture.setImageBitmap(avater);
            // Only a stored picture is scaled and passed to encodeBitmap; the default drawable is
            // not.
            uiHelper.encodeBitmap(avater);
        }
        // Score rows are filled last, after the header and profile views are sized.
        setupScores();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.log(TAG, "onRequestPermissionsResult call");
        // Only code 1001 with the first entry granted opens the dialog; a refusal does nothing,
        // and a later tap on the picture runs checkPermissions again.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showAvatarDialog();
        }
    }

    /**
     * Nothing to do: onRequestPermissionsResult handles the result.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so UiHelper holds this class's static handler while this screen is
        // in front.
        UiHelper.handler = handler;
        ActivityResumeHelper.onActivityResumed(this);
        // The stored frame is a drawable resource id, used both as the frame around the avatar and
        // as the background of the frame button; it is re-read on each resume, so a frame or dice
        // stored while away shows on return.
        frameImage.setImageResource(PreferenceManager.getUserPictureFrame());
        profileFrameView.setBackgroundResource(PreferenceManager.getUserPictureFrame());
        diceImage.setImageResource(PreferenceManager.getActiveDice());
    }

    /**
     * Builds a one-button message dialog: title, message and an OK button, with the second button
     * hidden. It is not cancelable, so only OK closes it, and it is shown through
     * UiHelper.showDialog unless the activity is finishing.
     */
    public void showMessageDialog(String message, String title) {
        final Dialog dialog = new Dialog(this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custome_pop_up);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView title_text = dialog.findViewById(R.id.txt_title);
        TextView message_text = dialog.findViewById(R.id.txt_message);
        Button btn_positive = dialog.findViewById(R.id.btn_positive);
        Button btn_nagative = dialog.findViewById(R.id.btn_nagative);
        // The title and buttons use 30 scaled pixels and the message 25, all in the default font.
        title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(30));
        message_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));
        btn_positive.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(30));
        btn_nagative.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(30));

        title_text.setTypeface(UiHelper.defaultFont);
        message_text.setTypeface(UiHelper.defaultFont);
        btn_positive.setTypeface(UiHelper.defaultFont);
        btn_nagative.setTypeface(UiHelper.defaultFont);

        title_text.setText(title);
        message_text.setText(message);
        btn_positive.setText("OK");
        btn_nagative.setVisibility(View.GONE);
        // The OK button gets a listener object that holds both this activity and the dialog it
        // closes.
        btn_positive.setOnClickListener(new ProfileDialogDismissClickListener(this, dialog));
        btn_nagative.setOnClickListener(new ProfileDialogCloseClickListener(this, dialog));
        if (!isFinishing()) {
            UiHelper.showDialog(dialog, this);
        }
    }

}
