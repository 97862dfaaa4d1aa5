/*
 * Shows the end-of-game screen (both scores, both names and avatars, a trophy and a win or loss
 * line) and records the finished game in the stored statistics. onCreate sets restored before
 * calling findViews, because findViews updates the counters, the average and the best score only
 * on a fresh screen. It then reads the winner and both scores from the launching intent, picks the
 * trophy and text, and calls layoutViews to size every view. The score labels come from
 * PlayingActivity's static scores, while the trophy choice uses the intent extras. Exit and
 * Rematch both finish this screen, and Rematch first starts a new PlayingActivity.
 */
package com.welritia.pokerdice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import helpers.ActivityResumeHelper;

import utils.CircularImageView;
import utils.Logger;
import utils.PreferenceManager;
import utils.SoundManager;
import utils.UiHelper;

public class Activity_GameResult extends BaseActivity implements
		View.OnClickListener {

	Button rematchButton;
	Button exitButton;

	TextView resultText;
	CircularImageView playerAvatar;
	ImageView playerFrame, divider;

	/**
	 * Scores read from the launching intent in onCreate; they decide the trophy and text, not the
	 * score labels.
	 */
	int oppScore, playerScore;
	ImageView oppTrophy;
	ImageView playerTrophy;

	SoundManager soundPlayer;
	Animation buttonAnimation;
	TextView yourScoreText;
	TextView oppNameText;
	TextView playerName;
	TextView oppScoreText;
	ImageView oppFrame;
	CircularImageView oppAvatar;

	LinearLayout profileLayout;
	/**
	 * Taken from the intent's "isPlayer" extra; it stays false until onCreate reads it.
	 */
	boolean playerWon = false;

	private static String TAG = "Activity_GameResult";

	UiHelper uiHelper = UiHelper.getInstance();
	int totalScore, gamesPlayed, averageScore;
	/**
	 * True when onCreate received saved state; findViews checks it so the same game is not counted
	 * twice.
	 */
	boolean restored;

	/**
	 * Sizes every view in pixels with UiHelper's scale helpers, so it must run after findViews has
	 * bound them.
	 */
	private void layoutViews() {
		// The display size is written to UiHelper's shared fields before any scaling below.
		UiHelper.screenWidth = getResources().getDisplayMetrics().widthPixels;
		UiHelper.screenHeight = getResources().getDisplayMetrics().heightPixels;

		FrameLayout.LayoutParams resultParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		resultParams.topMargin = UiHelper.scaleHeight(120);
		resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				UiHelper.scaleHeight(70));
		// Text sizes here are given in raw pixels, so they follow the same scaled height as the
		// margins.
		resultText.setLayoutParams(resultParams);

		FrameLayout.LayoutParams profileParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		profileParams.topMargin = UiHelper.scaleHeight(20);
		profileLayout.setLayoutParams(profileParams);

		playerName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				UiHelper.scaleHeight(35));
		playerName.setTypeface(UiHelper.defaultFont);

		// Frame (300) and avatar (210) both use the width scale, so their ratio stays fixed on any
		// screen.
		int playerFrameSize = UiHelper.scaleWidth(300);
		FrameLayout.LayoutParams playerFrameParams = new FrameLayout.LayoutParams(playerFrameSize,
				playerFrameSize, Gravity.CENTER);
		playerFrame.setLayoutParams(playerFrameParams);

		int playerAvatarSize = UiHelper.scaleWidth(210);
		FrameLayout.LayoutParams playerAvatarParams = new FrameLayout.LayoutParams(playerAvatarSize,
				playerAvatarSize, Gravity.CENTER);
		playerAvatar.setLayoutParams(playerAvatarParams);

		LinearLayout.LayoutParams playersScoreParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		playersScoreParams.topMargin = UiHelper.scaleHeight(20);
		playersScoreParams.gravity = Gravity.CENTER;
		yourScoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				UiHelper.scaleHeight(60));
		yourScoreText.setTypeface(UiHelper.defaultFont);
		yourScoreText.setLayoutParams(playersScoreParams);

		int dividerWidth = UiHelper.scaleWidth(2);
		// The divider keeps a 2:347 shape: a scaled width of 2 pixels gives a height of 347.
		int dividerHeight = (dividerWidth * 347) / 2;
		FrameLayout.LayoutParams dividerParams = new FrameLayout.LayoutParams(
				dividerWidth, dividerHeight);
		dividerParams.gravity = Gravity.CENTER;
		divider.setLayoutParams(dividerParams);

		oppNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				UiHelper.scaleHeight(35));
		oppNameText.setTypeface(UiHelper.defaultFont);

		int oppFrameSize = UiHelper.scaleWidth(300);
		FrameLayout.LayoutParams oppFrameParams = new FrameLayout.LayoutParams(oppFrameSize,
				oppFrameSize, Gravity.CENTER);
		oppFrame.setLayoutParams(oppFrameParams);

		int oppAvatarSize = UiHelper.scaleWidth(200);
		FrameLayout.LayoutParams oppAvatarParams = new FrameLayout.LayoutParams(oppAvatarSize,
				oppAvatarSize, Gravity.CENTER);
		oppAvatar.setLayoutParams(oppAvatarParams);

		LinearLayout.LayoutParams oppScoreParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		oppScoreParams.topMargin = UiHelper.scaleHeight(20);
		oppScoreParams.gravity = Gravity.CENTER;
		oppScoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				UiHelper.scaleHeight(60));
		oppScoreText.setTypeface(UiHelper.defaultFont);
		oppScoreText.setLayoutParams(oppScoreParams);

		int rematchWidth = UiHelper.scaleWidth(250);
		// The height keeps the 250:75 button shape: a scaled width of 500 gives 150, and integer
		// division rounds down.
		int rematchHeight = (rematchWidth * 75) / 250;
		LinearLayout.LayoutParams rematchParams = new LinearLayout.LayoutParams(
				rematchWidth, rematchHeight);
		rematchParams.leftMargin = UiHelper.scaleWidth(20);

		rematchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper
				.scaleHeight(35));
		rematchButton.setTypeface(UiHelper.defaultFont);
		rematchButton.setLayoutParams(rematchParams);

		int exitWidth = UiHelper.scaleWidth(250);
		int exitHeight = (exitWidth * 75) / 250;
		LinearLayout.LayoutParams exitParams = new LinearLayout.LayoutParams(
				exitWidth, exitHeight);
		exitParams.rightMargin = UiHelper.scaleWidth(20);

		exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper
				.scaleHeight(35));
		exitButton.setTypeface(UiHelper.defaultFont);
		exitButton.setLayoutParams(exitParams);
	}

	/**
	 * Besides binding views, this records the finished game in the stored statistics, so each new
	 * screen counts one more game; one recreated from saved state counts none.
	 */
	private void findViews() {
		

		exitButton = findViewById(R.id.img_exit);
		resultText = findViewById(R.id.text_result);
		yourScoreText = findViewById(R.id.yourscore);
		playerName = findViewById(R.id.name);
		oppNameText = findViewById(R.id.Opp_name);
		divider = findViewById(R.id.divider5);
		
		oppTrophy = findViewById(R.id.img_oppo_wintrophy);
		playerTrophy = findViewById(R.id.img_user_wintrophy);
		oppScoreText = findViewById(R.id.Opp_score);

		playerFrame = findViewById(R.id.ic_Frame);
		playerAvatar = findViewById(R.id.ic_profilePicture);
		oppFrame = findViewById(R.id.Opp_ic_Frame);
		oppAvatar = findViewById(R.id.Opp_ic_profilePicture);

		resultText.setTypeface(UiHelper.defaultFont);
		yourScoreText.setTypeface(UiHelper.defaultFont);
		playerName.setTypeface(UiHelper.defaultFont);
		oppNameText.setTypeface(UiHelper.defaultFont);

		rematchButton = findViewById(R.id.rematch);
		rematchButton.setTypeface(UiHelper.defaultFont);
		profileLayout = findViewById(R.id.layout_profile);
		oppScoreText = findViewById(R.id.Opp_score);
		exitButton.setOnClickListener(this);
		rematchButton.setOnClickListener(this);
		yourScoreText.setText(PlayingActivity.playerScore + "");
		oppScoreText.setText(PlayingActivity.opponentScore + "");

		// A screen recreated from saved state (say, after a configuration change) has counted
		// this game already.
		if (!restored) {
			// The thresholds overlap, so a score of 300 raises both the 200 counter and the 300
			// counter.
			if (PlayingActivity.playerScore >= 200) {
				PreferenceManager.setDoubleCenturyCount(PreferenceManager.getDoubleCenturyCount() + 1);
			}

			if (PlayingActivity.playerScore >= 300) {
				PreferenceManager.setTripleCenturyCount(PreferenceManager.getTripleCenturyCount() + 1);
			}

			// The game counter and the running total are raised first, so the average below
			// includes this game.
			PreferenceManager.setGameCounter(PreferenceManager.getGameCounter() + 1);
			PreferenceManager.setTotal(PreferenceManager.getTotal() + PlayingActivity.playerScore);
			totalScore = PreferenceManager.getTotal();
			gamesPlayed = PreferenceManager.getGameCounter();
			// gamesPlayed was just raised by one, so it is at least 1 when the stored count was not
			// negative. Integer division truncates: a total of 750 over 4 games stores 187.
			averageScore = totalScore / gamesPlayed;
			Log.e(TAG, "findViewById: b--->>" + totalScore + "  c--->>" + gamesPlayed + "   a------->" + averageScore);
			PreferenceManager.setAvgTotalValue(averageScore);
		
			// This game's score is stored as the latest value and then compared with the best.
			// With a stored best of 250 and a score of 280, the best becomes 280; a score equal to
			// the best leaves it unchanged.
			PreferenceManager.setTotalValue(PlayingActivity.playerScore);
			Log.e(TAG, "onCreate: maximumvaluefind  MainActivity.user_total_score---->>>" + PlayingActivity.playerScore + " PreferenceManager.getMaximumValue() --->> " + PreferenceManager.getMaximumValue()
					+ "  PreferenceManager.getTotalValue()--->>  " + PreferenceManager.getTotalValue());
			if (PreferenceManager.getTotalValue() > PreferenceManager.getMaximumValue()) {
				Log.e(TAG, "onCreate: maximumvaluefind  MainActivity.user_total_score 11111"
						+ " ---->>>" + PlayingActivity.playerScore);
				PreferenceManager.setMaximumValue(PlayingActivity.playerScore);
			
			}
		}
		// Names are set on every creation, restored or not.
		playerName.setText(PreferenceManager.getUserName());
		oppNameText.setText(PreferenceManager.getUserNameOppo());

	}

	@Override
	public void onBackPressed() {
		exitButton.startAnimation(buttonAnimation);
		SoundManager.playClick();
		finish();
	}

	@Override
	public void onClick(View v) {		
		// Clicks are matched by identity against the two bound buttons; any other view does
		// nothing.
		if (v == exitButton) {
			SoundManager.playClick();
			Logger.log("Gameresult na Resume ma avi gyu");
			finish();
			// Called right after finish, so closing has no enter animation and slides this screen
			// out to the right.
			overridePendingTransition(0, android.R.anim.slide_out_right);
		} else if (v == rematchButton) {
			SoundManager.playClick();
			// The new game starts before this screen finishes, so the result screen does not stay
			// behind it in the back stack.
			startActivity(new Intent(this, PlayingActivity.class));
			finish();
			overridePendingTransition(0, android.R.anim.slide_out_right);
		}

	}

	/**
	 * Static handler that this screen hands to UiHelper on each resume.
	 */
	public static Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log("GameResuslt onCreate ma avi gyu.");
		setContentView(R.layout.activity_gameresult);
		buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.buttonpress);
		soundPlayer = SoundManager.getInstance(getApplicationContext());
		// Must be set before findViews, which reads it.
		restored = savedInstanceState != null;
		findViews();
		// The launching intent must carry extras; a missing int key reads as 0 and a missing
		// boolean as false.
		playerWon = getIntent().getExtras().getBoolean("isPlayer");
		playerScore = getIntent().getExtras().getInt("playerscore");
		oppScore = getIntent().getExtras().getInt("Oppo_score");

		// When playerWon is true but the player did not score higher, neither trophy nor text is
		// set, and the layout's own text stays.
		if (playerWon) {
			if (oppScore < playerScore) {
				playerTrophy.setVisibility(View.VISIBLE);
				resultText.setText("You Won!");
			}
		} else {

			// Any game not marked as won shows the opponent's trophy and the loss text, whatever
			// the scores.
			oppTrophy.setVisibility(View.VISIBLE);
			Log.e(TAG, "findViewById: oppoScore ->  " + oppScore + "  playerScore--> " + playerScore);
			resultText.setText("You Lost!");
		}
		// Runs after every view is bound and the result text is set.
		layoutViews();

		// An empty stored path means no picture was chosen, so the bundled default image is shown.
		if (PreferenceManager.getUserPicture().equals("")) {
			playerAvatar.setImageResource(R.drawable.me4);
		} else {

			Bitmap uPic = BitmapFactory
					.decodeFile(PreferenceManager.getUserPicture());

			// A file that is gone or unreadable shows the default. Otherwise the picture is forced
			// to 256 by 256 without filtering, whatever its original shape.
			if (uPic == null) {
				playerAvatar.setImageResource(R.drawable.me4);
			} else {
				Bitmap bitmap = Bitmap.createScaledBitmap(uPic, 256, 256, false);

				playerAvatar.setImageBitmap(bitmap);
				uiHelper.encodeBitmap(bitmap);
			}
		}
		// The stored opponent picture must parse as an integer drawable id; non-numeric text
		// throws NumberFormatException here.
		oppAvatar.setImageResource(Integer.parseInt(PreferenceManager.getUserPictureOppo()));
		playerFrame.setImageResource(PreferenceManager.getUserPictureFrame());

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume makes this class's static handler UiHelper's current one, replacing whatever
		// the previous screen set.
		UiHelper.handler = handler;
		ActivityResumeHelper.onActivityResumed(this);
	}
}
