/*
 * Runs the screen where the player browses frames and dice priced in diamonds, split into two tabs
 * that showFrameCollection and showDiceCollection switch between. onCreate first builds catalogue
 * lists of the frame and dice designs the player does not own yet, then findViews hands those
 * lists to two four-column grid adapters, then refreshActiveFrames and refreshActiveDice lay out
 * the owned items in horizontal rows, and finally the intent extras "frame" and "dice" pick the
 * starting tab. Ownership comes from PreferenceManager's active frame and dice lists, and the
 * selected frame and die are matched by drawable id against getUserPictureFrame and getActiveDice.
 * Tapping an owned item opens showFrameDialog or showDiceDialog with isActive true. Sizes come
 * from UiHelper.scaleWidth and scaleHeight and are applied as raw pixel values.
 */
package com.welritia.pokerdice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import me.grantland.widget.AutofitTextView;

import org.json.JSONException;
import org.json.JSONObject;

import helpers.ActivityResumeHelper;
import utils.Logger;
import utils.PreferenceManager;
import utils.SoundManager;
import utils.UiHelper;

/**
 * Implements OnClickListener so that the back text, the leaderboard button and the two tab icons
 * can all register this activity as their listener; onClick tells them apart by comparing the view
 * reference with the fields.
 */
public class Activity_DiamondDiceCollection extends BaseActivity implements OnClickListener{
	

	/**
	 * Grid of frames not yet owned, bound to frameAdapter over frameItems in findViews.
	 */
	private RecyclerView frameRecycler;
	private RecyclerView.LayoutManager frameLayoutManager;
	/**
	 * Grid of dice not yet owned, bound to diceAdapter over diceItems in findViews.
	 */
	private RecyclerView diceRecycler;
	private RecyclerView.LayoutManager diceLayoutManager;
	
    FrameAdapter frameAdapter;
    DiceAdapter diceAdapter;

	TextView userNameText,priceText,currentXpText,needXpText,levelText,needXpTitleText;
	ImageView userPicture,frameImage;
	SeekBar loadingSlider;
	Button leaderboardButton;
	Button sendToAllButton;
	Animation leaderboardAnimation;
	/**
	 * Static, so it outlives any one instance; onResume copies it into UiHelper.handler each time
	 * this screen comes to the front.
	 */
	public static Handler handler;
	ListView giftList;
	/**
	 * Static and shared across instances; showDiceCollection and applyLayoutParams dismiss it when
	 * it is non-null, so a dialog stored here is closed on a tab switch to dice and during layout
	 * setup.
	 */
	public static Dialog currentDialog;
	/**
	 * Several of these fields, activeFrameTitle in particular, are first bound to views of the
	 * activity layout in findViews and then reassigned to views inside each inflated row by the
	 * refresh and add methods, so after a refresh they point at the last row built.
	 */
	TextView titleText,backText,activeFrameText,activeDiceText,lockFrameTitle,
	frameCollectionTitle,diceNameText,myFrameTitle,diamondText,activeFrameTitle,lockDiceTitle,
	diamondCountText,yourDiceTitle;
	private TextView activeDiceTitle;
	LinearLayout headerLayout,diceLayout,frameLayout,achievementLayout,giftLayout,
	mainLayout,profileLayout,profileDescriptionLayout,diceActivityLayout,dimondPriceLayout,featureDiceLayout;
	/**
	 * activeFrameImage and lockFrameImage are reassigned the same way per inflated row, and
	 * activeDiceImage is the header view set from PreferenceManager.getActiveDice() in onCreate.
	 */
	ImageView diceTabIcon,frameTabIcon,activeRingImage,activeFrameImage,diceImage,activeDiceImage,
	profilePicture,profileFrame,lockFrameImage,lockDiceImage;
	HorizontalScrollView frameActiveScroll,activeScoreScroll;
	FrameLayout starAnimationLayout,dialogMain,continueLayout,dialogHeader;
	Timer timer;
	SoundManager soundManager;
	/**
	 * Created empty in onCreate; nothing in this class fills it.
	 */
	ArrayList<HashMap<String, Object>> hashMapList;
	/**
	 * Catalogue of frames not owned yet; must be built before findViews because FrameAdapter keeps
	 * this list reference rather than a copy.
	 */
	List<FrameItem> frameItems;
	/**
	 * Catalogue of dice not owned yet; DiceAdapter keeps this list reference, and
	 * addActiveDiceView indexes into it with selectedDiceIndex.
	 */
	List<DiceItem>	diceItems;
	/**
	 * Log tag used by Logger.log and Log.e calls in this class.
	 */
	private static String TAG ="Activity_Award";
	/**
	 * Scratch references to views inside the most recently inflated row; each row inflation
	 * overwrites them.
	 */
	LinearLayout frameItemLayout,activeFrameRow,frameIconLayout,diceIconLayout,
				 activeDiceLayout,iconLayout
				 ;
	Context activityContext;
	NestedScrollView diceScroll;

	NestedScrollView frameScroll;
	/**
	 * Starts false and is not changed by the code here.
	 */
	boolean pendingRefresh =false;
	UiHelper uiHelper = UiHelper.getInstance();

	LinearLayout activeFrameLayout;
	
	/**
	 * Read from the intent extras in onCreate; when both are true the frame tab wins, because the
	 * dice branch is an else-if.
	 */
	boolean showFrames =false;
	boolean showDice =false;
	/**
	 * Ten slots filled in findViews from ids named star_animation_1 through star_animation_10; a
	 * slot stays null when the layout has no view with that id.
	 */
	ImageView[] starImages = new ImageView[10];
	TranslateAnimation[] translateAnim = new TranslateAnimation[10];
	RotateAnimation[] rotateAnim = new RotateAnimation[10];
	private TextView feedNotificationText;
	/**
	 * Index into diceItems; addActiveDiceView reads diceItems.get(selectedDiceIndex) for logging,
	 * so it must be below diceItems.size() when that runs.
	 */
	int selectedDiceIndex =0;
	/**
	 * Set to SystemClock.elapsedRealtime() when the leaderboard button is tapped; that clock
	 * counts milliseconds since boot, including deep sleep.
	 */
	long clickTime=0;
	/**
	 * Static values shared with any code that reads this class's fields directly; none of them is
	 * assigned in this class.
	 */
	public static long lastElapsed;
    public static long lastInterval;
    public static long remainingDiamonds, remainingDice, spentDiamonds;

    /**
     * Builds diceItems from three parallel lists, where index i in the image, name and price lists
     * describes one design. Only designs whose drawable id is absent from the stored owned dice
     * list are kept, so the result holds zero to ten items in catalogue order. Example: if the
     * owned list holds rainbow_1, index 1 is skipped and diceItems starts Leopard 19, Blue 49,
     * Beach-Bail 49.
     */
    private void createDiceItems() {
		
		// The three lists must stay the same length and in the same order, since the loop reads
		// the same index from each; any reorder pairs a picture with the wrong name or price.
		List<Integer> dice_imageid = Arrays.asList(
				R.drawable.tiger_1, 
				R.drawable.rainbow_1, 
				R.drawable.darkblue_1, 
				R.drawable.clorfull_1, 
				R.drawable.silver_1,
				R.drawable.heart_1,
				R.drawable.pink_1,
				R.drawable.bhut_1,

				R.drawable.jaguar_1,
				R.drawable.roman_1,
				R.drawable.black_1,
				R.drawable.blue_1
		);
		
		List<String> dice_text = Arrays.asList(
				"Leopard", "Rainbow" , "Blue" , "Beach-Bail" , "Spades","Heart",
				"Pink", "Skull Bones","Tiger","Roman","Black","Sun"
		);
		
		List<Integer> dice_price = Arrays.asList(
				19,  
				49,
				49,
				49,
				99,
				99,
				99,
				149,
				151,
				199,
				249,
				299
		);
		
		// A new list is made on each call, so an adapter built earlier over the old list does not
		// see it.
		diceItems =new ArrayList<DiceItem>();
		
		// Only the first ten dice designs are offered in the collection
		for(int i=0; i<10; i++){
			
			// isActiveDice reads the stored list again on every call, so this loop loads it once
			// per design.
			if (!isActiveDice(dice_imageid.get(i))) {
				DiceItem dice_item = new DiceItem(dice_text.get(i), dice_imageid.get(i),
						dice_price.get(i));
				diceItems.add(dice_item);
			}
		}
	}

