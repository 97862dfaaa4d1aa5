/*
 * Launcher screen for the dice game. onCreate fills the static UiHelper fields, starts the sound
 * manager, begins loading the shared rewarded video and wires every button to onClick. onClick
 * sends each tap to another screen or to the video. onResume takes back the video's listener and
 * reloads the name, dice, diamonds, picture and frame from PreferenceManager, so changes made on
 * other screens show on return.
 */
package com.welritia.pokerdice;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import helpers.ActivityResumeHelper;

import utils.CircularImageView;
import utils.PreferenceManager;
import utils.SoundManager;
import utils.UiHelper;

/**
 * Launcher screen. Sets up the screen size, context and sounds the other screens read, starts the
 * ads and the shared rewarded video, and shows the player with buttons to every other screen.
 */
public class Activity_Dashbord extends BaseActivity implements View.OnClickListener {
    /** True while a free-die tap waits for the video to load behind loadingDialog. */
    static boolean showVideoWhenLoaded;
    /**
     * Static, so the one instance assigned in onCreate can be reached from other classes in this
     * package.
     */
    static RewardedVideoAd rewardedVideoAd;
    /**
     * Assigned only when a free-dice tap finds no video loaded.
     */
    Dialog loadingDialog;

    TextView nameText, diceText, diamondText;
    CircularImageView profilePicture;
    ImageView profileFrame;
    Button playButton, profileButton, achievementButton, settingButton, storeButton, freeDiceButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashbord);

        // Every screen scales its views through these, so they are set before any other opens.
        UiHelper.screenWidth = getResources().getDisplayMetrics().widthPixels;
        UiHelper.screenHeight = getResources().getDisplayMetrics().heightPixels;
        UiHelper.context = getApplicationContext();
        SoundManager.getInstance(getApplicationContext());

        // Ad setup waits on the result of PreferenceManager.checkOnline, which
        // MobileAdsInitCallback handles.
        PreferenceManager.checkOnline().subscribe(new MobileAdsInitCallback(this));
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(new DashboardVideoAdListener(this));
        // Loading starts at launch, so a video may already be ready when the free-dice button is
        // tapped.
        rewardedVideoAd.loadAd(getString(R.string.ins_ad_id), new AdRequest.Builder().build());

        nameText = findViewById(R.id.txt_user_name);
        diceText = findViewById(R.id.txt_total_dice);
        diamondText = findViewById(R.id.txt_total_diamond);
        profilePicture = findViewById(R.id.ic_profilePicture);
        profileFrame = findViewById(R.id.img_frame);
        playButton = findViewById(R.id.btn_play);
        profileButton = findViewById(R.id.btn_profile);
        achievementButton = findViewById(R.id.btn_achievement);
        settingButton = findViewById(R.id.btn_setting);
        storeButton = findViewById(R.id.btn_store);
        freeDiceButton = findViewById(R.id.btn_free_dice);

        playButton.setOnClickListener(this);
        profileButton.setOnClickListener(this);
        achievementButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        storeButton.setOnClickListener(this);
        freeDiceButton.setOnClickListener(this);
        // The diamond count acts as a button too; onClick sends it to the store.
        diamondText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap plays the click before it is routed.
        SoundManager.playClick();
        if (v == playButton) {
            startActivity(new Intent(this, PlayingActivity.class));
        } else if (v == profileButton) {
            startActivity(new Intent(this, Activity_Profile.class));
        } else if (v == achievementButton) {
            startActivity(new Intent(this, ActivityAchivement.class));
        } else if (v == settingButton) {
            startActivity(new Intent(this, Activity_Setteing.class));
        } else if (v == storeButton || v == diamondText) {
            // The diamond count opens the store on its diamond packs, the store button on dice.
            Intent intent = new Intent(this, Activity_Store.class);
            intent.putExtra("Diamond_userprofile", v == diamondText);
            startActivity(intent);
        } else if (v == freeDiceButton) {
            // A loaded video plays at once, and no dialog is shown.
            if (rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
            } else {
                // DashboardVideoAdListener shows the video once it loads while this dialog is up.
                loadingDialog = ProgressDialog.show(this, "", "Loading video...", true, true);
                showVideoWhenLoaded = true;
                rewardedVideoAd.loadAd(getString(R.string.ins_ad_id), new AdRequest.Builder().build());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityResumeHelper.onActivityResumed(this);
        // The game screen points the shared video at its own listener, so it is taken back here.
        rewardedVideoAd.setRewardedVideoAdListener(new DashboardVideoAdListener(this));

        nameText.setText(PreferenceManager.getUserName());
        // Concatenating with an empty string passes a String, because setText would treat an int
        // as a resource id.
        diceText.setText(PreferenceManager.getDice() + "");
        diamondText.setText(PreferenceManager.getDiamond() + "");
        // An empty stored path, or a stored file that is gone or unreadable, shows the default.
        Bitmap picture = PreferenceManager.getUserPicture().equals("") ? null
                : BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
        if (picture == null) {
            profilePicture.setImageResource(R.drawable.me4);
        } else {
            // Any stored image is stretched to 256 × 256 without filtering, so its aspect ratio is
            // not kept.
            profilePicture.setImageBitmap(Bitmap.createScaledBitmap(picture, 256, 256, false));
        }
        // The stored frame is used as a drawable resource id.
        profileFrame.setImageResource(PreferenceManager.getUserPictureFrame());
    }
}
