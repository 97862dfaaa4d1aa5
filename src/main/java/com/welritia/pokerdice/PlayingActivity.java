/*
 * Runs one game of Yatzy between the player and a computer opponent. Both score sheets, the dice
 * and the turn state live in fields that many small runnables and animation listeners read and
 * change through this activity. The player's turn flows from onClick through rollClicked and
 * rollMyDice to scoreCell, which starts the computer's roll; TurnEndRunnable, posted after each
 * computer roll, leads to playOpponentTurn. checkGameWinner ends the game once all 26 cells are
 * filled, and onInterstitialDone opens the result screen. Scoring, holding and category choice are
 * static functions of a dice array.
 */
package com.welritia.pokerdice;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import helpers.ActivityResumeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import utils.PreferenceManager;
import utils.SoundManager;
import utils.UiHelper;

/**
 * The game: the player against the computer on a Yatzy score sheet, five dice, three rolls a turn.
 * The player moves first; the game ends when both columns are full.
 */
public class PlayingActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = "PlayingActivity";

    /**
     * Category indexes into myScores, myCells, oppUsed, oppCells and MAX_SCORES; 0 to 5 are Ones
     * to Sixes, which scoreFor scores by face value category + 1.
     */
    static final int THREE_OF_A_KIND = 6, FOUR_OF_A_KIND = 7, FULL_HOUSE = 8, SMALL_STRAIGHT = 9,
            LARGE_STRAIGHT = 10, YATZY = 11, CHANCE = 12;
    /**
     * Row labels in category-index order; findViews builds the sheet in this order, so it must
     * match the constants above.
     */
    static final String[] CATEGORY_NAMES = {"Ones", "Twos", "Threes", "Fours", "Fives", "Sixes",
            "Three of a Kind", "Four of a Kind", "Full House", "Small Straight", "Large Straight",
            "Yatzy", "Chance"};
    /** The highest score each category can give; the lowest marks the least valuable one. */
    static final int[] MAX_SCORES = {5, 10, 15, 20, 25, 30, 30, 30, 25, 30, 40, 50, 30};
    /**
     * Rolls at the start of each player turn; the computer also stops after this many rolls.
     */
    static final int ROLLS_PER_TURN = 3;

    static boolean showVideoWhenLoaded;
    /**
     * Created on the UI thread in onCreate, so everything posted to it runs there; onResume also
     * shares it through UiHelper.handler.
     */
    static Handler handler;
    /**
     * Static so the ad runnables and listeners can reach it; LossInterstitialAdRunnable replaces
     * it each time it runs.
     */
    static InterstitialAd interstitialAd;
    /**
     * Static so the dialog opened by showLoadingDialog can be reached without an instance; each
     * call overwrites it.
     */
    static Dialog loadingDialog;
    /**
     * Static so onInterstitialDone, which has no instance, can read them; onCreate zeroes both for
     * every new game.
     */
    static int playerScore, opponentScore;

    ScrollView playScroll;
    LinearLayout scorePlayLayout, rollButtonLayout;
    FrameLayout oppDiceLayout;
    TextView turnText, takeTurnText, rollText, rollCounterText, warnPopupText;
    TextView upperSumText, bonusText, upperTotalText, lowerTotalText, totalText;
    TextView oppUpperSumText, oppBonusText, oppUpperTotal, oppLowerTotal, oppTotalText;
    /**
     * Score cells indexed by category, bound in findViews; only the player's cells take clicks.
     */
    TextView[] myCells = new TextView[13];
    TextView[] oppCells = new TextView[13];
    ImageView[] myDiceViews = new ImageView[5];
    ImageView[] oppDiceViews = new ImageView[5];
    ImageView diceAnimation1, diceAnimation2, diceAnimation3, diceAnimation4, diceAnimation5;
    ImageView pokerDiceImage, profilePicture, frame;
    TextView achievementNotification, feedNotification, message, giftText;
    Button claimButton;
    Dialog pendingDialog, quitDialog;
    Button quitYesButton, quitNoButton;
    CountDownTimer countDownTimer;
    SoundManager soundHelper;
    Random random = new Random();
    String diceDesign;

    /**
     * Face values 1 to 6 of the player's dice, by die position.
     */
    int[] myDice = new int[5];
    /**
     * True for dice the player holds; rollMyDice skips them, onClick toggles them and scoreCell
     * and resetRollCounter clear them.
     */
    boolean[] myDiceLocked = new boolean[5];
    /** The player's score per category; -1 while the cell is empty. */
    int[] myScores = new int[13];
    /**
     * Rebuilt from scratch in scoreCell; checkGameWinner turns it into the upper-section
     * percentage.
     */
    int myUpperSum;
    /**
     * Counts down from ROLLS_PER_TURN; a value below ROLLS_PER_TURN means the turn has rolled at
     * least once.
     */
    int rollsLeft;
    /** How many dice roll in a roll with held dice; SelectionCounterListener counts up to it. */
    int rollingDiceCount;
    int spunDiceCount, landedDiceCount, selectedX, selectedY;
    /**
     * Turn and input flags shared with the animation listeners; canSelectDice and diceRolling
     * together gate dice and cell clicks in onClick.
     */
    boolean isMyTurn, canSelectDice, diceRolling, isAnimating, isBounceDice, turnSubmitted;
    boolean bonusRollUsed, animationsRunning;

    int[] oppDice = new int[5];
    /**
     * Dice the computer keeps for its next roll; playOpponentTurn replaces the array rather than
     * editing it.
     */
    boolean[] oppDiceHeld = new boolean[5];
    /**
     * Categories the computer has filled; unlike myScores, its cells have no -1 marker.
     */
    boolean[] oppUsed = new boolean[13];
    /**
     * Target x offset of each computer die's throw-in, filled in findViews.
     */
    List<Integer> oppDiceXPositions = new ArrayList<>();
    /**
     * Reused buffer for the target cell's window position in flyAllOppDice.
     */
    int[] oppCellLocation = new int[2];
    /**
     * The computer's running section totals, kept as decimal strings and parsed on each update.
     */
    String oppUpperPoints = "0", oppLowerPoints = "0";
    /**
     * oppRollCount counts rolls in the current computer turn and returns to 0 when it scores;
     * oppCategory is the cell last scored, read by flyAllOppDice.
     */
    int oppRollCount, oppCategory;
    /** True once the computer's upper bonus has been added. */
    boolean oppBonusAdded;
    /**
     * Set by playOpponentTurn: true when it held dice for another roll instead of scoring.
     */
    boolean oppRollsAgain;
    /**
     * Window y of overlay dice 1 to 4, captured in playDiceAnimation before they move.
     */
    int flyDiceY1, flyDiceY3, flyDiceY4, flyDiceY2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        soundHelper = SoundManager.getInstance(getApplicationContext());
        handler = new Handler();
        // Example: an active dice drawable named red_1 gives the design red, from which faceId
        // builds red_1 to red_6.
        String faceOne = getResources().getResourceEntryName(PreferenceManager.getActiveDice());
        diceDesign = faceOne.substring(0, faceOne.lastIndexOf('_'));
        // The opponent name must be stored before findViews, which writes it into the sheet
        // header.
        PreferenceManager.setUserNameOppo("Robot");
        PreferenceManager.setUserPictureOppo(String.valueOf(R.drawable.avatar_robot));
        findViews();

        // The rewarded ad object lives in Activity_Dashbord's static field and is created here
        // only if it does not exist yet.
        if (Activity_Dashbord.rewardedVideoAd == null) {
            Activity_Dashbord.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        }
        Activity_Dashbord.rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoListener(this));

        // These static scores would otherwise carry over from a previous game.
        playerScore = 0;
        opponentScore = 0;
        // -1 marks each of the player's cells as empty; onClick and checkGameWinner test for it.
        Arrays.fill(myScores, -1);
        isMyTurn = true;
        // Must follow findViews, because it writes to the roll views.
        resetRollCounter();
    }

    /**
     * Binds the views and builds the score sheet: a row per category with the player's cell
     * (clickable while empty) and the computer's, and the total rows.
     */
    private void findViews() {
        playScroll = findViewById(R.id.play_scroll);
        scorePlayLayout = findViewById(R.id.layout_score_play);
        rollButtonLayout = findViewById(R.id.layout_roll);
        oppDiceLayout = findViewById(R.id.layout_oppo_dice);
        turnText = findViewById(R.id.txt_turn);
        takeTurnText = findViewById(R.id.txt_take_turn);
        rollText = findViewById(R.id.txt_roll);
        rollCounterText = findViewById(R.id.txt_roll_counter);
        warnPopupText = findViewById(R.id.txt_warn_popup);
        diceAnimation1 = findViewById(R.id.img_fly_dice_1);
        diceAnimation2 = findViewById(R.id.img_fly_dice_2);
        diceAnimation3 = findViewById(R.id.img_fly_dice_3);
        diceAnimation4 = findViewById(R.id.img_fly_dice_4);
        diceAnimation5 = findViewById(R.id.img_fly_dice_5);
        pokerDiceImage = findViewById(R.id.img_poker_dice);
        profilePicture = findViewById(R.id.img_profile_picture);
        frame = findViewById(R.id.img_profile_frame);
        achievementNotification = findViewById(R.id.txt_achievement);
        feedNotification = findViewById(R.id.txt_feed);
        claimButton = findViewById(R.id.btn_claim);
        message = findViewById(R.id.txt_message);
        giftText = findViewById(R.id.txt_gift);

        int[] diceIds = {R.id.img_dice_1, R.id.img_dice_2, R.id.img_dice_3, R.id.img_dice_4, R.id.img_dice_5};
        int[] oppDiceIds = {R.id.img_oppo_dice_1, R.id.img_oppo_dice_2, R.id.img_oppo_dice_3,
                R.id.img_oppo_dice_4, R.id.img_oppo_dice_5};
        // Each die is 90 scaled units square, with 22 on each side, so 134 in all.
        int dieSize = UiHelper.scaleWidth(90);
        for (int i = 0; i < 5; i++) {
            myDiceViews[i] = findViewById(diceIds[i]);
            oppDiceViews[i] = findViewById(oppDiceIds[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dieSize, dieSize);
            params.leftMargin = UiHelper.scaleWidth(22);
            params.rightMargin = UiHelper.scaleWidth(22);
            myDiceViews[i].setLayoutParams(params);
            myDiceViews[i].setOnClickListener(this);
            // The computer's dice sit at the same places, 45 units apart.
            oppDiceXPositions.add(UiHelper.scaleWidth(45 + i * 135));
        }

        // The header row's name cell stays blank.
        TextView[] header = addRow("");
        header[1].setText("You");
        header[2].setText(PreferenceManager.getUserNameOppo());
        for (int c = 0; c < 13; c++) {
            TextView[] row = addRow(CATEGORY_NAMES[c]);
            myCells[c] = row[1];
            oppCells[c] = row[2];
            // Green marks an empty player cell; scoreCell makes it transparent once filled.
            myCells[c].setBackgroundColor(Color.parseColor("#1e6b4f"));
            myCells[c].setOnClickListener(this);
            // After Sixes (index 5) the upper summary rows are inserted, so the sheet reads Ones
            // to Sixes, Sum, Bonus, Upper Total, then the lower categories.
            if (c == 5) {
                row = addRow("Sum");
                upperSumText = row[1];
                oppUpperSumText = row[2];
                row = addRow("Bonus");
                bonusText = row[1];
                oppBonusText = row[2];
                row = addRow("Upper Total");
                upperTotalText = row[1];
                oppUpperTotal = row[2];
            }
        }
        TextView[] row = addRow("Lower Total");
        lowerTotalText = row[1];
        oppLowerTotal = row[2];
        row = addRow("Total");
        totalText = row[1];
        oppTotalText = row[2];
        // All ten total cells start at 0 for both players.
        for (TextView total : new TextView[]{upperSumText, bonusText, upperTotalText, lowerTotalText,
                totalText, oppUpperSumText, oppBonusText, oppUpperTotal, oppLowerTotal, oppTotalText}) {
            total.setText("0");
        }
        rollButtonLayout.setOnClickListener(this);
    }

    /**
     * Adds a sheet row and returns its name, player and computer cells.
     */
    private TextView[] addRow(String name) {
        LinearLayout row = new LinearLayout(this);
        TextView[] cells = new TextView[3];
        for (int i = 0; i < 3; i++) {
            cells[i] = new TextView(this);
            cells[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.scaleHeight(28));
            // Only the computer's column, index 2, is drawn in yellow.
            cells[i].setTextColor(i == 2 ? Color.parseColor("#ffd54f") : Color.WHITE);
            cells[i].setGravity(i == 0 ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
            cells[i].setPadding(UiHelper.scaleWidth(16), UiHelper.scaleHeight(8), 0, UiHelper.scaleHeight(8));
            // Widths are shared by weight 2:1:1, so the name column takes half the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, i == 0 ? 2 : 1);
            params.setMargins(1, 1, 1, 1);
            row.addView(cells[i], params);
        }
        cells[0].setText(name);
        scorePlayLayout.addView(row);
        return cells;
    }

    @Override
    public void onClick(View v) {
        // indexOf yields -1 when v is not a die or a cell, which keeps those branches below from
        // matching.
        int die = Arrays.asList(myDiceViews).indexOf(v);
        int cell = Arrays.asList(myCells).indexOf(v);
        // Dice and cells answer only after a finished roll of the player's own turn.
        boolean rolled = isMyTurn && rollsLeft < ROLLS_PER_TURN && canSelectDice && !diceRolling;
        // The roll button and the quit dialog buttons are checked first, and the rolled gate does
        // not apply to them.
        if (v == rollButtonLayout) {
            rollClicked();
        } else if (v == quitYesButton) {
            SoundManager.playClick();
            quitDialog.dismiss();
            handler.post(new QuitInterstitialAdRunnable(this));
        } else if (v == quitNoButton) {
            SoundManager.playClick();
            quitDialog.dismiss();
        } else if (die >= 0 && rolled) {
            SoundManager.playSelect();
            // A second tap releases the hold; the dice_hold background is the only visible mark.
            myDiceLocked[die] = !myDiceLocked[die];
            if (myDiceLocked[die]) {
                myDiceViews[die].setBackgroundResource(R.drawable.dice_hold);
            } else {
                myDiceViews[die].setBackground(null);
            }
        } else if (cell >= 0 && rolled && myScores[cell] < 0) {
            scoreCell(cell);
        }
    }

    /**
     * Rolls while rolls are left, offers the extra roll for a video after the third, and warns
     * when all five dice are held.
     */
    private void rollClicked() {
        // Blocks a roll during the computer's turn, while all five dice are dropping, or after a
        // partial roll until the spinning dice become selectable again; the first roll of a turn
        // passes because rollsLeft still equals ROLLS_PER_TURN.
        if (!isMyTurn || diceRolling || (rollsLeft < ROLLS_PER_TURN && !canSelectDice)) {
            return;
        }
        int held = 0;
        for (boolean locked : myDiceLocked) {
            if (locked) {
                held++;
            }
        }
        // Checked before rollsLeft, so pressing with all five dice held shows the warning and
        // spends no roll.
        if (held == 5) {
            rollButtonLayout.post(new PlayingLocationLogRunnable(this));
            rollButtonLayout.post(new PlayingPopupPositionRunnable(this));
            countDownTimer = new PlayingPopupHideTimer(this, 3000, 400).start();
        } else if (rollsLeft > 0) {
            // Example: 3 rolls left goes to 2, then 1, then 0; at 0 the button becomes the video
            // offer, or disappears once the bonus is used.
            rollsLeft--;
            rollCounterText.setText("Rolls left: " + rollsLeft);
            SoundManager.playDice();
            rollMyDice();
            if (rollsLeft == 0 && !bonusRollUsed) {
                rollText.setText("Watch Video");
                rollButtonLayout.setBackgroundResource(R.drawable.btnroll_video);
            } else if (rollsLeft == 0) {
                rollButtonLayout.setVisibility(View.GONE);
            }
        } else if (!bonusRollUsed) {
            // Reached only with no rolls left and the bonus unused; PlayingRewardCallback receives
            // the result of PreferenceManager.checkOnline().
            PreferenceManager.checkOnline().subscribe(new PlayingRewardCallback(this));
        }
    }

    /**
     * Rolls the dice that are not held. When all five roll they drop in and DiceRollEndListener
     * ends the roll; otherwise they spin and SelectionCounterListener lets the player select again.
     */
    void rollMyDice() {
        rollingDiceCount = 0;
        for (boolean locked : myDiceLocked) {
            if (!locked) {
                rollingDiceCount++;
            }
        }
        // With all five held nothing rolls, and every flag keeps its previous value.
        if (rollingDiceCount == 0) {
            return;
        }
        isAnimating = true;
        isBounceDice = rollingDiceCount == 5;
        // Only a full five-dice roll drops in with a bounce; a roll with held dice spins in place
        // instead.
        if (isBounceDice) {
            // DiceRollEndListener gives touch back once the fifth die has landed.
            diceRolling = true;
            canSelectDice = true;
            // Touch on the whole window stays blocked until the dropped dice land.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            // Selection stays off until the spinning dice finish.
            canSelectDice = false;
        }
        for (int i = 0; i < 5; i++) {
            if (!myDiceLocked[i]) {
                // nextInt(6) + 1 gives a face from 1 to 6; the new face is set before the
                // animation starts, so it shows while the die moves.
                myDice[i] = random.nextInt(6) + 1;
                myDiceViews[i].setImageResource(faceId(myDice[i]));
                Animation roll;
                if (isBounceDice) {
                    roll = new TranslateAnimation(0, 0, -UiHelper.scaleHeight(300), 0);
                    roll.setInterpolator(new BounceInterpolator());
                    roll.setAnimationListener(new DiceRollEndListener(this, i));
                } else {
                    roll = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    roll.setAnimationListener(new SelectionCounterListener(this));
                }
                roll.setDuration(600);
                myDiceViews[i].startAnimation(roll);
            }
        }
        // The check covers all five dice, held ones included; the 700 ms delay lets the 600 ms
        // roll animation finish before PlayingActionRunnable runs.
        if (scoreFor(YATZY, myDice) > 0) {
            handler.postDelayed(new PlayingActionRunnable(this), 700);
        }
    }

    /**
     * Scores the player's dice in the category, sends the dice off the board and hands the turn
     * to the computer.
     */
    private void scoreCell(int category) {
        // Example: 2,2,5,5,5 stores 25 in Full House, or 15 in Fives.
        myScores[category] = scoreFor(category, myDice);
        myCells[category].setText(String.valueOf(myScores[category]));
        myCells[category].setBackgroundColor(Color.TRANSPARENT);
        // Totals are rebuilt over all 13 cells; the > 0 tests skip empty -1 cells and add nothing
        // for zeros.
        myUpperSum = 0;
        int lower = 0;
        for (int c = 0; c < 13; c++) {
            if (myScores[c] > 0 && c < 6) {
                myUpperSum += myScores[c];
            } else if (myScores[c] > 0) {
                lower += myScores[c];
            }
        }
        // Example: an upper sum of 63 earns 25, while 62 earns nothing.
        int bonus = upperBonus(myUpperSum);
        playerScore = myUpperSum + bonus + lower;
        upperSumText.setText(String.valueOf(myUpperSum));
        bonusText.setText(String.valueOf(bonus));
        upperTotalText.setText(String.valueOf(myUpperSum + bonus));
        lowerTotalText.setText(String.valueOf(lower));
        totalText.setText(String.valueOf(playerScore));
        SoundManager.playBox();

        // The turn flags drop before the dice leave, so clicks during the exit animation fail the
        // rolled gate in onClick.
        turnSubmitted = true;
        isMyTurn = false;
        canSelectDice = false;
        for (int i = 0; i < 5; i++) {
            // Holds are cleared so the next player turn starts with every die free.
            myDiceLocked[i] = false;
            myDiceViews[i].setBackground(null);
            TranslateAnimation away = new TranslateAnimation(0, 0, 0, UiHelper.scaleHeight(300));
            away.setDuration(400);
            away.setAnimationListener(new HideDiceCardListener(this, i));
            myDiceViews[i].startAnimation(away);
        }
        rollButtonLayout.setClickable(false);
        rollButtonLayout.setBackgroundResource(R.drawable.btnroll_wait);
        rollText.setText("Wait");
        takeTurnText.setVisibility(View.INVISIBLE);
        rollCounterText.setVisibility(View.INVISIBLE);
        turnText.setText(PreferenceManager.getUserNameOppo() + "'s Turn");
        // The computer starts rolling at once, while the player's dice are still animating away.
        startOpponentRoll();
    }

    /**
     * Starts the player's turn: three rolls, no die held, the roll button showing.
     */
    void resetRollCounter() {
        rollsLeft = ROLLS_PER_TURN;
        Arrays.fill(myDiceLocked, false);
        canSelectDice = false;
        rollCounterText.setText("Rolls left: " + rollsLeft);
        rollText.setText("Roll");
        rollButtonLayout.setBackgroundResource(R.drawable.btnroll_play);
        rollButtonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rolls the computer's dice that it does not hold; TurnEndRunnable lets it decide 1 s later.
     */
    void startOpponentRoll() {
        // Counts rolls in this computer turn; playOpponentTurn compares it with ROLLS_PER_TURN and
        // resets it after scoring.
        oppRollCount++;
        isAnimating = true;
        oppDiceLayout.setVisibility(View.VISIBLE);
        SoundManager.playDice();
        for (int i = 0; i < 5; i++) {
            // Held dice keep the hold background; 0 removes it from dice that are about to roll.
            oppDiceViews[i].setBackgroundResource(oppDiceHeld[i] ? R.drawable.dice_hold : 0);
            oppDiceViews[i].setVisibility(View.VISIBLE);
            if (!oppDiceHeld[i]) {
                oppDice[i] = random.nextInt(6) + 1;
                oppDiceViews[i].setImageResource(faceId(oppDice[i]));
                // Thrown in from the left edge; DiceLayoutListener pins it at its place.
                oppDiceViews[i].setLayoutParams(new FrameLayout.LayoutParams(UiHelper.scaleWidth(90),
                        UiHelper.scaleWidth(90), Gravity.CENTER_VERTICAL));
                // Slides from the layout's left edge to this die's slot in oppDiceXPositions over
                // 600 ms.
                TranslateAnimation throwIn = new TranslateAnimation(0, oppDiceXPositions.get(i), 0, 0);
                throwIn.setDuration(600);
                throwIn.setAnimationListener(new DiceLayoutListener(this, i));
                oppDiceViews[i].startAnimation(throwIn);
            }
        }
        // The 1 s delay outlasts the 600 ms throw-in, so the decision sees dice at rest.
        handler.postDelayed(new TurnEndRunnable(this), 1000);
    }

    /**
     * The computer's decision: roll again holding the dice of its best line (oppRollsAgain), or,
     * after its third roll or when it holds all five, score its best empty category.
     */
    void playOpponentTurn() {
        // Example: after a first roll of 2,2,5,2,6 the three 2s are held, and with rolls left the
        // computer rolls again.
        boolean[] hold = holdFor(oppDice, oppUsed);
        boolean holdsAll = true;
        for (boolean held : hold) {
            holdsAll &= held;
        }
        // A made full house or large straight holds all five dice, so the computer scores at once
        // instead of rolling.
        oppRollsAgain = oppRollCount < ROLLS_PER_TURN && !holdsAll;
        if (oppRollsAgain) {
            oppDiceHeld = hold;
            return;
        }
        oppCategory = chooseCategory(oppDice, oppUsed);
        int score = scoreFor(oppCategory, oppDice);
        // Marked used so chooseCategory skips it in later turns and checkGameWinner counts it
        // filled.
        oppUsed[oppCategory] = true;
        oppCells[oppCategory].setText(String.valueOf(score));
        if (oppCategory < 6) {
            oppUpperPoints = String.valueOf(Integer.parseInt(oppUpperPoints) + score);
        } else {
            oppLowerPoints = String.valueOf(Integer.parseInt(oppLowerPoints) + score);
        }
        // Both are reset so the computer's next turn starts with a first roll and no held dice.
        oppRollCount = 0;
        oppDiceHeld = new boolean[5];
    }

    /**
     * Flies the computer's dice into the cell it scored; DiceVisibilityListener updates its totals.
     */
    void flyAllOppDice() {
        isAnimating = true;
        // Both the cell and the dice are measured in window coordinates, so the difference is
        // exactly how far each die travels to land on the cell.
        oppCells[oppCategory].getLocationInWindow(oppCellLocation);
        int[] dieLocation = new int[2];
        for (int i = 0; i < 5; i++) {
            oppDiceViews[i].getLocationInWindow(dieLocation);
            TranslateAnimation fly = new TranslateAnimation(0, oppCellLocation[0] - dieLocation[0],
                    0, oppCellLocation[1] - dieLocation[1]);
            fly.setDuration(800);
            fly.setAnimationListener(new DiceVisibilityListener(this, i));
            oppDiceViews[i].startAnimation(fly);
        }
    }

    /**
     * 0 while cells remain. At the end it stores the player's figures and achievement counts, then
     * returns -1 when the computer wins or ties, or posts the winner's interstitial and returns 1.
     */
    int checkGameWinner() {
        // Any empty cell on either side, -1 for the player or unused for the computer, means the
        // game continues.
        for (int c = 0; c < 13; c++) {
            if (!oppUsed[c] || myScores[c] < 0) {
                return 0;
            }
        }
        // Each figure is the player's score in that line as a percentage of the line's highest
        // score (MAX_SCORES); the upper section's highest is 105 (five of each face) and the
        // total's 365 (105 + bonus 25 + lower 235).
        PreferenceManager.setThreeOfKindPercent(myScores[THREE_OF_A_KIND] * 100 / MAX_SCORES[THREE_OF_A_KIND]);
        PreferenceManager.setFullHousePercent(myScores[FULL_HOUSE] * 100 / MAX_SCORES[FULL_HOUSE]);
        PreferenceManager.setFourOfKindPercent(myScores[FOUR_OF_A_KIND] * 100 / MAX_SCORES[FOUR_OF_A_KIND]);
        PreferenceManager.setSmallStraightPercent(myScores[SMALL_STRAIGHT] * 100 / MAX_SCORES[SMALL_STRAIGHT]);
        PreferenceManager.setLargeStraightPercent(myScores[LARGE_STRAIGHT] * 100 / MAX_SCORES[LARGE_STRAIGHT]);
        PreferenceManager.setYatzyPercent(myScores[YATZY] * 100 / MAX_SCORES[YATZY]);
        // Integer division truncates: an upper sum of 70 gives 66.
        PreferenceManager.setUpperPercent(myUpperSum * 100 / 105);
        PreferenceManager.setTotalPercent(playerScore * 100 / 365);
        // Each scored line adds one to its lifetime count; FullHouseClaimRunnable and
        // LargeStraightClaimRunnable spend their counts in fives.
        if (myScores[FULL_HOUSE] > 0) {
            PreferenceManager.setFullHouseCount(PreferenceManager.getFullHouseCount() + 1);
        }
        if (myScores[SMALL_STRAIGHT] > 0) {
            PreferenceManager.setSmallStraightCount(PreferenceManager.getSmallStraightCount() + 1);
        }
        if (myScores[LARGE_STRAIGHT] > 0) {
            PreferenceManager.setLargeStraightCount(PreferenceManager.getLargeStraightCount() + 1);
        }
        if (myScores[YATZY] > 0) {
            PreferenceManager.setYatzyCount(PreferenceManager.getYatzyCount() + 1);
        }
        // The test is strictly greater, so a tie falls through to -1 like a loss; the win path's
        // ad is posted rather than run inline.
        if (playerScore > opponentScore) {
            handler.post(new WinInterstitialAdRunnable(this));
            return 1;
        }
        return -1;
    }

    /**
     * Five of a kind: dice 1-4 of the overlay fly into die 5 (DiceFlyAnimationListener's chain,
     * which ends in ClearAnimationsTask).
     */
    void playDiceAnimation() {
        // Blocks a second start while the chain from an earlier one is still running.
        if (animationsRunning) {
            return;
        }
        animationsRunning = true;
        int[] location = new int[2];
        ImageView[] overlay = {diceAnimation1, diceAnimation2, diceAnimation3, diceAnimation4, diceAnimation5};
        for (ImageView die : overlay) {
            // For five of a kind all faces are equal, so die 0's face stands for every overlay
            // die.
            die.setImageResource(faceId(myDice[0]));
        }
        // The y positions of overlay dice 1 to 4 are read before any of them move.
        diceAnimation1.getLocationInWindow(location);
        flyDiceY1 = location[1];
        diceAnimation2.getLocationInWindow(location);
        flyDiceY2 = location[1];
        diceAnimation3.getLocationInWindow(location);
        flyDiceY3 = location[1];
        diceAnimation4.getLocationInWindow(location);
        flyDiceY4 = location[1];
        message.setVisibility(View.VISIBLE);
        diceAnimation5.setVisibility(View.VISIBLE);
        // Die 5 grows from nothing around its centre over 500 ms, and its listener starts the next
        // step of the chain.
        ScaleAnimation pop = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(500);
        pop.setAnimationListener(new DiceFlyAnimationListener(this));
        diceAnimation5.startAnimation(pop);
    }

    void loadRewardedVideo() {
        // A fresh listener is registered before each load, so callbacks reach this activity.
        Activity_Dashbord.rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoListener(this));
        Activity_Dashbord.rewardedVideoAd.loadAd(getString(R.string.ins_ad_id), new AdRequest.Builder().build());
    }

    static void showLoadingDialog(Activity activity) {
        // The dialog is indeterminate and can be cancelled by the user.
        loadingDialog = ProgressDialog.show(activity, "", "Loading video...", true, true);
    }

    static void showInterstitial() {
        // Requires interstitialAd to be set. When the ad is not loaded this only starts a load;
        // LossInterstitialAdListener.onAdLoaded then calls this again, and that call shows the ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Opens the result screen with both scores and whether the player won, and ends the game.
     */
    static void onInterstitialDone(Activity activity, boolean won) {
        Intent intent = new Intent(activity, Activity_GameResult.class);
        // These extra keys must match the ones Activity_GameResult reads.
        intent.putExtra("isPlayer", won);
        intent.putExtra("playerscore", playerScore);
        intent.putExtra("Oppo_score", opponentScore);
        activity.startActivity(intent);
        // finish removes the game, so Back on the result screen does not return to it.
        activity.finish();
    }

    /**
     * Posts "It's Your Turn" to the status bar when push notifications are on.
     */
    void notifyTurn() {
        // Notifications count as on only when the stored string is exactly "1".
        if (PreferenceManager.getPushNotification().equals("1")) {
            // run() is called directly, so the notification is built on the calling thread.
            new ShowNotificationTask(this, getString(R.string.app_name), "It's Your Turn",
                    R.drawable.playingdice_1, true).run();
        }
    }

    boolean isAppForeground() {
        // True while UiHelper.activeCount reports at least one active activity.
        return UiHelper.activeCount > 0;
    }

    boolean isKeyguardLocked() {
        return ((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).isKeyguardLocked();
    }

    /**
     * BaseActivity's own is private; this reapplies the flags it stored.
     */
    void setImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(uiVisibilityFlags);
    }

    /**
     * The drawable of a face of the active dice design.
     */
    private int faceId(int value) {
        // getIdentifier returns 0 when no drawable has that name.
        return getResources().getIdentifier(diceDesign + "_" + value, "drawable", getPackageName());
    }

    /**
     * Asks before leaving; Yes ends the game through the interstitial.
     */
    @Override
    public void onBackPressed() {
        // Builds a new dialog on each press; the two buttons are kept so that onClick can tell Yes
        // from No.
        quitDialog = new Dialog(this, R.style.Theme_Transparent);
        quitDialog.setContentView(R.layout.custom_dialog);
        ((TextView) quitDialog.findViewById(R.id.txt_title)).setText("Leave Game");
        ((TextView) quitDialog.findViewById(R.id.you_reched)).setText("Do you want to leave this game?");
        quitYesButton = quitDialog.findViewById(R.id.layout_login_with_facebook1);
        quitNoButton = quitDialog.findViewById(R.id.continues);
        quitYesButton.setText("Yes");
        quitNoButton.setText("No");
        quitYesButton.setBackgroundResource(R.drawable.greenbutton);
        quitNoButton.setBackgroundResource(R.drawable.redbutton);
        quitYesButton.setOnClickListener(this);
        quitNoButton.setOnClickListener(this);
        quitDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points UiHelper at this game's handler each time the activity comes back to the front.
        UiHelper.handler = handler;
        ActivityResumeHelper.onActivityResumed(this);
    }

    /**
     * The score of the dice in a category: 0-5 Ones to Sixes (sum of that face), 6 and 7 three
     * and four of a kind (sum of all dice), 8 full house 25, 9 small straight 30, 10 large
     * straight 40, 11 Yatzy 50, 12 chance (sum).
     */
    static int scoreFor(int category, int[] dice) {
        // Index 0 is unused and faces index counts directly, so every value must be 1 to 6.
        int[] counts = new int[7];
        int sum = 0;
        int most = 0;
        for (int value : dice) {
            counts[value]++;
            sum += value;
            // most ends as the largest count of any face, e.g. 3 for 4,4,4,1,2.
            most = Math.max(most, counts[value]);
        }
        boolean pair = false;
        for (int count : counts) {
            // pair is true when some face shows exactly twice.
            pair |= count == 2;
        }
        // Example: 1,2,3,4,6 has a run of 4, which scores 30 as a small straight and 0 as a large
        // one.
        int run = longestRun(counts)[1];
        switch (category) {
            case THREE_OF_A_KIND:
                // A Yatzy also passes both kind checks and scores the full sum there.
                return most >= 3 ? sum : 0;
            case FOUR_OF_A_KIND:
                return most >= 4 ? sum : 0;
            case FULL_HOUSE:
                // Five of a kind has no pair, so it scores 0 here; 3,3,3,5,5 scores 25.
                return most == 3 && pair ? 25 : 0;
            case SMALL_STRAIGHT:
                return run >= 4 ? 30 : 0;
            case LARGE_STRAIGHT:
                return run == 5 ? 40 : 0;
            case YATZY:
                return most == 5 ? 50 : 0;
            case CHANCE:
                return sum;
            default:
                // Upper categories: Fours (3) with 4,4,4,1,2 gives 4 × 3 = 12.
                return (category + 1) * counts[category + 1];
        }
    }

    /**
     * 25 once the upper section passes 62.
     */
    static int upperBonus(int upperSum) {
        return upperSum > 62 ? 25 : 0;
    }

    /**
     * The computer's category: the highest-scoring empty one (the first on a tie); when all score
     * 0, the empty one with the lowest highest score.
     */
    static int chooseCategory(int[] dice, boolean[] used) {
        // Stays -1 until the first empty category is seen, so -1 is returned only when every
        // category is used.
        int best = -1;
        for (int c = 0; c < 13; c++) {
            if (used[c]) {
                continue;
            }
            int score = scoreFor(c, dice);
            // Strict > keeps the earliest category on equal scores. Example: 2,3,3,5,6 with only
            // Fours, Full House and Yatzy open scores 0 in all three, so Fours, whose highest
            // score of 20 is lowest, gets the zero.
            if (best < 0 || score > scoreFor(best, dice)
                    || (score == 0 && scoreFor(best, dice) == 0 && MAX_SCORES[c] < MAX_SCORES[best])) {
                best = c;
            }
        }
        return best;
    }

    /**
     * Which dice the computer keeps before rolling again: all five for a made full house or large
     * straight it can still score; one of each face of a run of three or more while a straight is
     * open and no face shows three times; else every die of the most frequent face (the higher on
     * a tie), so five of a kind keeps all.
     */
    static boolean[] holdFor(int[] dice, boolean[] used) {
        boolean[] hold = new boolean[dice.length];
        // Example: 3,3,3,5,5 with Full House open keeps all five dice.
        if ((!used[FULL_HOUSE] && scoreFor(FULL_HOUSE, dice) > 0)
                || (!used[LARGE_STRAIGHT] && scoreFor(LARGE_STRAIGHT, dice) > 0)) {
            Arrays.fill(hold, true);
            return hold;
        }
        int[] counts = new int[7];
        for (int value : dice) {
            counts[value]++;
        }
        // Starts at 6 and moves only on a strictly higher count, so a tie goes to the higher face:
        // 2,2,5,5,1 picks 5.
        int face = 6;
        for (int f = 5; f >= 1; f--) {
            if (counts[f] > counts[face]) {
                face = f;
            }
        }
        int[] run = longestRun(counts);
        // Example: 1,2,3,3,6 has the run 1 to 3 and no triple, so it keeps the first 1, 2 and 3
        // and rerolls the second 3 and the 6.
        if ((!used[SMALL_STRAIGHT] || !used[LARGE_STRAIGHT]) && run[1] >= 3 && counts[face] < 3) {
            boolean[] kept = new boolean[7];
            for (int i = 0; i < dice.length; i++) {
                // kept stops a repeated face from being held twice.
                if (dice[i] >= run[0] && dice[i] < run[0] + run[1] && !kept[dice[i]]) {
                    hold[i] = true;
                    kept[dice[i]] = true;
                }
            }
        } else {
            for (int i = 0; i < dice.length; i++) {
                // With no repeated face this holds a single die, the 6 or the highest face shown.
                hold[i] = dice[i] == face;
            }
        }
        return hold;
    }

    /**
     * The longest run of consecutive faces present, as {first face, length}.
     */
    private static int[] longestRun(int[] counts) {
        // Stays {1, 0} only when no face is present.
        int[] best = {1, 0};
        for (int start = 1; start <= 6; start++) {
            int length = 0;
            // Counts how many faces from start onward are present in a row, stopping at 6.
            while (start + length <= 6 && counts[start + length] > 0) {
                length++;
            }
            // Strict > keeps the earliest start on equal lengths, e.g. faces 1,2,4,5 present give
            // {1, 2}.
            if (length > best[1]) {
                best[0] = start;
                best[1] = length;
            }
        }
        return best;
    }
}