    /**
     * Builds frameItems the same way as createDiceItems, with nine frame designs and none capped
     * by a fixed count. The loop bound is frame_text.size(), so frame_imageid and frame_price need
     * at least as many entries or get throws IndexOutOfBoundsException.
     */
    private void createFrameItems() {
		// Parallel with frame_text and frame_price: index i in each list describes the same frame.
		List<Integer> frame_imageid = Arrays.asList(
				R.drawable.frame_7, 
				R.drawable.frame_10,
				R.drawable.frame_1,
				R.drawable.frame_9, 
				R.drawable.frame_5,
				R.drawable.frame_8,
				R.drawable.frame_2,

				R.drawable.frame_3,
				R.drawable.frame_6
		);
		List<String> frame_text = Arrays.asList(
				"Fancy Crown", "Simple Crown" , "Hand To Hand" , "Multi Cubes" , "Golden Feather",
				"Rose & Love", "King Crown" , "Catty Crown" , "Champion"
		);
		
		List<Integer> frame_price = Arrays.asList(
				49,  
				49,
				99,  
				99,  
				149,
			    151,
				199,
				249,
				299
				
		);
		
		// A new list on each call, like diceItems; adapters built before a second call keep the
		// old one.
		frameItems =new ArrayList<FrameItem>();
		
		
		for(int i=0; i<frame_text.size(); i++){
			// Frames already in PreferenceManager.getActiveFrames(), matched by drawable id, are
			// left out of the catalogue.
			if(!isActiveFrame(frame_imageid.get(i)) ){
			FrameItem frame_item = new FrameItem(frame_text.get(i), frame_imageid.get(i),
					frame_price.get(i));
			frameItems.add(frame_item);
			}
		}
	}
    
	
	   
		/**
		 * Immutable value for one dice design: display name, drawable resource id and price in
		 * diamonds. Its JSON form uses the keys "nameDice", "imageIdDice" and "priceDice", which
		 * differ from FrameItem's keys, so the two kinds cannot be parsed with each other's
		 * fromJson.
		 */
		public static class DiceItem {
	        private int imageId;
	        private String name;
	        private int price;

	        /**
	         * Argument order is name, image id, price, which differs from the field order above.
	         */
	        public DiceItem(String name, int imageId, int price ) {
	            this.name = name;
	            this.imageId = imageId;
	            this.price = price;
	        }

	        public int getImageId() {
	            return imageId;
	        }

	        public String getName() {
	            return name;
	        }

	        public int getPrice() {
	            return price;
	        }
	       

	        /**
	         * Returns the JSON text from toJson, so concatenating or logging an item prints its
	         * JSON.
	         */
	        @Override
	        public String toString() {
	            return DiceItem.toJson(this);
	        }

	        /**
	         * Writes the three fields under the dice-specific keys. If put throws, the stack trace
	         * is printed and the JSON holding whatever keys were already set is returned.
	         */
	        public static String toJson(DiceItem diceItem) {
	            JSONObject obj = new JSONObject();

	            try {
	                obj.put("nameDice", diceItem.getName());
	                obj.put("imageIdDice", diceItem.getImageId());
	                obj.put("priceDice", diceItem.getPrice());
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }

	            return obj.toString();
	        }

	        /**
	         * Parses text made by toJson. A missing name gives null, a missing image id gives 0
	         * and a missing price gives -1. Text that is not a JSON object at all gives an item
	         * named "null" with image id and price both -1. Example:
	         * {"nameDice":"Pink","priceDice":99} yields name Pink, image id 0, price 99.
	         */
	        public static DiceItem fromJson(String jsonString) {
	            DiceItem item;

	            try {
	                JSONObject obj = new JSONObject(jsonString);
	                // optString with a null fallback keeps a missing name as null instead of an
	                // empty string.
	                item = new DiceItem(obj.optString("nameDice", null),
	                              obj.optInt("imageIdDice"),
	                              obj.optInt("priceDice",-1)
	                              );
	            } catch (JSONException e) {
	                // Placeholder returned for unparseable input; callers can spot it by the -1
	                // image id.
	                item = new DiceItem("null",-1,-1);
	                e.printStackTrace();
	            }
	            return item;
	        }
	    }
		
		 /**
		  * Same shape as DiceItem for a profile frame design, but its JSON keys are "name",
		  * "imageId" and "price".
		  */
		 public static class FrameItem {
		        private int imageId;
		        private String name;
		        private int price;

		        public FrameItem(String name, int imageId, int price) {
		            this.name = name;
		            this.imageId = imageId;
		            this.price = price;
		        }

		        public int getImageId() {
		            return imageId;
		        }

		        public String getName() {
		            return name;
		        }

		        public int getPrice() {
		            return price;
		        }
		       

		        @Override
		        public String toString() {
		            return FrameItem.toJson(this);
		        }

		        /**
		         * Writes the frame fields under the plain keys; on a JSONException the stack trace
		         * is printed and the partly filled object is returned.
		         */
		        public static String toJson(FrameItem frameItem) {
		            JSONObject obj = new JSONObject();

		            try {
		                obj.put("name", frameItem.getName());
		                obj.put("imageId", frameItem.getImageId());
		                obj.put("price", frameItem.getPrice());
		            } catch (JSONException e) {
		                e.printStackTrace();
		            }

		            return obj.toString();
		        }

		        /**
		         * Same fallback rules as DiceItem.fromJson, with the frame keys: a missing name is
		         * null, a missing image id is 0, a missing price is -1, and unparseable text gives
		         * an item named "null" with -1 for both numbers.
		         */
		        public static FrameItem fromJson(String jsonString) {
		            FrameItem item;

		            try {
		                JSONObject obj = new JSONObject(jsonString);
		                item = new FrameItem(obj.optString("name", null),
		                              obj.optInt("imageId"),
		                              obj.optInt("price",-1)
		                             );
		            } catch (JSONException e) {
		                item = new FrameItem("null",-1,-1);
		                e.printStackTrace();
		            }
		            return item;
		        }
		    }


	
	/**
	 * Cancels the timer after the base finish, and nulls it so a second finish call skips the
	 * cancel.
	 */
	@Override
	public void finish() {
		super.finish();
		// Only this null check guards the cancel; no timer is started in this class.
		if(timer != null){
			
			timer.cancel();
			timer = null;
		}
	}

			/************* OVERRIDE BACK *************/
			
			@Override
			 public void onBackPressed() {
				// Requests a slide-in-from-left animation with no exit animation, then finishes;
				// super.onBackPressed is not called, so finish is the only effect of Back here.
				overridePendingTransition(android.R.anim.slide_in_left, 0); 
				finish();
			 }
			
			/********* ON CLICK METHOD **************/
			
			@Override
			public void onClick(View view) {
			
			// Back opens the profile screen and then finishes this one, so it is not left on the
			// back stack under the profile.
			if(view == backText){
				SoundManager.playClick();
				// A new Intent without flags, so any profile instance already on the stack stays
				// and a new one is pushed.
				Intent intent =new Intent(Activity_DiamondDiceCollection.this, Activity_Profile.class);
				startActivity(intent);
				finish();
				// Called after startActivity and finish so the animation applies to that
				// transition.
				overridePendingTransition(android.R.anim.slide_in_left, 0); 
			}
			
			else if(view == leaderboardButton){
				
					// Records the tap time in clickTime alongside the click sound and animation.
					SoundManager.playClick();
					// elapsedRealtime is unaffected by wall-clock changes, so later comparisons of
					// clickTime are not skewed by the user changing the time.
					clickTime = SystemClock.elapsedRealtime();
				SoundManager.playClick();
				Logger.log(TAG, "_ShowLoder Activity_Award leaderbord");
				// Plays whatever Animation object leaderboardAnimation holds on the button itself.
				leaderboardButton.startAnimation(leaderboardAnimation);
			}
			
			else if(view == diceTabIcon){	
							
				// Switching to the dice tab also dismisses currentDialog, via showDiceCollection.
				SoundManager.playClick();
				 showDiceCollection();
				 
				 // Posted 100 ms later so the scroll to the top runs after the visibility changes
				 // in showDiceCollection have been laid out.
				 diceScroll.postDelayed(new DiceScrollTopRunnable(this), 100);
			
			}
			
			else if(view == frameTabIcon){	
				
					// The frame tab does not dismiss currentDialog, unlike the dice tab path.
					SoundManager.playClick();
					 showFrameCollection();
				
			}
		}
			
			/********** ON ACTIVITY RESUME ************/
			
			@Override
			protected void onResume() {
				// The base resume runs first, then the static handler is published for helper code
				// while this screen is in front.
				super.onResume();

				// Copies whatever the static field holds, including null.
				UiHelper.handler =handler;

				// Tells the shared resume helper that this activity is now in front.
				ActivityResumeHelper.onActivityResumed(this);

		}

