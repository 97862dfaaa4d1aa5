/*
 * Lets the player switch music, game sound, vibration and push notifications, and opens help,
 * terms, privacy and feedback. findViews reads each stored flag ("1" means on) into its toggle's
 * selected state and icon. Each toggle click flips that state, writes the matching flag and swaps
 * the icon together, so all three stay in step. Clicks within half a second of the last accepted
 * one are dropped. Terms, privacy and feedback wait on an online check whose callbacks receive
 * this activity, and onResume hands the static handler to UiHelper.
 */
package com.welritia.pokerdice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import helpers.ActivityResumeHelper;

import utils.Logger;
import utils.MusicPlayer;
import utils.PreferenceManager;
import utils.SoundManager;
import utils.UiHelper;

public class Activity_Setteing extends BaseActivity implements View.OnClickListener {
	private static String TAG = "Activity_Setteing";
	public static Handler handler;
	SoundManager soundPlayer;
	ImageView headerImage, divider1, divider2, privacyButton, termsButton,
			helpButton, feedbackButton, vibrationToggle;
	CheckBox musicToggle, soundToggle, pushToggle;
	String termsUrl = "https://www.dicegames.example/Terms-and-conditions";
	String privacyUrl = "https://www.dicegames.example/privacy-policy";
	ImageView closeButton;
	TextView versionText, titleText;
	Animation buttonAnimation;
	/**
	 * Time since boot of the last accepted click; starting at 0 lets the first click through.
	 */
	Long lastClickTime = 0L;

	private void findViews() {

		privacyButton = findViewById(R.id.imgPrivacySetting);
		termsButton = findViewById(R.id.imgTermsSetting);
		divider2 = findViewById(R.id.divider2);
		feedbackButton = findViewById(R.id.imgFeedBackSetting);
		helpButton = findViewById(R.id.imgHelpSetting);
		divider1 = findViewById(R.id.divider1);

		pushToggle = findViewById(R.id.imgPushSetting);
		vibrationToggle = findViewById(R.id.imgVibrationSetting);
		soundToggle = findViewById(R.id.imgSoundSetting);
		versionText = findViewById(R.id.version);
		titleText = findViewById(R.id.txt_setting_title);
		closeButton = findViewById(R.id.close);
		headerImage = findViewById(R.id.layout_header_setting);

		musicToggle = findViewById(R.id.imgMusicSetting);

		versionText.setText("3.5");

		// Any stored value other than "1" shows music as off.
		if (PreferenceManager.getMusic().equals("1")) {
			musicToggle.setSelected(true);
			musicToggle.setBackgroundResource(R.drawable.musicon);
		} else {
			musicToggle.setSelected(false);
			musicToggle.setBackgroundResource(R.drawable.musicoff);
		}

		if (PreferenceManager.getGameSound().equals("1")) {
			soundToggle.setSelected(true);
			soundToggle.setBackgroundResource(R.drawable.icn_sound_enable);
		} else {
			soundToggle.setSelected(false);
			soundToggle.setBackgroundResource(R.drawable.icn_sound_disable);
		}

		if (PreferenceManager.getVibration().equals("1")) {
			vibrationToggle.setSelected(true);
			vibrationToggle.setBackgroundResource(R.drawable.icn_vibration_enable);
		} else {
			vibrationToggle.setSelected(false);
			vibrationToggle.setBackgroundResource(R.drawable.icn_vibration_disable);
		}

		if (PreferenceManager.getPushNotification().equals("1")) {
			pushToggle.setSelected(true);
			pushToggle.setBackgroundResource(R.drawable.icn_push_enable);
		} else {
			pushToggle.setSelected(false);
			pushToggle.setBackgroundResource(R.drawable.icn_push_disable);
		}

	}

	private void setListeners() {
		privacyButton.setOnClickListener(this);
		termsButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		pushToggle.setOnClickListener(this);
		vibrationToggle.setOnClickListener(this);
		soundToggle.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		musicToggle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Checking if Clicked 500ms after
		if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();
		// Every accepted click, close included, plays the press animation and the click sound
		// before its action.
		v.startAnimation(buttonAnimation);
		SoundManager.playClick();
		Logger.log(TAG, "Clilckk after-----------------------");

		if (v == closeButton) {
			finish();
			Logger.log(TAG, "_ShowLoder Activity_Setting Clickclose");
		} else if (v == termsButton) {
			// Terms, privacy and feedback first check in the background whether the device is online;
			// the callback, given this activity, acts on the answer.
			PreferenceManager.checkOnline().subscribe(new SettingsOpenTermsCallback(this));
		} else if (v == helpButton) {
			// Help opens on top of settings, which stays in the back stack until help closes
			// through its own buttons.
			startActivity(new Intent(Activity_Setteing.this, Activity_Help.class));
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		} else if (v == privacyButton) {
			PreferenceManager.checkOnline().subscribe(new SettingsOpenPrivacyCallback(this));
		} else if (v == feedbackButton) {
			PreferenceManager.checkOnline().subscribe(new SettingsFeedbackEmailCallback(this));

		} else if (v == soundToggle) {
			// The view's selected state, not the stored flag, picks the branch; findViews made the
			// two equal when the screen opened.
			if (soundToggle.isSelected()) {

				PreferenceManager.setGameSound("0");
				soundToggle.setSelected(false);
				soundToggle.setBackgroundResource(R.drawable.icn_sound_disable);
			} else {

				PreferenceManager.setGameSound("1");
				soundToggle.setSelected(true);
				soundToggle.setBackgroundResource(R.drawable.icn_sound_enable);
			}
		} else if (v == musicToggle) {
			if (musicToggle.isSelected()) {
				musicToggle.setSelected(false);
				PreferenceManager.setMusic("0");
				musicToggle.setBackgroundResource(R.drawable.musicoff);

				// Music stops at once when switched off and starts again through the application
				// context when switched on.
				MusicPlayer.pause();

			} else {
				musicToggle.setSelected(true);
				PreferenceManager.setMusic("1");
				musicToggle.setBackgroundResource(R.drawable.musicon);
				MusicPlayer.play(getApplicationContext());
			}
		} else if (v == vibrationToggle) {
			if (vibrationToggle.isSelected()) {
				vibrationToggle.setSelected(false);
				PreferenceManager.setVibration("0");
				vibrationToggle
						.setBackgroundResource(R.drawable.icn_vibration_disable);
			} else {

				PreferenceManager.setVibration("1");
				vibrationToggle.setSelected(true);
				vibrationToggle
						.setBackgroundResource(R.drawable.icn_vibration_enable);
			}
		} else if (v == pushToggle) {
			if (pushToggle.isSelected()) {
				pushToggle.setSelected(false);
				PreferenceManager.setPushNotification("0");
				pushToggle.setBackgroundResource(R.drawable.icn_push_disable);

			} else {

				PreferenceManager.setPushNotification("1");
				pushToggle.setSelected(true);

				pushToggle.setBackgroundResource(R.drawable.icn_push_enable);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		findViews();
		Logger.log(TAG, "_ShowLoder Activity_Setting Oncreate");
		// Listeners are attached only after findViews has bound every view.
		setListeners();
		soundPlayer = SoundManager.getInstance(getApplicationContext());
		buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.buttonpress);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume makes this class's static handler the one UiHelper uses.
		UiHelper.handler = handler;
		ActivityResumeHelper.onActivityResumed(this);
		Logger.log("FFFFFFFFFFFFFFFFFFFFF   setting resume");
	}

}
