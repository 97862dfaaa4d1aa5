/*
 * Application class that opens the PokerPreference SharedPreferences file and exposes it through
 * static getters and setters for settings, game statistics, currency balances, and owned dice and
 * frames. It also sets up the global image loader and offers an online check. onCreate fills the
 * static prefs and prefsEditor fields, so every static accessor depends on it having run first and
 * fails with a NullPointerException before that. All setters share one editor, so a commit or
 * apply from any of them writes every change pending on it.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Vibrator;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welritia.pokerdice.Activity_DiamondDiceCollection;
import com.welritia.pokerdice.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferenceManager extends MultiDexApplication {

    /**
     * Set in onCreate from the system vibrator service and null until then.
     */
    public static Vibrator vibrator;

    /**
     * Assigned only in onCreate; each getter reads through it, and each default value applies
     * while a key has never been written.
     */
    static SharedPreferences prefs;
    public static String defaultValue = "";
    /**
     * One shared editor made from prefs in onCreate; it is not thread-confined, so setters called
     * at the same time from different threads all stage changes into it.
     */
    static SharedPreferences.Editor prefsEditor;

    public static void setDbCollected(boolean isCollected) {

        // commit writes to disk on the calling thread and returns a success flag, which these
        // setters ignore.
        prefsEditor.putBoolean("SetDBcollected", isCollected).commit();

    }

    public static boolean isDbCollected() {
        return prefs.getBoolean("SetDBcollected", false);
    }

    public static void setDbDate(int date) {

        prefsEditor.putInt("DB_DATE", date).commit();

    }

    public static int getDbDate() {
        return prefs.getInt("DB_DATE", 0);
    }

    public static void setFcmToken(String token) {

        prefsEditor.putString("FCM", token).commit();

    }

    public static String getFcmToken() {
        return prefs.getString("FCM", "");
    }

    public static void setGameSound(String gameSound) {

        prefsEditor.putString("GameSound", gameSound).commit();

    }

    public static String getGameSound() {
        return prefs.getString("GameSound", "1");
    }

    public static String getTotalDice() {
        // Stored as a String with a default of "5", unlike the long-valued dice balance under the
        // key "Dice".
        return prefs.getString("TotalDice", "5");
    }

    public static void setUserNameOppo(String UserName) {

        // apply only queues the disk write, unlike the commit used by most setters; the new value
        // is visible to getters at once.
        prefsEditor.putString("USER_NAME_oppo", UserName).apply();

    }

    public static String getUserNameOppo() {
        return prefs.getString("USER_NAME_oppo", "Guest");
    }

    public static void setUserPictureOppo(String userPicture) {

        prefsEditor.putString("USER_PICTURE_opo", userPicture).commit();

    }

    public static String getUserPictureOppo() {
        return prefs.getString("USER_PICTURE_opo", "");
    }

    public static void setUserName(String UserName) {

        prefsEditor.putString("USER_NAME", UserName).apply();

    }

    public static String getUserName() {
        return prefs.getString("USER_NAME", "Guest");
    }

    public static void setDice(long dice) {

        // apply is used for the balance, so a crash before the queued write ends can lose the
        // change on disk even though it was visible in memory.
        prefsEditor.putLong("Dice", dice).apply();

    }

    public static long getDice() {
        // A fresh install reads 10 dice until something is written.
        return prefs.getLong("Dice", 10);
    }

    public static void setDiamond(long diamond) {

        // The key is spelled "Dimond"; getDiamond reads the same key, and a different spelling
        // would start every user from the default again.
        prefsEditor.putLong("Dimond", diamond).apply();

    }

    public static long getDiamond() {
        // A fresh install reads 10 diamonds until something is written.
        return prefs.getLong("Dimond", 10);
    }

    public static void setYatzyCount(int yatzy) {

        prefsEditor.putInt("yatzy", yatzy).commit();

    }

    public static int getYatzyCount() {
        return prefs.getInt("yatzy", 0);
    }

    public static void setYatzyPercent(int percent) {

        prefsEditor.putInt("yatzyi", percent).commit();

    }

    public static int getYatzyPercent() {
        return prefs.getInt("yatzyi", 0);
    }

    public static void setUpperPercent(int upper) {

        prefsEditor.putInt("uper", upper).commit();

    }

    public static int getUpperPercent() {
        return prefs.getInt("uper", 0);
    }

    public static void setThreeOfKindPercent(int percent) {

        prefsEditor.putInt("threeofkindpercent", percent).commit();

    }

    public static int getThreeOfKindPercent() {
        return prefs.getInt("threeofkindpercent", 0);
    }

    public static void setTotalPercent(int percent) {

        prefsEditor.putInt("totalpercent", percent).commit();

    }

    public static int getTotalPercent() {
        return prefs.getInt("totalpercent", 0);
    }

    public static void setTotalValue(int totalValue) {

        prefsEditor.putInt("totalValue", totalValue).commit();

    }

    public static int getTotalValue() {
        return prefs.getInt("totalValue", 0);
    }

    public static void setTotal(int total) {

        prefsEditor.putInt("total", total).commit();

    }

    public static int getTotal() {
        return prefs.getInt("total", 0);
    }

    public static void setFullHouseCount(int count) {

        prefsEditor.putInt("FullHouse", count).commit();

    }

    public static int getFullHouseCount() {
        return prefs.getInt("FullHouse", 0);
    }

    public static void setActiveDice(int imageId) {

        prefsEditor.putInt("ActiveDice", imageId).commit();

    }

    public static int getActiveDice() {
        // The default is a drawable resource id, so callers store resource ids here rather than
        // indexes.
        return prefs.getInt("ActiveDice", R.drawable.playingdice_1);
    }

    public static void setUserPicture(String userpic) {

        prefsEditor.putString("USER_PICTURE", userpic).commit();

    }

    public static void setUserPictureFrame(int frame) {

        prefsEditor.putInt("USER_PICTURE_frame", frame).commit();

    }

    public static int getUserPictureFrame() {
        // Falls back to the same drawable that getActiveFrames uses for its default frame.
        return prefs.getInt("USER_PICTURE_frame", R.drawable.ic_frame_defult);
    }

    public static String getUserPicture() {
        return prefs.getString("USER_PICTURE", "");
    }

    public static String getFeedbackCount() {
        return prefs.getString("FeedBackCount", "0");
    }

    public static void setFullHousePercent(int percent) {

        prefsEditor.putInt("fullhouse", percent).commit();

    }

    public static int getFullHousePercent() {
        return prefs.getInt("fullhouse", 0);
    }

    public static void setTripleCenturyCount(int value) {

        prefsEditor.putInt("tripleValue", value).commit();

    }

    public static int getTripleCenturyCount() {
        return prefs.getInt("tripleValue", 0);
    }

    public static void setDoubleCenturyCount(int value) {

        prefsEditor.putInt("doublevalue", value).commit();

    }

    public static int getDoubleCenturyCount() {
        return prefs.getInt("doublevalue", 0);
    }

    public static String getPushNotification() {
        return prefs.getString("PushNotification", "1");
    }

    public static String getMusic() {

        return prefs.getString("Music", "1");

    }

    public static void setMusic(String music) {

        prefsEditor.putString("Music", music).commit();

    }

    public static void setPushNotification(String PushNotification) {

        prefsEditor.putString("PushNotification", PushNotification).commit();

    }

    public static String getVibration() {

        return prefs.getString("Vibration", "1");
    }

    public static void setVibration(String vibration) {

        prefsEditor.putString("Vibration", vibration).commit();

    }

    public static void setLargeStraightCount(int value) {

        prefsEditor.putInt("large", value).commit();

    }

    public static int getLargeStraightCount() {
        return prefs.getInt("large", 0);
    }

    public static void setSmallStraightCount(int value) {

        prefsEditor.putInt("small", value).commit();

    }

    public static int getSmallStraightCount() {
        return prefs.getInt("small", 0);
    }

    public static void setFourOfKindPercent(int value) {

        prefsEditor.putInt("fourof", value).commit();

    }

    public static int getFourOfKindPercent() {
        return prefs.getInt("fourof", 0);
    }

    public static void setLargeStraightPercent(int largestraight) {

        prefsEditor.putInt("largestraight", largestraight).commit();

    }

    public static int getLargeStraightPercent() {
        return prefs.getInt("largestraight", 0);
    }

    public static void setSmallStraightPercent(int percent) {

        prefsEditor.putInt("smallstraight", percent).commit();

    }

    public static int getSmallStraightPercent() {
        return prefs.getInt("smallstraight", 0);
    }

    public static void setProfileSet(int set) {

        prefsEditor.putInt("profileset", set).commit();

    }

    public static int getProfileSet() {
        return prefs.getInt("profileset", 0);
    }

    public static void setDiceName(String value) {

        prefsEditor.putString("dice_name", value).commit();
    }

    public static void setDbCollectDay(int day) {

        prefsEditor.putInt("DB_COLLECT_DAY", day).commit();
    }
    public static int getDbCollectDay() {
        return prefs.getInt("DB_COLLECT_DAY", 0);
    }

    public static void setAvgTotalValue(int avg) {

        prefsEditor.putInt("avgTotalValue", avg).commit();

    }

    public static int getAvgTotalValue() {
        return prefs.getInt("avgTotalValue", 0);
    }

    public static int getGameCounter() {

        return prefs.getInt("gameCounter", 0);
    }

    public static void setGameCounter(int gameCounter) {

        prefsEditor.putInt("gameCounter", gameCounter).commit();
    }

    public static int getMaximumValue() {

        return prefs.getInt("maximumValue", 0);
    }

    public static void setMaximumValue(int value) {

        prefsEditor.putInt("maximumValue", value).commit();

    }

    public static int getDate() {

        return prefs.getInt("DATE", 0);
    }

    public static void setDate(int date) {

        prefsEditor.putInt("DATE", date).commit();
    }

    public static void setInstallDay(int day) {

        prefsEditor.putInt("INSTALL_DAY", day).commit();

    }

    public static int getInstallDay() {
        return prefs.getInt("INSTALL_DAY", 0);
    }

    public static void setDbCollectCount(int count) {

        prefsEditor.putInt("DB_COLLECT_COUNT", count).commit();

    }

    public static int getDbCollectCount() {
        return prefs.getInt("DB_COLLECT_COUNT", 0);
    }

    public static boolean isTracking() {
        // Defaults to true while nothing has been written under "Tracking".
        return prefs.getBoolean("Tracking", true);
    }
    public static String getSavedDeviceId() {
        return prefs.getString("DEVICE_ID", "");
    }
    public static void setDeviceId(String deviceId) {
        prefsEditor.putString("DEVICE_ID", deviceId).commit();

    }
    public static void setPlayingOpen(boolean isOpen) {
        prefsEditor.putBoolean("playingopen", isOpen).commit();
    }


    public static void addActiveFrame(Activity_DiamondDiceCollection.FrameItem frame){

        // A null result means the key has never been written, which getActiveFrames treats as a
        // first run.
        Set<String> allItems = prefs.getStringSet("activeFramesList", null);

        // The set returned by SharedPreferences must not be modified in place
        if (allItems == null) {
            allItems = new HashSet<String>();
        } else {
            allItems = new HashSet<String>(allItems);
        }

        // Items are kept as their toString() text and read back through FrameItem.fromJson, so the
        // two must stay in step. Items with the same text collapse into one entry.
        allItems.add(frame.toString());

        // putStringSet replaces the whole set, so the stored set must be rebuilt from the old one
        // plus the new item, as above.
        prefsEditor.putStringSet("activeFramesList", allItems).commit();

    }

    public static List<Activity_DiamondDiceCollection.FrameItem> getActiveFrames(){

        // Stored as a set, so the order of the returned list follows the set's iteration, not the
        // order in which frames were added.
        Set<String> allItems = prefs.getStringSet("activeFramesList", null);

        if (allItems == null) {

            // On first use the default Blue frame is saved and returned, so a later call finds one
            // stored item and follows the else branch.
            Activity_DiamondDiceCollection.FrameItem frameItem = new Activity_DiamondDiceCollection.FrameItem("Blue", R.drawable.ic_frame_defult, 0);

            addActiveFrame(frameItem);

            List<Activity_DiamondDiceCollection.FrameItem> frameItemList = new ArrayList<>();

            frameItemList.add(frameItem);

            return frameItemList;

        } else {

            List<Activity_DiamondDiceCollection.FrameItem> activeFrames = new ArrayList<>();

            for (String item : allItems) {
                // Each stored string is parsed on its own; the result is a new list on every call,
                // not a live view of the preferences.
                activeFrames.add(Activity_DiamondDiceCollection.FrameItem.fromJson(item));
            }

            return activeFrames;
        }
    }

    public static void addActiveDice(Activity_DiamondDiceCollection.DiceItem dice){

        // A null result means the key has never been written, which getActiveDiceList treats as a
        // first run.
        Set<String> allItems = prefs.getStringSet("activeDiceList", null);

        // The set returned by SharedPreferences must not be modified in place
        if (allItems == null) {
            allItems = new HashSet<String>();
        } else {
            allItems = new HashSet<String>(allItems);
        }

        // Items are kept as their toString() text and read back through DiceItem.fromJson, so the
        // two must stay in step. Items with the same text collapse into one entry.
        allItems.add(dice.toString());

        prefsEditor.putStringSet("activeDiceList", allItems).commit();

    }

    public static List<Activity_DiamondDiceCollection.DiceItem> getActiveDiceList(){

        Set<String> allItems = prefs.getStringSet("activeDiceList", null);

        if (allItems == null) {

            // On first use the default Red die with drawable playingdice_1 is saved and returned,
            // matching the default of getActiveDice.
            List<Activity_DiamondDiceCollection.DiceItem> diceItemList = new ArrayList<>();

            Activity_DiamondDiceCollection.DiceItem diceItem = new Activity_DiamondDiceCollection.DiceItem("Red",  R.drawable.playingdice_1, 0);

            addActiveDice(diceItem);

            diceItemList.add(diceItem);

            return diceItemList;

        } else {

            List<Activity_DiamondDiceCollection.DiceItem> diceItemList = new ArrayList<>();

            for (String item : allItems) {
                // Iteration follows the stored set, so list order is not the order of purchase.
                diceItemList.add(Activity_DiamondDiceCollection.DiceItem.fromJson(item));
            }

            return diceItemList;
        }
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first; prefs and prefsEditor are assigned before the image loader
        // and lifecycle callbacks are set up, so code that runs after onCreate can use the static
        // accessors.
        super.onCreate();
        FirebaseApp.initializeApp(getApplicationContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // MODE_PRIVATE keeps the file readable only by this app; the name must stay the same or
        // every stored value resets to its default.
        PreferenceManager.prefs = this.getSharedPreferences("PokerPreference", MODE_PRIVATE);
        PreferenceManager.prefsEditor = prefs.edit();

        DisplayImageOptions.Builder configBuilder = new DisplayImageOptions.Builder();
        configBuilder.cacheInMemory(true);
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so images with transparency
        // lose it.
        configBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        // IN_SAMPLE_INT downsamples by whole powers of two while decoding, which saves memory for
        // large images.
        configBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        configBuilder.cacheOnDisk(true);
        DisplayImageOptions defaultOptions= configBuilder.build();

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this.getApplicationContext());
        builder.defaultDisplayImageOptions(defaultOptions);
        // Weak references let the garbage collector free cached bitmaps whenever memory is short.
        builder.memoryCache(new WeakMemoryCache());
        // Only one decoded size per image URI is kept in memory; a new size replaces the old
        // entry.
        builder.denyCacheImageMultipleSizesInMemory();
        ImageLoaderConfiguration config = builder.build();
        // ImageLoader is a process-wide singleton, so this configuration applies to every later
        // display call.
        ImageLoader.getInstance().init(config);

        try {
            // Any exception during registration is only printed, and the app keeps running without
            // the tracker.
            this.registerActivityLifecycleCallbacks(new ActivityTracker(PreferenceManager.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the extra dex files before onCreate runs, so classes outside the main dex can
        // load during startup.
        MultiDex.install(this);
    }

    public static Single<Boolean> checkOnline() {
        // Nothing runs until the Single is subscribed; OnlineCheckTask then runs on an io thread
        // and its result is delivered on the main thread, so observers can update views directly.
        return Single.fromCallable(new OnlineCheckTask()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
