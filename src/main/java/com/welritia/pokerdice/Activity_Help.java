/*
 * Shows a help tutorial of sixteen full-screen images in a ViewPager and closes on Skip, Done, or
 * Next pressed once the last page is marked. The inner adapter builds one ImageView per page from
 * helpImages. onClick moves the pager one page at a time and keeps the onLastPage flag and the
 * visibility of Previous, Skip, Done and Next in step. onCreate binds the views, sets the adapter
 * at page 0 with Previous hidden, registers a page-change listener and then sizes the header and
 * buttons. The back key is swallowed, so only these buttons close the screen.
 */
package com.welritia.pokerdice;

import android.os.Bundle;
import android.os.SystemClock;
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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import utils.PreferenceManager;
import utils.SoundManager;
import utils.UiHelper;

public class Activity_Help extends BaseActivity implements View.OnClickListener {

	TextView doneButton;
	TextView skipButton;
	TextView nextButton;
	TextView previousButton;
	FrameLayout headerLayout;
	Button playNowButton;
	ViewPager viewPager;
	ImagePagerAdapter pagerAdapter;

	SoundManager soundPlayer;

	Animation buttonAnimation;

	/**
	 * Both the page order and the page count come from this array, so adding a drawable here adds
	 * a page.
	 */
	int[] helpImages = { R.drawable.help_1, R.drawable.help_2,
			R.drawable.help_3, R.drawable.help_4, R.drawable.help_5,
			R.drawable.help_6, R.drawable.help_7, R.drawable.help_8, 
			R.drawable.help_9, R.drawable.help_10, R.drawable.help_11,
			R.drawable.help_12, R.drawable.help_13, R.drawable.help_14,
			R.drawable.help_15, R.drawable.help_16 };

	/**
	 * Set when Next is pressed from the last image and cleared by Previous; while it is set, Next
	 * finishes the screen.
	 */
	boolean onLastPage = false;

	public class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return helpImages.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page's ImageView itself as the key, so a plain identity
			// check matches it.
			return view == object;

		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);

		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			ImageView img = new ImageView(getApplicationContext());
			
			img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// CENTER_CROP fills the page and trims whichever sides overflow, keeping the image's
			// proportions.
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			img.setImageResource(helpImages[position]);

			container.addView(img, 0);
			return img;
		}

	}

	private void layoutViews() {

		int headerHeight = UiHelper.scaleHeight(93);
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
		headerLayout.setLayoutParams(headerParams);

		// Both sides use the height scale, so the arrow stays square on any screen.
		int previousWidth = UiHelper.scaleHeight(92);
		int previousHeight = UiHelper.scaleHeight(92);
		FrameLayout.LayoutParams privousParams = new FrameLayout.LayoutParams(
				previousWidth, previousHeight);
		previousButton.setLayoutParams(privousParams);

		int buttonWidth = UiHelper.scaleWidth(160);
		// The height keeps the 160:60 button shape: a scaled width of 320 gives 120.
		int buttonHeight = (buttonWidth * 60) / 160;
		FrameLayout.LayoutParams donebuttonParams = new FrameLayout.LayoutParams(
				buttonWidth, buttonHeight, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		donebuttonParams.rightMargin = UiHelper.scaleWidth(20);
		doneButton.setLayoutParams(donebuttonParams);
		doneButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				UiHelper.scaleHeight(32));
		doneButton.setTypeface(UiHelper.defaultFont);
		doneButton.setGravity(Gravity.CENTER);
		doneButton.setLayoutParams(donebuttonParams);

		FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(
				buttonWidth, buttonHeight, Gravity.CENTER);
		skipButton.setLayoutParams(skipParams);
		skipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				UiHelper.scaleHeight(32));
		skipButton.setTypeface(UiHelper.defaultFont);
		skipButton.setGravity(Gravity.CENTER);
		skipButton.setLayoutParams(skipParams);

		int nextWidth = UiHelper.scaleHeight(92);
		int nextHeight = UiHelper.scaleHeight(92);
		FrameLayout.LayoutParams nextParams = new FrameLayout.LayoutParams(
				nextWidth, nextHeight, Gravity.RIGHT);
		nextButton.setLayoutParams(nextParams);

		int aspectPercent = (UiHelper.screenHeight * 100) / UiHelper.screenWidth;

		int playNowHeight = UiHelper.scaleHeight(80);
		// The width is 2.5 times the height: a scaled height of 80 gives 200.
		int playNowWidth = (playNowHeight * 200) / 80;
		FrameLayout.LayoutParams play_nowParams = new FrameLayout.LayoutParams(
				playNowWidth, playNowHeight, Gravity.CENTER);
		play_nowParams.topMargin = UiHelper.scaleHeight(150);
		playNowButton.setLayoutParams(play_nowParams);

		FrameLayout.LayoutParams viewPagerParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		viewPager.setLayoutParams(viewPagerParams);
	}

	private void findViews() {

		viewPager = findViewById(R.id.viewpager1);
		headerLayout = findViewById(R.id.layout_header);
		previousButton = findViewById(R.id.privies);
		skipButton = findViewById(R.id.skip);
		doneButton = findViewById(R.id.done);
		nextButton = findViewById(R.id.next);
		playNowButton = findViewById(R.id.playnow);
		previousButton.setOnClickListener(this);
		skipButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		playNowButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == previousButton) {
			SoundManager.playClick();
			// The target index is computed before moving, so reaching page 0 can hide Previous
			// below.
			int currentItem = viewPager.getCurrentItem() - 1;
			onLastPage = false;
			previousButton.startAnimation(buttonAnimation);
			nextButton.setBackgroundResource(R.drawable.ic_next);
			viewPager.setCurrentItem(currentItem);
			skipButton.setVisibility(View.VISIBLE);
			doneButton.setVisibility(View.GONE);
			if (currentItem == 0)
				previousButton.setVisibility(View.GONE);
		} else if (v == nextButton) {
			SoundManager.playClick();
			nextButton.startAnimation(buttonAnimation);
			if (onLastPage) {
				finish();
			} else {
				// From the last image, at index 15, the target becomes 16, which equals the array
				// length. The check below then marks the last page, swaps Skip for Done and hides
				// Next; on earlier pages it stays false.
				int currentItem = viewPager.getCurrentItem() + 1;
				previousButton.setVisibility(View.VISIBLE);
				viewPager.setCurrentItem(currentItem);
				if (helpImages.length <= currentItem) {
					onLastPage = true;
					skipButton.setVisibility(View.GONE);
					doneButton.setVisibility(View.VISIBLE);
					nextButton.setVisibility(View.GONE);
				}
			}
		} else if (v == skipButton) {
			skipButton.startAnimation(buttonAnimation);
			SoundManager.playClick();
			finish();
		} else if (v == doneButton) {
			SoundManager.playClick();
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		findViews();
		// When tracking is on, the moment this screen opened is stored in UiHelper as elapsed time
		// since boot.
		if (PreferenceManager.isTracking()) {
			UiHelper.timestamp = SystemClock.elapsedRealtime();
		}
		buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.buttonpress);
		soundPlayer = new SoundManager(getApplicationContext());
		pagerAdapter = new ImagePagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		previousButton.setVisibility(View.GONE);
		viewPager.getCurrentItem();
		viewPager.setOnPageChangeListener(new HelpPageChangeListener(this));

		// Runs last, after findViews has bound every view it sizes.
		layoutViews();
	}

	@Override
	public void onBackPressed() {

	}

}
