/*
 * Shared UI utilities. Static state (context, current activity, fonts, handler, screen size,
 * dialogs, foreground activity count) is read across the app. Sizes from a 720x1280 design are
 * scaled to the real screen, and the dialogs here are built with those scaled sizes. A lazily
 * created singleton holds per-instance data, such as the Base64 thumbnail that encodeBitmap
 * produces through shrinkImage. showDialog and dismissDialog act only while the dialog's activity
 * is not finishing or destroyed, and the show paths copy the activity's system UI visibility onto
 * the dialog.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritia.pokerdice.R;

import helpers.ActivityResumeHelper;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public class UiHelper {

    private static UiHelper instance = null;
    public static Context context = null;
    public static Activity currentActivity = null;
    public static Dialog alertDialog, loadingDialog;
    public static Typeface primaryFont = null, secondaryFont = null, defaultFont = null;
    /**
     * Screen size in pixels. Both stay 0 until assigned, which makes the scale helpers return 0
     * and makes ActivityTracker end the process on resume.
     */
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static float scale;
    public static Handler handler = null;
    /**
     * DecimalFormat uses the last grouping interval, here 3, so 1234567 formats as 1,234,567.
     */
    public static NumberFormat numberFormat = new DecimalFormat("##,##,##,##,##,##,##,##,##,##,##,##,###");
    public static String gameUrl = "";
    public static int offsetCode = 93;
    /**
     * Number of started activities, kept up to date by ActivityTracker's start and stop callbacks.
     */
    public static int activeCount = 0;
    public static long timestamp = 0;


    /**
     * Base64 PNG of the last bitmap passed to encodeBitmap, at most 100x100 pixels after
     * shrinking.
     */
    public String encodedImage = "";
    public int xOffset = 0, yOffset = 0;

    public int progressValue = 0;

    /**
     * Maps a height from the 1280-pixel design to the screen. Multiplying before the integer
     * division keeps precision: on a 1920-pixel screen, 96 becomes 1920*96/1280 = 144.
     */
    public static int scaleHeight(int h) {
        return (screenHeight * h / 1280);
    }

    /**
     * Width counterpart for the 720-pixel design: on a 1080-pixel-wide screen, 250 becomes
     * 1080*250/720 = 375.
     */
    public static int scaleWidth(int w) {
        return (screenWidth * w / 720);
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static UiHelper getInstance() {
        if (instance == null)
            createInstance();
        return instance;
    }

    private static void createInstance() {
        if (instance == null) {
            Logger.log("Class C", " new Instance of C create again more game url = " + gameUrl);
            instance = new UiHelper();
        }
    }

    /**
     * Compresses the bitmap to PNG, which ignores the quality value, and prints the bytes to
     * standard output. It then Base64-encodes them and hands the text to shrinkImage to get the
     * stored result.
     */
    public void encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
        byte[] b = baos.toByteArray();
        System.out.println("byte array:" + Arrays.toString(b));
        String encodedImage1 = Base64.encodeToString(b, Base64.DEFAULT);
        encodedImage = shrinkImage(encodedImage1);
    }

    /**
     * Decodes the Base64 text back into a bitmap so its size can be checked.
     */
    private String shrinkImage(String encodedImage) {
        Bitmap bitmap;
        byte[] decodedByte = Base64.decode(encodedImage.getBytes(), Base64.DEFAULT);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inPurgeable = true;
        bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length, o);
        // If either side is over 100, the image becomes an exact 100x100 copy without keeping its
        // aspect ratio (400x200 becomes 100x100), re-encoded without line breaks. Smaller images
        // return the input text unchanged, which keeps the line breaks of the DEFAULT encoding.
        if (bitmap.getHeight() > 100 || bitmap.getWidth() > 100) {
            Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
            byte[] b = byteArrayOutputStream.toByteArray();
            System.gc();
            return Base64.encodeToString(b, Base64.NO_WRAP);
        } else
            return encodedImage;
    }

    /**
     * Builds and shows a non-cancelable level-complete dialog on the UI thread, filling in only
     * the title and reached texts. The dice icon, amount, diamond and level views are hidden, and
     * only the continue button closes the dialog.
     */
    public static void showLevelComplete(Activity mContext, String title, String reached) {
        mContext.runOnUiThread(() -> {
            Dialog dialog = new Dialog(mContext, R.style.Theme_Transparent);
            dialog.setContentView(R.layout.dialog_levecomplete);
            dialog.setCancelable(false);

            ImageView diceIcon = dialog.findViewById(R.id.ic_dice);
            TextView txtTitle = dialog.findViewById(R.id.txt_title);
            LinearLayout diceContainer = dialog.findViewById(R.id.layout_dice);
            Button continueBtn = dialog.findViewById(R.id.continues);
            TextView diceReached = dialog.findViewById(R.id.you_reched);
            TextView you_got = dialog.findViewById(R.id.level);
            TextView diceAmountText = dialog.findViewById(R.id.dice);
            TextView dimondicon = dialog.findViewById(R.id.ic_dimond);


            int parentHeight = scaleHeight(555);
            int parentWidth = (parentHeight * 664) / 555;

            // The title is full width and 96 design pixels tall, with text size 35; both are
            // scaled by screen height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, scaleHeight(96));
            txtTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(35));
            txtTitle.setTypeface(primaryFont);
            txtTitle.setLayoutParams(params);


            FrameLayout.LayoutParams diceIconParam = new FrameLayout.LayoutParams(scaleWidth(181), scaleHeight(188),Gravity.CENTER_HORIZONTAL);
            diceIcon.setLayoutParams(diceIconParam);



            // The continue button is 250x85 design pixels, centered horizontally and 40 above the
            // bottom.
            FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(scaleWidth(250), scaleHeight(85),Gravity.CENTER_HORIZONTAL);
            btnParams.bottomMargin = scaleHeight(40);
            continueBtn.setLayoutParams(btnParams);

            FrameLayout.LayoutParams reachedParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);


            diceReached.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(35));
            diceReached.setPadding(scaleWidth(20), 0, scaleWidth(20), 0);
            diceReached.setTypeface(primaryFont);
            diceReached.setGravity(Gravity.CENTER);
            diceReached.setLayoutParams(reachedParam);

            you_got.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(35));
            you_got.setTypeface(primaryFont);
            continueBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(25));
            continueBtn.setTypeface(primaryFont);

            FrameLayout.LayoutParams diceParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            diceContainer.setLayoutParams(diceParam);


            LinearLayout.LayoutParams diamondParam = new LinearLayout.LayoutParams(scaleWidth(42), scaleHeight(46));
            dimondicon.setLayoutParams(diamondParam);

            diceIcon.setVisibility(View.INVISIBLE);
            you_got.setVisibility(View.INVISIBLE);
            diceAmountText.setVisibility(View.INVISIBLE);
            dimondicon.setVisibility(View.INVISIBLE);

            txtTitle.setText(title);
            diceReached.setText(reached);


            continueBtn.setOnClickListener(view -> dialog.dismiss());
            // Shows the dialog only while the activity is not finishing;
            // ActivityResumeHelper.onDialogShown is called only for a dialog that was actually
            // shown.
            if (!mContext.isFinishing() && !dialog.isShowing()) {
                dialog.show();
                ActivityResumeHelper.onDialogShown(mContext, dialog);
            }
        });

    }


    /**
     * Closes and clears any showing loading dialog, then builds a new non-cancelable alert from
     * alert_dialog with scaled fonts. The alert is stored in alertDialog even when the activity is
     * finishing and the alert is not shown.
     */
    public static void showAlertDialog(Activity mContext) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        alertDialog = new Dialog(mContext, R.style.Theme_Transparent);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_dialog);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        Button ok = alertDialog.findViewById(R.id.btn_Ok);
        TextView txt_title = alertDialog.findViewById(R.id.txt_title);
        TextView txt_dis = alertDialog.findViewById(R.id.txt_dis);
        txt_title.setTypeface(primaryFont);
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(37));
        txt_dis.setTypeface(primaryFont);
        txt_dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(32));
        ok.setTypeface(primaryFont);
        ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(25));

        // OK closes its own dialog, which need not be the latest one in alertDialog.
        Dialog shownDialog = alertDialog;
        ok.setOnClickListener(view -> {
            SoundManager.playClick();
            shownDialog.dismiss();

        });

        if (!mContext.isFinishing()) {
            // The window stays unfocusable while it is shown and takes the activity's system UI
            // visibility, then is made focusable, so showing it keeps the activity's bar settings.
            alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            alertDialog.show();

            alertDialog.getWindow().getDecorView().setSystemUiVisibility(
                    mContext.getWindow().getDecorView().getSystemUiVisibility());

            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Dismisses a showing dialog unless its base context is an activity that is finishing or
     * destroyed. A context that is not a ContextWrapper fails the cast, and the outer catch makes
     * the call do nothing.
     */
    public static void dismissDialog(Dialog dialog) {
        try {
            Context ct = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (ct instanceof Activity) {
                if (!((Activity) ct).isFinishing() && !((Activity) ct).isDestroyed()) {
                    if (dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                try {
                 if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog with the same unfocusable-then-focusable sequence as showAlertDialog, copying
     * the given activity's system UI visibility. The lifecycle check uses the dialog's own base
     * context, not that activity.
     */
    public static void showDialog(Dialog dialog, Activity activity) {
        try {
            Context ct = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (ct instanceof Activity) {
                // isDestroyed needs API 17, so on older versions an activity-backed dialog is
                // never shown here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (!((Activity) ct).isFinishing() && !((Activity) ct).isDestroyed()) {
                        if (!dialog.isShowing()) {
                            try {
                                // If the dialog has no window, nothing is shown.
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                    dialog.show();
                                    dialog.getWindow().getDecorView().setSystemUiVisibility(
                                            activity.getWindow().getDecorView().getSystemUiVisibility());
                                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                // A base context that is not an activity gets no lifecycle check.
                try {
                    if (!dialog.isShowing()) {
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialog.show();
                            dialog.getWindow().getDecorView().setSystemUiVisibility(
                                    activity.getWindow().getDecorView().getSystemUiVisibility());
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