		/**
		 * Order matters here: the item lists must exist before findViews, because findViews builds
		 * the adapters over them; findViews must run before applyLayoutParams and the two refresh
		 * methods, which all use the bound fields. The launching intent must carry extras, since
		 * getExtras() is dereferenced directly for "frame" and "dice".
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// Inflates the whole screen; every findViewById below depends on this layout's ids.
			setContentView(R.layout.activity_diamond_dice_collection);

			// Empty list kept on the activity; nothing adds to it here.
			hashMapList = new ArrayList<HashMap<String, Object>>();

			soundManager = new SoundManager(getApplicationContext());

		
			// Frames before dice; the two builders are independent of each other.
			createFrameItems();
			
			createDiceItems();

				
			// Binds views and attaches both adapters, which need frameItems and diceItems to be
			// non-null at this point.
			findViews();
			activityContext = this;
			
            Logger.log(TAG, "_ShowLoder Activity_Award Oncreate ");
			// Sizes the header, tabs and profile area; it also dismisses currentDialog if one is
			// stored.
			applyLayoutParams();
			
			// Fills the owned-item rows now, so they are on screen whichever tab is chosen below.
			refreshActiveFrames();
			refreshActiveDice();
			
			// getBoolean returns false for a missing key, so a missing "frame" or "dice" extra
			// behaves as false.
			showFrames =getIntent().getExtras().getBoolean("frame");
			showDice =getIntent().getExtras().getBoolean("dice");
			
			// If neither flag is true, no tab method runs and the layout's own initial
			// visibilities remain.
			if(showFrames){

				showFrameCollection();
				diceTabIcon.setImageResource(R.drawable.ic_reward_dice);
				frameTabIcon.setImageResource(R.drawable.icn_ring);
				titleText.setText("Frame Collection");
				frameScroll.postDelayed(new FrameScrollTopRunnable(this), 100);

			}
			else if(showDice){
				// Icons and title are set here before showDiceCollection, which sets the same
				// values again.
				diceTabIcon.setImageResource(R.drawable.ic_reward_dice1);
				frameTabIcon.setImageResource(R.drawable.icn_ring_dis);
				showDiceCollection();
				titleText.setText("Dice Collection");
				diceScroll.postDelayed(new DiceScrollTopRunnable(this), 100);

			}

			// Looked up separately from findViews; nothing else in this class reads it.
			activeRingImage = findViewById(R.id.activering);

			// getActiveDice is used directly as a drawable resource id, the same ids the dice
			// lists hold.
			activeDiceImage.setImageResource(PreferenceManager.getActiveDice());
			// An empty stored path means no custom picture, so the bundled default image is shown.
			if(PreferenceManager.getUserPicture().equals("")){
				profilePicture.setImageResource(R.drawable.me4);
			}
			else{

				// Decodes the stored file and scales it to 256x256 without filtering before
				// display and encoding. A file that is gone or unreadable shows the default.
				Bitmap bm = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
				if (bm == null) {
					profilePicture.setImageResource(R.drawable.me4);
				} else {
					Bitmap bitmap = Bitmap.createScaledBitmap(bm, 256, 256, false);
					profilePicture.setImageBitmap(bitmap);
					uiHelper.encodeBitmap(bitmap);
				}
			}
			// The stored frame value is used as a drawable resource id, matching the ids in
			// FrameItem.
			profileFrame.setImageResource(PreferenceManager.getUserPictureFrame());
		}
		
		/**
		 * Linear scan of the stored owned dice list by drawable id; an empty list returns false,
		 * and duplicates make no difference because the first match returns.
		 */
		private boolean isActiveDice(int _imageId){
			
	    	// Loaded fresh from PreferenceManager on every call; nothing is cached.
	    	List<DiceItem> listDice=PreferenceManager.getActiveDiceList();
	    	for (int i=0;i<listDice.size();i++) {
				if(listDice.get(i).getImageId()==_imageId){
		    		return true;
		    		}
			}

	        return false;

	    }
			/**
			 * Same scan as isActiveDice over the stored owned frames, matching by drawable id.
			 */
			private boolean isActiveFrame(int _imageId){
			
	    	List<FrameItem> listFrame=PreferenceManager.getActiveFrames();
	    	for (int i=0;i<listFrame.size();i++) {
				if(listFrame.get(i).getImageId()==_imageId){
		    		return true;
		    		}
			}

	        return false;

	    }


		


