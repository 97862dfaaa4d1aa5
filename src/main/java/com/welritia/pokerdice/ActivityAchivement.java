/*
 * Shows six achievement counters with their progress toward 5 and lets the player turn each
 * finished achievement into dice. onCreate inflates the layout, creates the handler and then calls
 * bindViews. bindViews reads every count from PreferenceManager, shows it as "[n/5]", and wires a
 * claim button only when its count has reached 5. A tap on a wired button reaches onClick, which
 * adds dice to the stored total, shows the claim dialog, refreshes the total label and posts that
 * achievement's runnable through the shared handler. The total label rereads the stored value
 * after each change rather than keeping its own count.
 */
package com.welritia.pokerdice;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import utils.PreferenceManager;
import utils.UiHelper;
import utils.SoundManager;

public class ActivityAchivement extends BaseActivity implements
        View.OnClickListener {
    private ImageView backButton;
    private TextView fullName, smallName, largeName, yatzyName,
            doubleName, tripleName;
    /**
     * The points labels and claim buttons have package access, unlike the other views, so classes
     * in this package can reach them through an activity reference, such as the one each claim
     * runnable is given.
     */
    TextView fullClaimPoints, smallClaimPoints, largeClaimPoints,
            yatzyClaimPoints, doubleClaimPoints, tripleClaimPoints;
    ImageView fullClaimButton, smallClaimButton, largeClaimButton,
            yatzyClaimButton, doubleClaimButton, tripleClaimButton;
    /**
     * bindViews binds both fields to the same txt_total_dice view, so setting text on either
     * changes one label.
     */
    private TextView totalDiceView, totalDice;
    /**
     * Created in onCreate on the main thread, so runnables posted to it run on the UI thread;
     * onClick posts to it, so it must exist before any listener is wired.
     */
    private Handler handler;

    /**
     * Full house and small straight add 1 die, large straight and Yatzy add 2, and the double and
     * triple totals add 3. Each claim turns its button off at once, so a second tap cannot claim
     * again before its own runnable runs after 1.5 s; it also shows a dialog and refreshes the total.
     */
    @Override
    public void onClick(View view) {
        // Views are compared by reference with the fields set in bindViews; a view that matches
        // none of them does nothing.
        if (view == fullClaimButton) {
            SoundManager.playClick();
            view.setClickable(false);
            // Reads the stored count, adds to it and writes it back. The label then rereads the
            // saved value.
            PreferenceManager.setDice(PreferenceManager.getDice() + 1);
            showClaimDialog("Claimed", "SuccessFully Added Dice", 1);
            totalDice.setText("" + PreferenceManager.getDice());
            // The runnable is handed this activity and runs 1500 ms later, after the dialog has
            // already been shown.
            handler.postDelayed(new FullHouseClaimRunnable(this), 1500L);
        } else if (view == smallClaimButton) {
            SoundManager.playClick();
            view.setClickable(false);
            PreferenceManager.setDice(PreferenceManager.getDice() + 1);
            showClaimDialog("Claimed", "SuccessFully Added Dice", 1);
            totalDice.setText("" + PreferenceManager.getDice());
            handler.postDelayed(new SmallStraightClaimRunnable(this),
                    1500L);

        } else if (view == largeClaimButton) {
            SoundManager.playClick();
            view.setClickable(false);
            // Large straight and Yatzy give 2 dice, matching the dice_2_claim image bindViews
            // sets; the dialog text is the same whatever the amount.
            PreferenceManager.setDice(PreferenceManager.getDice() + 2);
            showClaimDialog("Claimed", "SuccessFully Added Dice", 1);
            totalDice.setText("" + PreferenceManager.getDice());
            handler.postDelayed(new LargeStraightClaimRunnable(this), 1500L);

        } else if (view == yatzyClaimButton) {
            SoundManager.playClick();
            view.setClickable(false);
            PreferenceManager.setDice(PreferenceManager.getDice() + 2);
            showClaimDialog("Claimed", "SuccessFully Added Dice", 1);
            totalDice.setText("" + PreferenceManager.getDice());
            handler.postDelayed(new YatzyClaimRunnable(this), 1500L);
        } else if (view == doubleClaimButton) {
            SoundManager.playClick();
            view.setClickable(false);
            // The two total-score achievements give 3 dice, matching the dice_3_claim image.
            PreferenceManager.setDice(PreferenceManager.getDice() + 3);
            showClaimDialog("Claimed", "SuccessFully Added Dice", 1);
            totalDice.setText("" + PreferenceManager.getDice());
            handler.postDelayed(new DoubleCenturyClaimRunnable(this), 1500L);
        } else if (view == tripleClaimButton) {
            SoundManager.playClick();
            view.setClickable(false);
            PreferenceManager.setDice(PreferenceManager.getDice() + 3);
            showClaimDialog("Claimed", "SuccessFully Added Dice", 1);
            totalDice.setText("" + PreferenceManager.getDice());
            handler.postDelayed(new TripleCenturyClaimRunnable(this), 1500L);
        } else if (view == backButton) {
            SoundManager.playClick();
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achivement);
        handler = new Handler();
        // bindViews must follow setContentView because its findViewById calls need the inflated
        // layout, and follow the handler so a tap can never reach onClick with a null handler.
        bindViews();
    }

    /**
     * title fills the heading view (txt_title) and message fills the message view. Only type 1
     * wires the OK button to dismiss. setCancelable(false) means Back does not close the dialog.
     */
    private void showClaimDialog(String title, String message, int type) {
        // The dialog inflates custom_dialog and looks up its views by id, so those ids must exist
        // in that layout or the lookups return null.
        final Dialog claimDialog = new Dialog(this, R.style.Theme_Transparent);
        claimDialog.setContentView(R.layout.custom_dialog);
        claimDialog.setCancelable(false);

        TextView claimDialogText = claimDialog.findViewById(R.id.txt_title);
        FrameLayout claimDialogLayout = claimDialog.findViewById(R.id.layout_dialog);

        Button continueButton = claimDialog.findViewById(R.id.continues);
        TextView messageText = claimDialog.findViewById(R.id.you_reched);
        Button okButton = claimDialog.findViewById(R.id.layout_login_with_facebook1);

        // Width is scaled from a 555-unit design value, and height keeps the 555:664 ratio using
        // integer division; for example a scaled width of 1110 gives 1110 * 664 / 555 = 1328.
        int width = UiHelper.scaleHeight(555);
        int height = (width * 664) / 555;

        // The title strip spans the full dialog width and is 96 design units tall after scaling.
        FrameLayout.LayoutParams claimDialogParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UiHelper.scaleHeight(96));

        claimDialogText.setGravity(Gravity.CENTER);
        // COMPLEX_UNIT_PX takes the scaled number as raw pixels, so the text follows the same
        // screen scaling as the layout rather than the system font size.
        claimDialogText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
        claimDialogText.setTypeface(UiHelper.defaultFont);
        claimDialogText.setLayoutParams(claimDialogParams);

        FrameLayout.LayoutParams messageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(35));
        // Horizontal padding is scaled by width, while the text sizes and the title height are
        // scaled by height.
        messageText.setPadding(UiHelper.scaleWidth(20), 0, UiHelper.scaleWidth(20), 0);
        messageText.setTypeface(UiHelper.defaultFont);
        messageText.setGravity(Gravity.CENTER);
        messageText.setLayoutParams(messageParams);
        claimDialogText.setText(title);
        // Hiding the continue button leaves OK as the only visible action in this dialog.
        continueButton.setVisibility(View.GONE);
        messageText.setText(message);

        if (type == 1) {
            okButton.setText("OK");
            okButton.setBackgroundResource(R.drawable.greenbutton);
            okButton.setOnClickListener(v -> {
                SoundManager.playClick();
                claimDialog.dismiss();
            });
        }
        // A dialog needs a live window token, so show is skipped when the activity is already
        // finishing.
        if (!ActivityAchivement.this.isFinishing()) {
            claimDialog.show();
        }
    }


    private void bindViews() {

        backButton = findViewById(R.id.img_back);
        totalDice = findViewById(R.id.txt_total_dice);
        totalDice.setTypeface(UiHelper.defaultFont);
        totalDiceView = findViewById(R.id.txt_total_dice);
        totalDiceView.setTypeface(UiHelper.defaultFont);
        fullName = findViewById(R.id.txt_name_full);
        fullClaimPoints = findViewById(R.id.txt_claimpoint_full);
        fullClaimButton = findViewById(R.id.Claim_full);
        smallName = findViewById(R.id.txt_name_small);
        smallClaimPoints = findViewById(R.id.txt_claimpoint_small);
        smallClaimButton = findViewById(R.id.Claim_small);
        largeName = findViewById(R.id.txt_name_large);
        largeClaimPoints = findViewById(R.id.txt_claimpoint_large);
        largeClaimButton = findViewById(R.id.Claim_large);
        yatzyName = findViewById(R.id.txt_name_yatzy);
        yatzyClaimPoints = findViewById(R.id.txt_claimpoint_yatzy);
        yatzyClaimButton = findViewById(R.id.Claim_yatzy);
        doubleName = findViewById(R.id.txt_name_double);
        doubleClaimPoints = findViewById(R.id.txt_claimpoint_double);
        doubleClaimButton = findViewById(R.id.Claim_double);
        tripleName = findViewById(R.id.txt_name_triple);
        tripleClaimPoints = findViewById(R.id.txt_claimpoint_triple);
        tripleClaimButton = findViewById(R.id.Claim_triple);

        // Titles are set in code, so they replace whatever text the layout gives these views.
        fullName.setText("FULL HOUSE");
        fullName.setTypeface(UiHelper.defaultFont);
        smallName.setText("SMALL STRAIGHT");
        smallName.setTypeface(UiHelper.defaultFont);
        largeName.setText("LARGE STRAIGHT");
        largeName.setTypeface(UiHelper.defaultFont);
        yatzyName.setText("Yatzy");
        yatzyName.setTypeface(UiHelper.defaultFont);
        doubleName.setText("DOUBLE CENTUARY IN TOTAL SCORE");
        doubleName.setTypeface(UiHelper.defaultFont);
        tripleName.setText("TRIPLE CENTUARY IN TOTAL SCORE");
        tripleName.setTypeface(UiHelper.defaultFont);

        // Each counter shows progress as "[n/5]", and the 5 here must match the >= 5 checks below
        // that decide when claiming is allowed. Nothing caps the count, so a count of 7 shows
        // "[7/5]".
        fullClaimPoints.setText("[" + PreferenceManager.getFullHouseCount() + "/5]");
        smallClaimPoints.setText("[" + PreferenceManager.getSmallStraightCount() + "/5]");
        largeClaimPoints.setText("[" + PreferenceManager.getLargeStraightCount() + "/5]");
        yatzyClaimPoints.setText("[" + PreferenceManager.getYatzyCount() + "/5]");
        doubleClaimPoints.setText("[" + PreferenceManager.getDoubleCenturyCount() + "/5]");
        tripleClaimPoints.setText("[" + PreferenceManager.getTripleCenturyCount() + "/5]");

        // Shows the stored total when the screen opens; onClick later updates this same label
        // after each claim.
        totalDice.setText("" + PreferenceManager.getDice());

        // The back button is wired on every visit, whatever the counts are.
        backButton.setOnClickListener(this);

        // A button whose count is below 5 gets no listener and keeps its layout image, so tapping
        // it does nothing. At 5 or more it gets the listener and a claim image whose dice count
        // (1, 2 or 3) matches the amount onClick adds.
        if (PreferenceManager.getFullHouseCount() >= 5) {
            fullClaimButton.setOnClickListener(this);
            fullClaimButton.setClickable(true);
            fullClaimButton.setImageResource(R.drawable.dice_1_claim);
        }
        if (PreferenceManager.getSmallStraightCount() >= 5) {
            smallClaimButton.setOnClickListener(this);
            smallClaimButton.setClickable(true);
            smallClaimButton.setImageResource(R.drawable.dice_1_claim);
        }

        if (PreferenceManager.getLargeStraightCount() >= 5) {
            largeClaimButton.setOnClickListener(this);
            largeClaimButton.setClickable(true);
            largeClaimButton.setImageResource(R.drawable.dice_2_claim);
        }
        if (PreferenceManager.getYatzyCount() >= 5) {
            yatzyClaimButton.setOnClickListener(this);
            yatzyClaimButton.setClickable(true);
            yatzyClaimButton.setImageResource(R.drawable.dice_2_claim);
        }
        if (PreferenceManager.getDoubleCenturyCount() >= 5) {
            doubleClaimButton.setOnClickListener(this);
            doubleClaimButton.setClickable(true);
            doubleClaimButton.setImageResource(R.drawable.dice_3_claim);
        }
        if (PreferenceManager.getTripleCenturyCount() >= 5) {
            tripleClaimButton.setOnClickListener(this);
            tripleClaimButton.setClickable(true);
            tripleClaimButton.setImageResource(R.drawable.dice_3_claim);
        }

    }
}
