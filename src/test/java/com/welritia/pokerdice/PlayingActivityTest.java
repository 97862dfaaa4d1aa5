/*
 * Plays the game screen through its real views and checks the scoring helpers directly. Each game
 * starts from the dashboard's play button and gets a Random seeded with 5, so rolls drawn from it
 * repeat between runs. Time passes only through the main looper's idleFor, which runs the roll
 * animations and the computer's turn. After a whole game the test recomputes both totals and the
 * stored percentages from the cells and compares them with what PlayingActivity wrote. The scoring
 * tests fix the category order: six upper categories, then three of a kind, four of a kind, full
 * house, small straight, large straight, yatzy, and a last category that scores the sum.
 */
package com.welritia.pokerdice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.PreferenceManager;
import utils.UiHelper;

/**
 * The game screen: a whole game, the video roll, the turn notification, the score rules and the end of game.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingActivityTest {

    @Test
    public void wholeGameFromPlayButtonEndsOnResultScreen() {
        PlayingActivity game = newGame();
        // Thirteen turns fill all thirteen cells. Each turn scores the first cell still below
        // zero, which marks it as empty, then waits 7000 ms of looper time for the computer's
        // turn.
        for (int turn = 0; turn < 13; turn++) {
            roll(game);
            int cell = 0;
            while (game.myScores[cell] >= 0) {
                cell++;
            }
            game.myCells[cell].performClick();
            idle(7000);
        }
        Intent result = shadowOf(game).getNextStartedActivity();
        assertEquals(Activity_GameResult.class.getName(), result.getComponent().getClassName());
        // After the last turn the game starts the result screen itself. isPlayer is true only when
        // the player's score is strictly higher.
        assertEquals(PlayingActivity.playerScore > PlayingActivity.opponentScore, result.getBooleanExtra("isPlayer", false));
        assertEquals(PlayingActivity.playerScore, result.getIntExtra("playerscore", -1));
        assertEquals(PlayingActivity.opponentScore, result.getIntExtra("Oppo_score", -1));
        assertTrue(game.isFinishing());

        int[] s = game.myScores;
        int upper = 0, total = 0, oppUpper = 0, oppTotal = 0;
        for (int c = 0; c < 13; c++) {
            int opp = Integer.parseInt(game.oppCells[c].getText().toString());
            assertTrue(s[c] >= 0 && game.oppUsed[c]);
            // Cells 0 to 5 form the upper sum, and upperBonus of that sum is added on top of the
            // plain total.
            upper += c < 6 ? s[c] : 0;
            oppUpper += c < 6 ? opp : 0;
            total += s[c];
            oppTotal += opp;
        }
        assertEquals(upper, game.myUpperSum);
        assertEquals(total + PlayingActivity.upperBonus(upper), PlayingActivity.playerScore);
        assertEquals(String.valueOf(PlayingActivity.playerScore), game.totalText.getText().toString());
        assertEquals(oppTotal + PlayingActivity.upperBonus(oppUpper), PlayingActivity.opponentScore);
        assertEquals(String.valueOf(PlayingActivity.opponentScore), game.oppTotalText.getText().toString());
        // Percentages use integer division; for example, an upper sum of 63 stores 63 * 100 / 105
        // = 60.
        assertEquals(upper * 100 / 105, PreferenceManager.getUpperPercent());
        assertEquals(PlayingActivity.playerScore * 100 / 365, PreferenceManager.getTotalPercent());
        assertEquals(s[6] * 100 / 30, PreferenceManager.getThreeOfKindPercent());
        assertEquals(s[7] * 100 / 30, PreferenceManager.getFourOfKindPercent());
        assertEquals(s[8] * 100 / 25, PreferenceManager.getFullHousePercent());
        assertEquals(s[9] * 100 / 30, PreferenceManager.getSmallStraightPercent());
        assertEquals(s[10] * 100 / 40, PreferenceManager.getLargeStraightPercent());
        assertEquals(s[11] * 100 / 50, PreferenceManager.getYatzyPercent());
        // Each count is 1 when the category scored anything and 0 otherwise, matching one finished
        // game.
        assertEquals(s[8] > 0 ? 1 : 0, PreferenceManager.getFullHouseCount());
        assertEquals(s[9] > 0 ? 1 : 0, PreferenceManager.getSmallStraightCount());
        assertEquals(s[10] > 0 ? 1 : 0, PreferenceManager.getLargeStraightCount());
        assertEquals(s[11] > 0 ? 1 : 0, PreferenceManager.getYatzyCount());
        assertEquals("Robot", PreferenceManager.getUserNameOppo());
        // The result intent is also started, so the result screen must accept the extras the game
        // put in it.
        Robolectric.buildActivity(Activity_GameResult.class, result).setup();
    }

    @Test
    public void videoAfterThirdRollGivesOneMoreRollOnlyOnline() throws Exception {
        PlayingActivity game = newGame();
        for (int i = 0; i < 3; i++) {
            roll(game);
        }
        // After three rolls the roll button offers a video instead of a fourth roll.
        assertEquals("Watch Video", game.rollText.getText().toString());
        // alertDialog is cleared so that the wait below can tell when a new alert appears.
        UiHelper.alertDialog = null;
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        game.rollButtonLayout.performClick();
        // The wait sleeps in real time and also advances the looper, for up to 250 rounds of 20
        // ms, and stops as soon as an alert exists.
        for (int i = 0; i < 250 && UiHelper.alertDialog == null; i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(UiHelper.alertDialog.isShowing());
        assertNotNull(UiHelper.alertDialog.findViewById(R.id.btn_Ok));
        // With no active network the alert shows and no bonus roll is granted.
        assertFalse(game.bonusRollUsed);

        shadowOf(network).setActiveNetworkInfo(online);
        int[] before = game.myDice.clone();
        game.rollButtonLayout.performClick();
        // Once the network is restored the same click grants the roll. The loop stops when
        // bonusRollUsed is set, and the further idle lets the roll finish.
        for (int i = 0; i < 250 && !game.bonusRollUsed; i++) {
            Thread.sleep(20);
            idle(50);
        }
        idle(1000);
        assertTrue(game.bonusRollUsed && game.canSelectDice);
        assertFalse(Arrays.equals(before, game.myDice));
        // After the bonus roll the roll button is hidden, while dice can still be chosen.
        assertEquals(View.GONE, game.rollButtonLayout.getVisibility());
        assertDiceShown(game);
    }

    @Test
    public void computerTurnNotifiesOnlyInBackgroundWithPushOn() {
        PlayingActivity game = newGame();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // activeCount is zeroed before the computer's turn; with push turned on, exactly one
        // notification is posted and the turn label changes.
        UiHelper.activeCount = 0;
        PreferenceManager.setPushNotification("1");
        playTurn(game, 0);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("It's Your Turn", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("It's Your Turn", game.turnText.getText().toString());

        // Notifications are cleared so the second count starts at zero. With push off, the
        // computer's turn posts none but still hands the turn back to the player.
        notifications.cancelAll();
        PreferenceManager.setPushNotification("0");
        playTurn(game, 1);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertTrue(game.isMyTurn);
    }

    @Test
    public void scoreRules() {
        // Each row lists the expected score for each category in order. For example, {1, 1, 3, 4,
        // 1} scores 3 as ones, 3 as threes, 4 as fours, 10 as three of a kind and 10 as the sum.
        assertScores(new int[]{1, 1, 3, 4, 1}, 3, 0, 3, 4, 0, 0, 10, 0, 0, 0, 0, 0, 10);
        assertScores(new int[]{2, 2, 2, 5, 6}, 0, 6, 0, 0, 5, 6, 17, 0, 0, 0, 0, 0, 17);
        assertScores(new int[]{4, 4, 4, 4, 1}, 1, 0, 0, 16, 0, 0, 17, 17, 0, 0, 0, 0, 17);
        assertScores(new int[]{3, 3, 3, 5, 5}, 0, 0, 9, 0, 10, 0, 19, 0, 25, 0, 0, 0, 19);
        // Five fives score 50 as yatzy and 25 as four of a kind, but 0 as full house.
        assertScores(new int[]{5, 5, 5, 5, 5}, 0, 0, 0, 0, 25, 0, 25, 25, 0, 0, 0, 50, 25);
        // Straights are found in any order: 1 to 4 scores 30 as a small straight, 2 to 6 below
        // also scores 40 as a large straight, and 1, 2, 3, 5, 6 has no straight.
        assertScores(new int[]{6, 1, 3, 2, 4}, 1, 2, 3, 4, 0, 6, 0, 0, 0, 30, 0, 0, 16);
        assertScores(new int[]{3, 4, 6, 5, 6}, 0, 0, 3, 4, 5, 12, 0, 0, 0, 30, 0, 0, 24);
        assertScores(new int[]{5, 2, 4, 3, 6}, 0, 2, 3, 4, 5, 6, 0, 0, 0, 30, 40, 0, 20);
        assertScores(new int[]{1, 2, 3, 5, 6}, 1, 2, 3, 0, 5, 6, 0, 0, 0, 0, 0, 0, 17);
        // The bonus is 25 for an upper sum of 63 and 0 for 62.
        assertEquals(0, PlayingActivity.upperBonus(62));
        assertEquals(25, PlayingActivity.upperBonus(63));
    }

    @Test
    public void computerTakesBestEmptyCategoryElseLeastValuable() {
        boolean[] used = new boolean[13];
        int[] fullHouse = {3, 3, 3, 5, 5};
        // Full house scores 25 and is picked first. Once it is used, three of a kind at 19 is
        // picked, although the sum category also scores 19.
        assertEquals(PlayingActivity.FULL_HOUSE, PlayingActivity.chooseCategory(fullHouse, used));
        used[PlayingActivity.FULL_HOUSE] = true;
        assertEquals(PlayingActivity.THREE_OF_A_KIND, PlayingActivity.chooseCategory(fullHouse, used));
        Arrays.fill(used, true);
        used[5] = used[PlayingActivity.FULL_HOUSE] = used[PlayingActivity.YATZY] = false;
        // With only sixes, full house and yatzy open, {1, 1, 1, 1, 2} scores 0 in all three, and
        // full house is expected.
        assertEquals(PlayingActivity.FULL_HOUSE, PlayingActivity.chooseCategory(new int[]{1, 1, 1, 1, 2}, used));
    }

    @Test
    public void endOfGameStoresFiguresAndOpensResultForWinnerOrNot() {
        PlayingActivity won = newGame();
        // checkGameWinner returns 0 while the sheet is not full. Once fullSheet fills it with 200
        // against 150, it returns 1 and opens the result screen with isPlayer true.
        assertEquals(0, won.checkGameWinner());
        fullSheet(won, 200, 150);
        assertEquals(1, won.checkGameWinner());
        idle(1000);
        assertTrue(shadowOf(won).getNextStartedActivity().getBooleanExtra("isPlayer", false));
        assertTrue(won.isFinishing());
        // The figures work out as 20 * 100 / 30 = 66, 25 * 100 / 25 = 100, 30 * 100 / 30 = 100, 63
        // * 100 / 105 = 60 and 200 * 100 / 365 = 54, plus one full house and one small straight.
        assertArrayEquals(new int[]{66, 100, 0, 100, 0, 0, 60, 54, 1, 1, 0, 0}, figures());

        PlayingActivity tie = newGame();
        fullSheet(tie, 150, 150);
        // The tie is driven through a WinnerCheckRunnable wrapping a TurnEndRunnable, and the
        // result still opens with isPlayer false.
        new WinnerCheckRunnable(new TurnEndRunnable(tie)).run();
        idle(1000);
        Intent result = shadowOf(tie).getNextStartedActivity();
        assertFalse(result.getBooleanExtra("isPlayer", true));
        assertEquals(150, result.getIntExtra("Oppo_score", 0));
        assertTrue(tie.isFinishing());
        // The percentages are replaced and the total becomes 150 * 100 / 365 = 41, while the
        // counts add to the first game's and reach 2.
        assertArrayEquals(new int[]{66, 100, 0, 100, 0, 0, 60, 41, 2, 2, 0, 0}, figures());
    }

    @Test
    public void heldDiceStayAndAllHeldWarnsForThreeSeconds() {
        PlayingActivity game = newGame();
        roll(game);
        assertDiceShown(game);
        // Tapping dice 0 and 1 holds them, so the next roll keeps their values.
        game.myDiceViews[0].performClick();
        game.myDiceViews[1].performClick();
        int[] before = game.myDice.clone();
        roll(game);
        assertEquals(before[0], game.myDice[0]);
        assertEquals(before[1], game.myDice[1]);
        assertTrue(game.canSelectDice && game.myDiceLocked[1]);
        for (int i = 2; i < 5; i++) {
            game.myDiceViews[i].performClick();
        }
        // With all five dice held the roll is refused: the warning shows, and rollsLeft stays at
        // 1, the value left after two rolls.
        game.rollButtonLayout.performClick();
        idle(100);
        assertEquals(View.VISIBLE, game.warnPopupText.getVisibility());
        assertEquals(1, game.rollsLeft);
        // The warning hides again within 3500 ms of looper time.
        idle(3500);
        assertEquals(View.GONE, game.warnPopupText.getVisibility());
    }

    /** Opens the game with the dashboard's play button. */
    private static PlayingActivity newGame() {
        Activity_Dashbord dashboard = Robolectric.buildActivity(Activity_Dashbord.class).setup().get();
        dashboard.findViewById(R.id.btn_play).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        PlayingActivity game = Robolectric.buildActivity(PlayingActivity.class, intent).setup().get();
        // The seed is set after setup, so only rolls made after this line use it.
        game.random = new Random(5);
        return game;
    }

    private static void roll(PlayingActivity game) {
        game.rollButtonLayout.performClick();
        idle(1000);
    }

    private static void playTurn(PlayingActivity game, int cell) {
        roll(game);
        game.myCells[cell].performClick();
        // The 7000 ms wait after scoring gives the computer's turn time to finish before the next
        // roll.
        idle(7000);
    }

    private static void idle(long millis) {
        // idleFor runs every main-looper task due within the given time, so delays in the game
        // code pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertDiceShown(PlayingActivity game) {
        for (View die : game.myDiceViews) {
            assertEquals(View.VISIBLE, die.getVisibility());
        }
    }

    private static void assertScores(int[] dice, int... expected) {
        for (int c = 0; c < 13; c++) {
            // The message names the category and the dice, so a failing row shows which case
            // broke.
            assertEquals(PlayingActivity.CATEGORY_NAMES[c] + " " + Arrays.toString(dice), expected[c], PlayingActivity.scoreFor(c, dice));
        }
    }

    /** Both columns full; the player's sheet has 63 upper, three of a kind 20, full house and small straight. */
    private static void fullSheet(PlayingActivity game, int player, int opponent) {
        // Upper cells 3 + 6 + 9 + 12 + 15 + 18 add up to 63, matching myUpperSum. The totals
        // passed in are set directly rather than derived from this sheet.
        game.myScores = new int[]{3, 6, 9, 12, 15, 18, 20, 0, 25, 30, 0, 0, 22};
        game.myUpperSum = 63;
        Arrays.fill(game.oppUsed, true);
        PlayingActivity.playerScore = player;
        PlayingActivity.opponentScore = opponent;
    }

    private static int[] figures() {
        // The order matches the expected arrays in the end-of-game test: six percentages, then
        // four counts.
        return new int[]{PreferenceManager.getThreeOfKindPercent(), PreferenceManager.getFullHousePercent(),
                PreferenceManager.getFourOfKindPercent(), PreferenceManager.getSmallStraightPercent(), PreferenceManager.getLargeStraightPercent(),
                PreferenceManager.getYatzyPercent(), PreferenceManager.getUpperPercent(), PreferenceManager.getTotalPercent(),
                PreferenceManager.getFullHouseCount(), PreferenceManager.getSmallStraightCount(), PreferenceManager.getLargeStraightCount(),
                PreferenceManager.getYatzyCount()};
    }
}