		/**
		 * Rebuilds the owned-dice row from the stored list: it clears the row, inflates the
		 * frame-row layout once per owned die, sizes its image to 130 scaled units, and hides the
		 * lock. The die matching getActiveDice shows the check drawable behind its title instead
		 * of its name. Tapping a row opens showDiceDialog for that die with isActive true.
		 */
		final void refreshActiveDice(){

			// Clearing first makes the method idempotent: calling it twice does not duplicate
			// rows.
			activeDiceLayout.removeAllViews();
			// Effectively final, so the click listeners below can capture it and read the entry at
			// their position later.
			List<DiceItem> listDice= PreferenceManager.getActiveDiceList();
			for (int i =0; i < listDice.size(); i++){
				LayoutInflater inflater = (LayoutInflater) getApplicationContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated with a null parent, so the root's XML layout params are dropped and the
				// row uses LinearLayout defaults when added.
				View view = LayoutInflater.from(Activity_DiamondDiceCollection.this).inflate(R.layout.list_fram_item, null);

				// These assignments overwrite the activity fields on every pass, leaving them
				// bound to the last row.
				frameItemLayout = view.findViewById(R.id.layout_activy_frame);

				activeFrameTitle=view.findViewById(R.id.title_active);
				activeFrameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(30));
				activeFrameTitle.setTypeface(UiHelper.defaultFont);

				activeFrameImage = view.findViewById(R.id.activty_curant_frame);
				lockFrameImage=view.findViewById(R.id.lock_frame);

				// Square image; for example, if scaleWidth(130) is 195, the image is 195 by 195
				// px.
				int frameImageSize = UiHelper.scaleWidth(130);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( frameImageSize, frameImageSize);
				activeFrameImage.setLayoutParams(params);
				lockFrameImage.setVisibility(View.GONE);

				// The view is added before its contents are filled; the fields still point into
				// it, so the settings below still reach this row.
				activeDiceLayout.addView(view);
				
				
				// Only the selected die gets the check background, and its title text is left as
				// the layout's default.
				if(listDice.get(i).getImageId()==PreferenceManager.getActiveDice()){
					activeFrameTitle.setBackgroundResource(R.drawable.ic_check_small);
				
				}
				else{
				
				 	// Other owned dice show their name instead of the check.
				 	activeFrameTitle.setText(listDice.get(i).getName());
				}
				activeFrameImage.setBackgroundResource(listDice.get(i).getImageId());
				
				// A per-iteration final copy, so each listener opens the die at its own index
				// rather than the loop's final value.
				final int pos =i;
				view.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
					
						showDiceDialog(listDice.get(pos),true);
					}
				});	
			
			
		}}

		/**
		 * Same rebuild as refreshActiveDice for owned frames; the frame whose drawable id equals
		 * getUserPictureFrame gets the check background, the others show their names, and a tap
		 * opens showFrameDialog with isActive true.
		 */
		final void refreshActiveFrames(){

			// Clearing first keeps repeated calls from stacking duplicate rows; addActiveFrameView
			// relies on this.
			activeFrameLayout.removeAllViews();
			List<FrameItem> listFrames= PreferenceManager.getActiveFrames();

			// An empty stored list leaves the row empty.
			for (int i =0; i < listFrames.size(); i++){
				LayoutInflater inflater = (LayoutInflater) getApplicationContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = LayoutInflater.from(Activity_DiamondDiceCollection.this).inflate(R.layout.list_fram_item, null);

				frameItemLayout = view.findViewById(R.id.layout_activy_frame);

				activeFrameTitle=view.findViewById(R.id.title_active);
				activeFrameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(30));
				activeFrameTitle.setTypeface(UiHelper.defaultFont);

				activeFrameImage = view.findViewById(R.id.activty_curant_frame);
				lockFrameImage=view.findViewById(R.id.lock_frame);

				int frameImageSize = UiHelper.scaleWidth(130);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( frameImageSize, frameImageSize);
				activeFrameImage.setLayoutParams(params);
				lockFrameImage.setVisibility(View.GONE);

				activeFrameLayout.addView(view);
				
				// Unlike the dice row, the image is set before the check test; the order has no
				// effect on the result.
				activeFrameImage.setBackgroundResource(listFrames.get(i).getImageId());
				
				
				// Compares drawable ids; when no owned frame matches, no row is checked and every
				// row shows its name.
				if(listFrames.get(i).getImageId()==PreferenceManager.getUserPictureFrame()){
					
				   activeFrameTitle.setBackgroundResource(R.drawable.ic_check_small);
				}
				else{
				   activeFrameTitle.setText(listFrames.get(i).getName());
				
				}
				// Captured per iteration so each row opens its own frame.
				final int pos =i;
				view.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
					
						showFrameDialog(listFrames.get(pos), true);
					}
				});	
			}
		}


		
		

		/****************** FIND VIEW BY ID ***********************/

		private void findViews() {
		
			// Text sizes below are passed in pixels from scaleHeight, so they follow the scaled
			// design rather than the user's font scale.
			titleText = findViewById(R.id.title);
			feedNotificationText = findViewById(R.id.feed_notification);

			activeDiceTitle= findViewById(R.id.title_active_dice);
			// applyLayoutParams later sets this title to 35 scaled units, overriding the 40 set
			// here.
			titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(40));
			titleText.setTypeface(UiHelper.defaultFont);

			backText = findViewById(R.id.back);

			headerLayout = findViewById(R.id.layout_header);
			iconLayout = findViewById(R.id.layout_icon);

			// applyLayoutParams later resizes this title to 35 scaled units as well.
			lockFrameTitle = findViewById(R.id.frame_title_lockdice);

			lockFrameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(40));
			lockFrameTitle.setTypeface(UiHelper.defaultFont);

			starAnimationLayout = findViewById(R.id.layout_star_animaton);
			diamondCountText = findViewById(R.id.text_diamond_frame);
			activeFrameText = findViewById(R.id.text_active_frame);
			frameScroll = findViewById(R.id.scroll_frame);
			diceScroll = findViewById(R.id.scroll_dice);
			frameRecycler = findViewById(R.id.recycle_ring);
			diceRecycler = findViewById(R.id.recycle_Dice);
			activeDiceText = findViewById(R.id.text_active_dice);
			
			yourDiceTitle = findViewById(R.id.title_yourdice);
			yourDiceTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(40));
			yourDiceTitle.setTypeface(UiHelper.defaultFont);
			
			
			lockDiceTitle = findViewById(R.id.title_lockdice);

			lockDiceTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(40));
			lockDiceTitle.setTypeface(UiHelper.defaultFont);

			
			frameIconLayout = findViewById(R.id.layout_frameicon);
			diceIconLayout = findViewById(R.id.layout_diceeicon);
			activeFrameRow=findViewById(R.id.layout_activy_frame);

			activeFrameTitle=findViewById(R.id.title_active);
			activeFrameImage = findViewById(R.id.activty_curant_frame);
			activeDiceImage = findViewById(R.id.image_active_dice);

			// Looks up ids by name at run time, star_animation_1 to star_animation_10, so the
			// layout ids must follow that pattern.
			for (int i = 0; i <starImages.length ; i++) {
				
				// i+1 because the ids start at 1 while the array starts at 0.
				String idName= "star_animation_"+(i+1);
				// getIdentifier returns 0 for a missing name, and findViewById(0) finds no view,
				// leaving that slot null.
				int resId = getResources().getIdentifier(idName, "id", getPackageName());
				starImages[i]=findViewById(resId);
			}
		
			// Every listener registered with this routes to the single onClick above.
			backText.setOnClickListener(this);
			diceLayout = findViewById(R.id.layout_Dice);
			frameLayout = findViewById(R.id.layout_Frame);
			achievementLayout = findViewById(R.id.layout_achivemnt);
			giftLayout = findViewById(R.id.layout_Gift);

			diceTabIcon = findViewById(R.id.ic_dice);
			frameTabIcon = findViewById(R.id.ic_Frame);

			mainLayout = findViewById(R.id.mainlayout);
			userNameText = findViewById(R.id.user_name);
			currentXpText = findViewById(R.id.currantxp);
			needXpText = findViewById(R.id.needxp);
			needXpTitleText = findViewById(R.id.title_needxp);
			userPicture = findViewById(R.id.user_pic);
			loadingSlider = findViewById(R.id.loading_slider);
			leaderboardButton = findViewById(R.id.leaderbord);
			leaderboardButton.setOnClickListener(this);
			frameImage = findViewById(R.id.frame);
			profileLayout= findViewById(R.id.layout_profile);
			profileDescriptionLayout= findViewById(R.id.layout_profile_description);
			levelText= findViewById(R.id.level);
			frameActiveScroll = findViewById(R.id.frameactivescore);
			lockDiceTitle = findViewById(R.id.title_lockdice);
			activeScoreScroll = findViewById(R.id.activescore);
			myFrameTitle = findViewById(R.id.title_myframe);
			myFrameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(40));
			myFrameTitle.setTypeface(UiHelper.defaultFont);
			
			frameCollectionTitle = findViewById(R.id.title_Framecollection);
			frameCollectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(40));
			frameCollectionTitle.setTypeface(UiHelper.defaultFont);
			
			profilePicture = findViewById(R.id.profile_picture);
			profileFrame = findViewById(R.id.profile_Frame);			
			activeFrameLayout= findViewById(R.id.layout_activeframe);
			activeDiceLayout= findViewById(R.id.layout_activedice);
			giftList = findViewById(R.id.giftitem);
			sendToAllButton = findViewById(R.id.sendtoall);
			sendToAllButton.setOnClickListener(this);
			diceTabIcon.setOnClickListener(this);
			frameTabIcon.setOnClickListener(this);
			
			
		    // Four columns, so nine catalogue frames need three rows: 4, 4 and 1.
		    frameLayoutManager= new GridLayoutManager(this, 4);
			frameRecycler.setLayoutManager(frameLayoutManager);
			frameAdapter = new FrameAdapter(this, frameItems);
			frameRecycler.setAdapter(frameAdapter);
			
			// Only the dice grid declares a fixed size; the RecyclerView then assumes adapter
			// changes do not alter its own dimensions.
			diceRecycler.setHasFixedSize(true);
			
			/**using this we set LayutManger to our RecyclerView**/
			diceLayoutManager = new GridLayoutManager(this, 4);
			diceRecycler.setLayoutManager(diceLayoutManager);
			diceAdapter = new DiceAdapter(this, diceItems);
			diceRecycler.setAdapter(diceAdapter);
			

			ImageView diamondImageFrame =findViewById(R.id.ic_diamond_frame);
			// The height keeps a 45:30 (3:2) ratio to the width; integer division truncates, e.g.
			// a width of 91 px gives 91*30/45 = 60 px.
			LinearLayout.LayoutParams diamondImageFrameParams = new LinearLayout.LayoutParams(UiHelper.scaleWidth(45), UiHelper.scaleWidth(45)*30/45);
			LinearLayout.LayoutParams textLayoutFrameParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			textLayoutFrameParams.gravity = Gravity.CENTER;
			// This margin is 30 raw pixels, unlike the scaled margin used for diamondText below.
			textLayoutFrameParams.leftMargin = 30;
			diamondCountText.setLayoutParams(textLayoutFrameParams);
			// The count is read once here; the text does not update by itself when the stored
			// value changes.
			diamondCountText.setText("You have "+PreferenceManager.getDiamond());
			Log.e(TAG, "SetFrameData: GetDimond->>>"+PreferenceManager.getDiamond());
			
			
			// Shrinks the icon to 35 scaled units wide with the same 3:2 ratio, then centres it
			// with small scaled margins.
			diamondImageFrameParams = new LinearLayout.LayoutParams(UiHelper.scaleWidth(35), ( UiHelper.scaleWidth(35)*30/45));
			diamondImageFrameParams.gravity = Gravity.CENTER;
			diamondImageFrameParams.leftMargin = UiHelper.scaleWidth(5);
			diamondImageFrameParams.topMargin = UiHelper.scaleHeight(5);
			diamondImageFrame.setLayoutParams(diamondImageFrameParams);

			diamondText = findViewById(R.id.text_diamond);
			ImageView diamondImageLay = findViewById(R.id.ic_diamond);
			textLayoutFrameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			textLayoutFrameParams.gravity = Gravity.CENTER;
			textLayoutFrameParams.leftMargin = UiHelper.scaleWidth(30);
			diamondText.setLayoutParams(textLayoutFrameParams);
			// Shows PreferenceManager.getDice(), followed by a trailing space.
			diamondText.setText("You have "+PreferenceManager.getDice()+" ");

			// 45*45/45 equals the width, so this icon is square.
			diamondImageFrameParams = new LinearLayout.LayoutParams(UiHelper.scaleWidth(45), UiHelper.scaleWidth(45)*45/45);
			diamondImageFrameParams.leftMargin = UiHelper.scaleWidth(5);
			diamondImageFrameParams.topMargin = UiHelper.scaleHeight(5);
			diamondImageFrameParams.gravity = Gravity.CENTER;
			diamondImageLay.setLayoutParams(diamondImageFrameParams);
			
		}

		/**
		 * Returns the name of the owned die whose drawable id equals getActiveDice, scanning the
		 * stored list in order; when no owned die matches, including when the list is empty, it
		 * returns "Red".
		 */
		final String getActiveDiceName(){

			List<DiceItem> listDice= PreferenceManager.getActiveDiceList();

			for (int i =0; i < listDice.size(); i++){

				if(listDice.get(i).getImageId()==PreferenceManager.getActiveDice()){
					return listDice.get(i).getName();
				}
			}
			// Fallback shown in activeDiceText when the selected die is not in the owned list.
			return "Red";
		}

		/**
		 * Frame counterpart of getActiveDiceName, matching getUserPictureFrame; with no match it
		 * returns "Bronze".
		 */
		final String getActiveFrameName(){

			List<FrameItem> listFrames= PreferenceManager.getActiveFrames();

			for (int i =0; i < listFrames.size(); i++){
				if(listFrames.get(i).getImageId()==PreferenceManager.getUserPictureFrame()){
					return listFrames.get(i).getName();
				}
			}
			// Fallback shown in activeFrameText when the selected frame is not in the owned list.
			return "Bronze";
		}

		/****************** SHOW DICE COLLECTION ***************/
		
		public void showDiceCollection(){

			// Closes any stored shared dialog before the tab changes.
			if(currentDialog != null){
				currentDialog.dismiss();
				}
			
			// Delayed by 100 ms so it runs after the visibility changes below have been laid out.
			diceScroll.postDelayed(new DiceScrollTopRunnable(this), 100);

			// Name is looked up from storage each time the tab is shown.
			activeDiceText.setText(getActiveDiceName());

			// Dice tab state: dice section and scroll visible; achievement, frame and gift
			// sections and the frame scroll hidden; the active-dice title shown.
			achievementLayout.setVisibility(View.GONE);
			diceLayout.setVisibility(View.VISIBLE);
			frameLayout.setVisibility(View.GONE);
			giftLayout.setVisibility(View.GONE);
			frameScroll.setVisibility(View.GONE);
			diceScroll.setVisibility(View.VISIBLE);
			activeDiceTitle.setVisibility(View.VISIBLE);
			
			diceTabIcon.setImageResource(R.drawable.ic_reward_dice1);
			frameTabIcon.setImageResource(R.drawable.icn_ring_dis);
			titleText.setText("Dice Collection");
		}
		
		
		/**
		 * Frame counterpart of showDiceCollection. The whole body sits in a try, so any exception
		 * thrown while switching is printed and the screen stays as far as it got; it does not
		 * dismiss currentDialog.
		 */
		public void showFrameCollection(){

			// Any view lookup that failed in findViews would surface here as a caught exception
			// rather than a crash.
			try {
				frameScroll.postDelayed(new FrameScrollTopRunnable(this), 100);

			frameScroll.setVisibility(View.VISIBLE);
			diceScroll.setVisibility(View.GONE);
			achievementLayout.setVisibility(View.GONE);
			
			diceLayout.setVisibility(View.GONE);
			frameLayout.setVisibility(View.VISIBLE);
			giftLayout.setVisibility(View.GONE);

			// Name is looked up from storage each time the tab is shown.
			activeFrameText.setText(getActiveFrameName());
			activeDiceTitle.setVisibility(View.GONE);
			diceTabIcon.setImageResource(R.drawable.ic_reward_dice);
			frameTabIcon.setImageResource(R.drawable.icn_ring);
			titleText.setText("Frame Collection");
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}

		/**
		 * Sets fixed sizes, margins and fonts for the header, tab icons, profile area and section
		 * titles, all relative to a 720-unit-wide design via UiHelper scaling. It also dismisses
		 * currentDialog if one is stored.
		 */
		public void applyLayoutParams() {
			
			// onCreate calls this too, so a static dialog left open by another instance is closed
			// when this screen is created.
			if(currentDialog != null){
				currentDialog.dismiss();
				}
			
			LinearLayout.LayoutParams layout_params;

			// Header height keeps the 720:93 design ratio; for example, with scaleWidth(720) =
			// 1080, the height is 1080*93/720 = 139 after integer truncation.
			layout_params = new LinearLayout.LayoutParams(UiHelper.scaleWidth(720),
					UiHelper.scaleWidth(720)*93/720);

			headerLayout.setLayoutParams(layout_params);

			LinearLayout.LayoutParams layout_params1 = new LinearLayout.LayoutParams(
					UiHelper.scaleWidth(92), UiHelper.scaleWidth(92));
			layout_params1.gravity = Gravity.CENTER_VERTICAL;
			backText.setLayoutParams(layout_params1);

			titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
			titleText.setTypeface(UiHelper.defaultFont);

			android.widget.FrameLayout.LayoutParams layoutParams;
			layoutParams = new android.widget.FrameLayout.LayoutParams(
					UiHelper.scaleWidth(35), UiHelper.scaleWidth(35), Gravity.RIGHT);
			layoutParams.rightMargin = UiHelper.scaleWidth(10);
			layoutParams.topMargin=UiHelper.scaleHeight(5);
			
			layout_params1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.scaleHeight(80));
			iconLayout .setLayoutParams(layout_params1 );
			
		
			// Each tab column is a quarter of the screen width, independent of the scale helpers.
			int tabWidth =  UiHelper.screenWidth/4;
			
			// Both tab cells use this width and an 80-unit scaled height.
			layout_params1 = new LinearLayout.LayoutParams(
					tabWidth, UiHelper.scaleHeight(80));
			iconLayout.setGravity(Gravity.CENTER);
			frameIconLayout.setLayoutParams(layout_params1 );

			 int size = UiHelper.scaleWidth(52);

			layout_params1 =new LinearLayout.LayoutParams( size,  (size*40/52));
			// The third argument is a layout weight of 17, so the icon may take a share of
			// leftover space in its parent.
			layout_params1 = new LinearLayout.LayoutParams(size,( size), 17);

			layout_params1.gravity =Gravity.CENTER;
			frameTabIcon.setLayoutParams(layout_params1);

			
			FrameLayout.LayoutParams textLayout =new  FrameLayout.LayoutParams( UiHelper.scaleWidth(47),  UiHelper.scaleWidth(47), Gravity.CENTER);
			
			FrameLayout.LayoutParams imgeLayout =new  FrameLayout.LayoutParams( UiHelper.scaleWidth(30),  UiHelper.scaleWidth(30), Gravity.CENTER);
			imgeLayout.leftMargin = UiHelper.scaleWidth(15);

			layout_params1 = new LinearLayout.LayoutParams(tabWidth, UiHelper.scaleHeight(80));
			diceIconLayout.setLayoutParams(layout_params1 );
			
			size = UiHelper.scaleWidth(42);

			layout_params1 =new LinearLayout.LayoutParams( size,  (size*46/42));
			// The dice icon gets the same weight of 17 and a square 42-unit size.
			layout_params1 = new LinearLayout.LayoutParams(UiHelper.scaleWidth(42), UiHelper.scaleWidth(42), 17);

			layout_params1.gravity =Gravity.CENTER;
			diceTabIcon.setLayoutParams(layout_params1);
			
			// Profile strip of 180 scaled units in height, inset 20 units from the left.
			layout_params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.scaleHeight(180));

			layout_params1.leftMargin = UiHelper.scaleWidth(20);
			profileLayout.setLayoutParams(layout_params1);
			
			android.widget.FrameLayout.LayoutParams profilelayoutParams;
			// Frame image 110 units square, with the user picture centred inside at 80 units.
			profilelayoutParams = new android.widget.FrameLayout.LayoutParams(
					UiHelper.scaleWidth(110), UiHelper.scaleWidth(110));
			this.frameImage.setLayoutParams(profilelayoutParams);
			
			profilelayoutParams = new android.widget.FrameLayout.LayoutParams(
					UiHelper.scaleWidth(80), UiHelper.scaleWidth(80), Gravity.CENTER);
			userPicture.setLayoutParams(profilelayoutParams);
			
			// The level badge is a square 30 units wide, pinned to the bottom right of its frame
			// with scaled margins.
			int level_width=UiHelper.scaleWidth(30);
			
			// The badge gravity combines BOTTOM and RIGHT so it sits in the corner of the
			// FrameLayout.
			profilelayoutParams = new android.widget.FrameLayout.LayoutParams(level_width, level_width, Gravity.BOTTOM|Gravity.RIGHT);
			profilelayoutParams.bottomMargin = UiHelper.scaleHeight(30);
			profilelayoutParams.rightMargin =UiHelper.scaleWidth(10);
			
			levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(18));
			levelText.setTypeface(UiHelper.defaultFont);
			levelText.setLayoutParams(profilelayoutParams);
			
			LinearLayout.LayoutParams profileDeslayoutParams;
			profileDeslayoutParams =new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			profileDeslayoutParams.leftMargin = UiHelper.scaleWidth(20);

			profileDescriptionLayout.setLayoutParams(profileDeslayoutParams);
			
			userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(40));
			userNameText.setTypeface(UiHelper.defaultFont);

			currentXpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(40));
			currentXpText.setTypeface(UiHelper.defaultFont);
			
			needXpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(27));
			needXpText.setTypeface(UiHelper.defaultFont);
			
			needXpTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(20));
			needXpTitleText.setTypeface(UiHelper.defaultFont);
			
			// Button 230 by 70 scaled units, with a 70-unit right margin.
			LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(UiHelper.scaleWidth(230),UiHelper.scaleHeight(70));
			btnParams.gravity = Gravity.CENTER;
			leaderboardButton.setGravity(Gravity.CENTER);
			btnParams.rightMargin = UiHelper.scaleWidth(70);
			leaderboardButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(23));
			leaderboardButton.setTypeface(UiHelper.defaultFont);
			leaderboardButton.setLayoutParams(btnParams);
			
			layout_params1 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,UiHelper.scaleHeight(68));
			myFrameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
			myFrameTitle.setTypeface(UiHelper.defaultFont);
			myFrameTitle.setLayoutParams(layout_params1);
			
			// The picture is 110 units inside a 160-unit frame, both centred, so the frame extends
			// 25 units past the picture on each side.
			size = UiHelper.scaleWidth(110);

			profilePicture.setLayoutParams( new android.widget.FrameLayout.LayoutParams(size,size,Gravity.CENTER));
			
			// Frame drawn larger than the picture and centred so that it surrounds it.
			size = UiHelper.scaleWidth(160);

			profileFrame.setLayoutParams( new android.widget.FrameLayout.LayoutParams(size,size,Gravity.CENTER));
			
			layout_params1 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,UiHelper.scaleHeight(68));
			frameCollectionTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
			frameCollectionTitle.setTypeface(UiHelper.defaultFont);
			frameCollectionTitle.setLayoutParams(layout_params1);
			
			
			// Fixed height of 230 scaled units for the horizontal row of owned frames.
			layout_params1 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,UiHelper.scaleHeight(230));
			frameActiveScroll. setLayoutParams(layout_params1);
			
			
			layout_params1 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,UiHelper.scaleHeight(68));
			lockFrameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
			lockFrameTitle.setTypeface(UiHelper.defaultFont);
			lockFrameTitle.setLayoutParams(layout_params1);
			
			layout_params1 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,UiHelper.scaleHeight(68));
			yourDiceTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
			yourDiceTitle.setTypeface(UiHelper.defaultFont);
			yourDiceTitle.setLayoutParams(layout_params1);
			
			
			layout_params1 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,UiHelper.scaleHeight(68));
			lockDiceTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
			lockDiceTitle.setTypeface(UiHelper.defaultFont);
			lockDiceTitle.setLayoutParams(layout_params1);
		
		}

		/**
		 * Inflates a row for the given frame and adds it, but then calls refreshActiveFrames,
		 * which clears activeFrameLayout and rebuilds it from PreferenceManager.getActiveFrames().
		 * What stays on screen is therefore whatever the stored list holds, so the item has to be
		 * saved there already to appear.
		 */
		void addActiveFrameView(FrameItem item){
			
			LinearLayout.LayoutParams layout_params;
			layout_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Null parent, as in the refresh methods, so the row gets default LinearLayout params
			// when added.
			View view = LayoutInflater.from(Activity_DiamondDiceCollection.this).inflate(R.layout.list_fram_item, null);

			frameItemLayout = view.findViewById(R.id.layout_activy_frame);

			activeFrameTitle=view.findViewById(R.id.title_active);
			activeFrameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(30));
			activeFrameTitle.setTypeface(UiHelper.defaultFont);
			// The name is set unconditionally here; no check mark is applied for the selected
			// frame until the refresh below rebuilds the row.
			activeFrameTitle.setText(item.getName());
			
			activeFrameImage = view.findViewById(R.id.activty_curant_frame);
			lockFrameImage=view.findViewById(R.id.lock_frame);

			int frameImageSize = UiHelper.scaleWidth(130);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(frameImageSize, frameImageSize);
			activeFrameImage.setLayoutParams(params);
			activeFrameImage.setBackgroundResource(item.getImageId());
            lockFrameImage.setVisibility(View.GONE);
			// This row is removed again by the refresh on the next line.
			activeFrameLayout.addView(view);
			// Rebuilds from storage and overwrites the row-scoped fields again.
			refreshActiveFrames();
		}
		
		/**
		 * Inflates a dice-item view for the given die, sizes its parts and adds it, then calls
		 * refreshActiveDice, which clears activeDiceLayout and rebuilds it from the stored owned
		 * list. As with frames, the die must already be saved as owned to appear after this call.
		 */
		void addActiveDiceView(DiceItem item){
			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Uses list_dice_item here, while refreshActiveDice builds rows from list_fram_item.
			View view = LayoutInflater.from(Activity_DiamondDiceCollection.this).inflate(R.layout.list_dice_item, null);

			diceImage = view.findViewById(R.id.imge_feature_dice);
			diceNameText = view.findViewById(R.id.txt_name);
			priceText = view.findViewById(R.id.txt_feature_price);
			activeFrameImage=view.findViewById(R.id.activty_curant_frame);

			// A local that shadows the activity field of the same name; the field holding the
			// header image is not touched here.
			ImageView activeDiceImage=view.findViewById(R.id.imge_active_dice);

			lockFrameImage=view.findViewById(R.id.lock_frame);
			featureDiceLayout=view.findViewById(R.id.layout_featuredice);
			LinearLayout dimondPriceLayout=view.findViewById(R.id.layout_price_dice);
			ImageView diamondImage=view.findViewById(R.id.img_diamond);


			diceActivityLayout=view.findViewById(R.id.layout_activy);
			lockDiceImage=view.findViewById(R.id.imge_lock_dice);
			// Shows the owned-item section of the view and hides the lock and the featured price
			// section.
			lockDiceImage.setVisibility(View.GONE);
			diceActivityLayout.setVisibility(View.VISIBLE);
			featureDiceLayout.setVisibility(View.GONE);
			LinearLayout temp =view.findViewById(R.id.temp);

			// Dice image is square, 100 scaled units, with scaled top and bottom margins.
			int diceSizeWidth = UiHelper.scaleWidth(100);

			featureDiceLayout .setPadding(UiHelper.scaleWidth(20), UiHelper.scaleHeight(15), UiHelper.scaleWidth(20), UiHelper.scaleHeight(0));

			LinearLayout.LayoutParams imgdiceParams = new LinearLayout.LayoutParams(diceSizeWidth, diceSizeWidth);
			imgdiceParams.topMargin=UiHelper.scaleHeight(10);
			imgdiceParams.bottomMargin=UiHelper.scaleHeight(5);;
			diceImage.setLayoutParams(imgdiceParams);

			// Diamond icon with the same 45:30 ratio used elsewhere; e.g. with a 39 px width the
			// height is 39*30/45 = 26.
			LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams( UiHelper.scaleWidth(26), UiHelper.scaleWidth(26)*30/45);
			params1.gravity = Gravity.CENTER;
			params1.leftMargin =UiHelper.scaleWidth(10);
			diamondImage.setLayoutParams(params1);

			diceNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
			diceNameText.setTypeface(UiHelper.defaultFont);
	
			priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
			priceText.setTypeface(UiHelper.defaultFont);
		
			// Reads diceItems at selectedDiceIndex only for logging; the call throws
			// IndexOutOfBoundsException if that index is not within diceItems.
			Log.e(TAG, "DiceActiveView: getImageIdDice"+diceItems.get(selectedDiceIndex).getImageId());
			activeDiceImage.setBackgroundResource(item.getImageId());
			activeDiceLayout.addView(view);
			// Rebuilds the row from storage, replacing the view added just above.
			refreshActiveDice();
		}

		
		/**
		 * Opens a dialog for one frame. With isActive false it shows the price and an Unlock
		 * button. With isActive true the price and diamond icon are hidden, and the button reads
		 * Activate, or Activated and becomes unclickable with a play background and the title
		 * "Active" when the frame is the stored selection. The button is handed to
		 * FramePurchaseClickListener with the same isActive flag, item, title view and dialog.
		 */
		public void showFrameDialog(FrameItem item,boolean isActive)
		{

			// The transparent theme lets the layout draw its own panel over the current screen.
			final Dialog dialog = new Dialog(Activity_DiamondDiceCollection.this, R.style.Theme_Transparent);
			dialog.setContentView(R.layout.dice_active_dailog);

			ImageView frameImage = dialog.findViewById(R.id.ic_dice);
			ImageView nextImage = dialog.findViewById(R.id.next);
			ImageView previousImage = dialog.findViewById(R.id.previous);
			Button activeButton = dialog.findViewById(R.id.btn_active);

			// These activity fields are shared with showDiceDialog, so they point into whichever
			// dialog was built last.
			dialogMain = dialog.findViewById(R.id.layout_main);
			dimondPriceLayout = dialog.findViewById(R.id.layout_DimondPrice);
			continueLayout=dialog.findViewById(R.id.layout_Continue);

			TextView priceText = dialog.findViewById(R.id.price);
			TextView framNameText = dialog.findViewById(R.id.txt_title);
			TextView clseText = dialog.findViewById(R.id.close);
			TextView ic_dimond =dialog.findViewById(R.id.ic_dimond);
			dialogHeader = dialog.findViewById(R.id.layout_header);

			int dialogWidth=UiHelper.scaleWidth(600);

			// The panel keeps a 600:550 ratio; for example, with scaleWidth(600) = 900, the panel
			// is 900 by 825 px, centred.
			dialogMain.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth,(dialogWidth*550/600), Gravity.CENTER));
			// getLayoutParams returns the object just set, so its margins can be edited and set
			// back.
			FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)dialogMain.getLayoutParams();
			params.leftMargin=UiHelper.scaleHeight(40);
			params.rightMargin =UiHelper.scaleHeight(40);
			dialogMain.setLayoutParams(params);

			// Header strip 94 scaled units high, full width.
			dialogHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.scaleHeight(94)));

			framNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(50));
			framNameText.setTypeface(UiHelper.defaultFont);
			
			android.widget.FrameLayout.LayoutParams layoutParams;
			layoutParams = new android.widget.FrameLayout.LayoutParams(
					UiHelper.scaleWidth(28), UiHelper.scaleWidth(28), Gravity.END|Gravity.CENTER_VERTICAL);
			layoutParams.rightMargin=UiHelper.scaleHeight(40);
			clseText.setLayoutParams(layoutParams);
			
			// Frame preview 136 units square, centred horizontally with a 70-unit top margin.
			LinearLayout.LayoutParams diceParams = new LinearLayout.LayoutParams(UiHelper.scaleWidth(136), UiHelper.scaleWidth(136));
			diceParams.gravity=Gravity.CENTER_HORIZONTAL;
			diceParams.topMargin = UiHelper.scaleHeight(70);
			frameImage.setLayoutParams(diceParams);

			// The price row wraps its content and is centred under the preview.
			LinearLayout.LayoutParams dimondPriceLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			dimondPriceLayoutParams.gravity=Gravity.CENTER;
			dimondPriceLayoutParams.topMargin = UiHelper.scaleHeight(20);
			dimondPriceLayout.setLayoutParams(dimondPriceLayoutParams);

			priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(50));
			priceText.setTypeface(UiHelper.defaultFont);
			// Diamond icon beside the price, with a 45:30 ratio and scaled margins.
			LinearLayout.LayoutParams textLayoutParams =new LinearLayout.LayoutParams(UiHelper.scaleWidth(45),UiHelper.scaleWidth(45)*30/45);
			textLayoutParams.gravity = Gravity.CENTER;
			textLayoutParams.leftMargin = UiHelper.scaleWidth(10);
			textLayoutParams.bottomMargin = UiHelper.scaleHeight(10);
			ic_dimond.setLayoutParams(textLayoutParams);

			android.widget.FrameLayout.LayoutParams continueParams;
			continueParams = new android.widget.FrameLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);
			continueParams.bottomMargin = UiHelper.scaleHeight(40);
			continueLayout.setLayoutParams(continueParams);
			
			android.widget.FrameLayout.LayoutParams previousParams;
			// Arrow 22 units wide at a 22:40 ratio, so it is taller than wide; for example, a 33
			// px width gives 33*40/22 = 60 px height.
			previousParams = new android.widget.FrameLayout.LayoutParams(
					UiHelper.scaleWidth(22), UiHelper.scaleWidth(22)*40/22,Gravity.START|Gravity.CENTER_VERTICAL);
			previousParams.leftMargin = UiHelper.scaleHeight(40);
			previousImage.setLayoutParams(previousParams);
			
			//Buuton Params
			android.widget.FrameLayout.LayoutParams buttonParams;
			// Button 236 units wide with a 236:77 ratio, centred in the continue area.
			buttonParams = new android.widget.FrameLayout.LayoutParams(UiHelper.scaleWidth(236),UiHelper.scaleWidth(236)*77/236, Gravity.CENTER);
			activeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
			activeButton.setTypeface(UiHelper.defaultFont);
			activeButton.setLayoutParams(buttonParams);
			
			android.widget.FrameLayout.LayoutParams nextParams;
			nextParams = new android.widget.FrameLayout.LayoutParams(
					UiHelper.scaleWidth(22), UiHelper.scaleWidth(22)*40/22,Gravity.END|Gravity.CENTER_VERTICAL);
			nextParams.rightMargin = UiHelper.scaleHeight(40);
			nextImage.setLayoutParams(nextParams);

			framNameText.setText(item.getName());
			priceText.setText(String.valueOf(item.getPrice()));
			frameImage.setBackgroundResource(item.getImageId());
			// Default unlock look and clickable state are set first; the selected-frame branch
			// below overrides both.
			activeButton.setBackgroundResource(R.drawable.btn_unlock);
			activeButton.setClickable(true);
			
			// Owned frames show no price, since nothing is bought in that case.
			if(isActive){
				priceText.setVisibility(View.GONE);
				ic_dimond.setVisibility(View.GONE);
				
				// Compares drawable ids; only the currently selected frame gets the disabled
				// Activated state.
				if(PreferenceManager.getUserPictureFrame()==item.getImageId()){

					activeButton.setText("Activated");
					activeButton.setBackgroundResource(R.drawable.btn_play);
					activeButton.setClickable(false);
					framNameText.setText("Active");
					
				}
				else{
					activeButton.setText("Activate");

				}
			}
			else{
				// Not owned: the price stays visible and the button offers to unlock.
				activeButton.setText("Unlock");
			}

			// The listener receives the same isActive flag and the live button and title views, so
			// it can react to the state set above.
			activeButton.setOnClickListener(new FramePurchaseClickListener(this,isActive, activeButton,item,framNameText, dialog));
			clseText.setOnClickListener(new DismissDialogClickListener(this, dialog));
			// Showing a dialog on a finishing activity can fail with a window token error, so it
			// is skipped then.
			if(!isFinishing()){
				dialog.show();
				}
		}

		/**
		 * Dice counterpart of showFrameDialog with the same layout, sizing and button states,
		 * compared against getActiveDice. Differences: for owned dice it hides the whole price row
		 * rather than the price text and icon, the purchase listener is attached before the
		 * button's look is set, and the close text dismisses the dialog with an inline listener.
		 */
		public void showDiceDialog(DiceItem item,boolean isActive)
		{
			// Built per call and never stored in currentDialog by this method.
			final Dialog dialog = new Dialog(Activity_DiamondDiceCollection.this, R.style.Theme_Transparent);

			dialog.setContentView(R.layout.dice_active_dailog);

			ImageView ic_dice=dialog.findViewById(R.id.ic_dice);
			ImageView nextImage=dialog.findViewById(R.id.next);
			ImageView previousImage=dialog.findViewById(R.id.previous);
			Button activeButton = dialog.findViewById(R.id.btn_active);

			// Overwrites the same shared fields that showFrameDialog sets.
			dialogMain =dialog.findViewById(R.id.layout_main);
			dimondPriceLayout =dialog.findViewById(R.id.layout_DimondPrice);
			continueLayout=dialog.findViewById(R.id.layout_Continue);

			TextView priceText = dialog.findViewById(R.id.price);
			TextView nameText = dialog.findViewById(R.id.txt_title);
			TextView clseText = dialog.findViewById(R.id.close);
			TextView ic_dimond =dialog.findViewById(R.id.ic_dimond);
			dialogHeader=dialog.findViewById(R.id.layout_header);

			int dialogWidth=UiHelper.scaleWidth(600);
			// Same 600:550 panel ratio as the frame dialog.
			dialogMain.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth,(dialogWidth*550/600), Gravity.CENTER));

			FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)dialogMain.getLayoutParams();
			params.leftMargin=UiHelper.scaleHeight(40);
			params.rightMargin =UiHelper.scaleHeight(40);
			dialogMain.setLayoutParams(params);
			
			
			dialogHeader.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.scaleHeight(94)));

			nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(50));
			nameText.setTypeface(UiHelper.defaultFont);
		
			android.widget.FrameLayout.LayoutParams imParams;
			// Uses absolute RIGHT gravity where the frame dialog uses END; the two differ only in
			// right-to-left layouts.
			imParams = new android.widget.FrameLayout.LayoutParams(UiHelper.scaleWidth(28), UiHelper.scaleWidth(28),Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			imParams.rightMargin=UiHelper.scaleHeight(40);
			clseText.setLayoutParams(imParams);
			
		
			LinearLayout.LayoutParams diceParams = new LinearLayout.LayoutParams(UiHelper.scaleWidth(136), UiHelper.scaleWidth(136));
			diceParams.gravity=Gravity.CENTER_HORIZONTAL;
			diceParams.topMargin = UiHelper.scaleHeight(70);
			ic_dice.setLayoutParams(diceParams);

			LinearLayout.LayoutParams dimondPriceLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			dimondPriceLayoutParams.gravity=Gravity.CENTER;
			dimondPriceLayoutParams.topMargin = UiHelper.scaleHeight(20);
			dimondPriceLayout.setLayoutParams(dimondPriceLayoutParams);

			priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(50));
			priceText.setTypeface(UiHelper.defaultFont);

			LinearLayout.LayoutParams textLayoutParams =new LinearLayout.LayoutParams(UiHelper.scaleWidth(45),UiHelper.scaleWidth(45)*30/45);
			textLayoutParams.gravity = Gravity.CENTER;
			textLayoutParams.leftMargin = UiHelper.scaleWidth(10);
			textLayoutParams.bottomMargin = UiHelper.scaleHeight(10);
			ic_dimond.setLayoutParams(textLayoutParams);
			
			
			android.widget.FrameLayout.LayoutParams continueParams;
			continueParams = new android.widget.FrameLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM);
			continueParams.bottomMargin = UiHelper.scaleHeight(40);
			continueLayout.setLayoutParams(continueParams);
			
			android.widget.FrameLayout.LayoutParams previousParams;
			// LEFT here where the frame dialog uses START, with the same 22:40 arrow ratio.
			previousParams = new android.widget.FrameLayout.LayoutParams(
					UiHelper.scaleWidth(22), UiHelper.scaleWidth(22)*40/22,Gravity.LEFT|Gravity.CENTER_VERTICAL);
			previousParams.leftMargin = UiHelper.scaleHeight(40);
			previousImage.setLayoutParams(previousParams);
			
			//Buuton Params
			android.widget.FrameLayout.LayoutParams buttonParams;
			buttonParams = new android.widget.FrameLayout.LayoutParams(UiHelper.scaleWidth(236),UiHelper.scaleWidth(236)*77/236,Gravity.CENTER);
			activeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
			activeButton.setTypeface(UiHelper.defaultFont);
			activeButton.setLayoutParams(buttonParams);

			android.widget.FrameLayout.LayoutParams nextParams;
			nextParams = new android.widget.FrameLayout.LayoutParams(
					UiHelper.scaleWidth(22), UiHelper.scaleWidth(22)*40/22,Gravity.RIGHT| Gravity.CENTER_VERTICAL);
			nextParams.rightMargin = UiHelper.scaleHeight(40);
			nextImage.setLayoutParams(nextParams);

			// Price is set even for owned dice; the price row is hidden below in that case.
			priceText.setText(String.valueOf(item.getPrice()));
			ic_dice.setBackgroundResource(item.getImageId());
			nameText.setText(item.getName());

			// Attached before the text and background are chosen; the listener receives the button
			// itself, so it sees whatever state is set afterwards.
			activeButton.setOnClickListener(new DicePurchaseClickListener(this,isActive, activeButton,item, nameText, dialog));
			// Reset to the unlock look and clickable before the owned checks below adjust it.
			activeButton.setBackgroundResource(R.drawable.btn_unlock);
			activeButton.setClickable(true);

			// Owned and the stored selection: disabled Activated button; owned but not selected:
			// Activate.
			if(isActive){
				if(item.getImageId()==PreferenceManager.getActiveDice()){

					activeButton.setText("Activated");
					nameText.setText("Active");
					activeButton.setBackgroundResource(R.drawable.btn_play);
					activeButton.setClickable(false);
				}
				else{
					activeButton.setText("Activate"); 
				}
				// Hides the whole price row, including the icon, for any owned die.
				dimondPriceLayout.setVisibility(View.GONE);
			}

			else{
				activeButton.setText("Unlock");

			}

			// Closing only dismisses the dialog; no selection or purchase state changes.
			clseText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {

					dialog.dismiss();
				}
			});
			// Skips showing when the activity is finishing, as in showFrameDialog.
			if(!isFinishing()){
				dialog.show();
				}
		}

		
		  /**
		   * Can be called from any thread; the work is posted to the UI thread.
		   */
		  public void showNotification(String title,String msgText,int iconId,boolean isShow)
	        {
	       	 // The runnable receives this activity and all arguments unchanged and runs on the
	       	 // main thread.
	       	 runOnUiThread(new ShowNotificationTask(this, title, msgText, iconId, isShow));
	        }

		  /**
		   * Shows the shared confirm dialog on the UI thread; type 2 offers the store.
		   */
		  public void showConfirmDialog(String title, String message, int type, boolean fromProfile) {
			  // Forwards every argument unchanged to the runnable, including fromProfile.
			  runOnUiThread(new ConfirmDialogRunnable(this, title, message, type, fromProfile));
		  }
	
	/**
	 * Grid adapter for not-yet-owned frames. It holds the list it was given by reference, so
	 * changes to that list show only after the adapter is notified.
	 */
	public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

		private LayoutInflater inflater;
        List<FrameItem> items;
        Activity_DiamondDiceCollection collection;

		/**
		 * The activity reference is kept in collection, and the inflater is created from the
		 * activity.
		 */
		public FrameAdapter(Activity_DiamondDiceCollection activity, List<FrameItem> _items){
			 inflater = LayoutInflater.from(activity);
			 collection = activity;
			 items=_items;
		}
		/**
		 * Applies fonts and sizes on every bind because holders are recycled. The frame's picture
		 * goes into lockImage, and the click listener is created with the position passed in, so
		 * it refers to that index when the tap happens.
		 */
		@Override
		public void onBindViewHolder(FrameViewHolder holder, int position) {
			holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(18));
			holder.nameText.setTypeface(UiHelper.defaultFont);
			holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
			holder.priceText.setTypeface(UiHelper.defaultFont);
			holder.priceText.setText(String.valueOf(items.get(position).getPrice()));
			holder.nameText.setText(String.valueOf(items.get(position).getName()));
			// lockImage shows the frame design itself, set through setImageResource rather than as
			// a background.
			holder.lockImage.setImageResource(items.get(position).getImageId());
			// A new listener per bind, wrapping this adapter and the bound position.
			holder.container.setOnClickListener(new FrameItemClickListener(this,position));
		
		}

		/**
		 * Inflates with the parent but attachToRoot false: the RecyclerView gets layout params
		 * from the parent and attaches the view itself later.
		 */
		@Override
		public FrameAdapter.FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			// Both adapters inflate this same cell layout.
			View view = inflater.inflate(R.layout.list_item_ring, parent, false);
			return new FrameAdapter.FrameViewHolder(view);
		}
		
		/**
		 * Size of the shared list at call time; an empty list shows an empty grid.
		 */
		@Override
		public int getItemCount() {
			return items.size();
		}

		/**
		 * Caches the cell's views once per holder so binding does not search the view tree each
		 * time.
		 */
		public class FrameViewHolder extends RecyclerView.ViewHolder {
			private ImageView backImage;
            private ImageView lockImage;
            private ImageView diamondLockImage;
            private TextView priceText;
            private AutofitTextView nameText;
            private ConstraintLayout container;
			
            /**
             * The ids come from list_item_ring; a missing id leaves its field null and the first
             * bind would throw.
             */
            public FrameViewHolder(View itemView) {
                super(itemView);

                backImage = itemView.findViewById(R.id.img_back);
                lockImage = itemView.findViewById(R.id.lock_frame);
                diamondLockImage = itemView.findViewById(R.id.img_diamond_lock);
                priceText = itemView.findViewById(R.id.txt_ring_price);
                nameText = itemView.findViewById(R.id.txt_lockname);
               
                container = itemView.findViewById(R.id.container_ring);
            }
		}

	}
	/**
	 * Grid adapter for not-yet-owned dice, built on the same cell layout and holder shape as
	 * FrameAdapter, and likewise holding the list it was given by reference.
	 */
	public class DiceAdapter extends RecyclerView.Adapter<DiceAdapter.DiceViewHolder> {

		private LayoutInflater inflater;
        List<DiceItem> items;
        Activity_DiamondDiceCollection collection;

		public DiceAdapter(Activity_DiamondDiceCollection activity, List<DiceItem> _items){
			 inflater = LayoutInflater.from(activity);
			 collection = activity;
			 items=_items;
		}
		/**
		 * Same binding as FrameAdapter plus the dice store icon; it is set on every bind because
		 * holders are recycled.
		 */
		@Override
		public void onBindViewHolder(DiceViewHolder holder, int position) {
			holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(18));
			holder.nameText.setTypeface(UiHelper.defaultFont);
			// The only visible difference from frame cells: the diamond slot shows the dice store
			// icon.
			holder.diamondLockImage.setImageResource(R.drawable.ic_dice_store);
			holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(22));
			holder.priceText.setTypeface(UiHelper.defaultFont);
			holder.priceText.setText(String.valueOf(items.get(position).getPrice()));
			holder.nameText.setText(String.valueOf(items.get(position).getName()));
			holder.lockImage.setImageResource(items.get(position).getImageId());
			holder.container.setOnClickListener(new DiceItemClickListener(this,position));
		
		}

		/**
		 * Same inflation rule as the frame grid: parent supplied, not attached.
		 */
		@Override
		public DiceAdapter.DiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View view = inflater.inflate(R.layout.list_item_ring, parent, false);
			return new DiceAdapter.DiceViewHolder(view);
		}
		
		/**
		 * Reflects the shared diceItems list at call time.
		 */
		@Override
		public int getItemCount() {
			return items.size();
		}

		/**
		 * Same view lookups as FrameViewHolder, against the same cell layout.
		 */
		public class DiceViewHolder extends RecyclerView.ViewHolder {
			private ImageView backImage;
            private ImageView lockImage;
            private ImageView diamondLockImage;
            private TextView priceText;
            private AutofitTextView nameText;
            private ConstraintLayout container;
			
            public DiceViewHolder(View itemView) {
                super(itemView);

                backImage = itemView.findViewById(R.id.img_back);
                lockImage = itemView.findViewById(R.id.lock_frame);
                diamondLockImage = itemView.findViewById(R.id.img_diamond_lock);
                priceText = itemView.findViewById(R.id.txt_ring_price);
                nameText = itemView.findViewById(R.id.txt_lockname);
               
                container = itemView.findViewById(R.id.container_ring);
            }
		}

	}
	
	
	
}
