/*
 * Opens the result screen three times in one test, the way the game screen would, and checks the
 * won or lost display and the lifetime statistics kept in PreferenceManager. The scores travel
 * twice, as static fields on PlayingActivity and as intent extras, and open sets both. The
 * statistics accumulate across the three opens, so every asserted number is a running value and
 * the order of the opens matters.
 */
package com.welritia.pokerdice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import utils.PreferenceManager;
import utils.UiHelper;

/** The result screen: won or lost, the lifetime statistics, rematch and exit. */
@RunWith(RobolectricTestRunner.class)
public class GameResultTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes files for real
    public void resultsAndLifetimeStatistics() {
        UiHelper.context = RuntimeEnvironment.getApplication();
        UiHelper.screenWidth = 720;
        UiHelper.screenHeight = 1280;
        // The opponent picture is stored as the text of a drawable id.
        PreferenceManager.setUserPictureOppo(String.valueOf(R.drawable.me4));
        PreferenceManager.setUserPicture("/missing/picture.png"); // a deleted picture: the default shows

        // First game, 250: one game, total 250, average 250 and maximum 250. 250 counts as over
        // 200 but not as over 300.
        Activity_GameResult won = open(true, 250, 180).get();
        assertEquals("You Won!", ((TextView) won.findViewById(R.id.text_result)).getText().toString());
        assertEquals("250", ((TextView) won.findViewById(R.id.yourscore)).getText().toString());
        assertEquals("180", ((TextView) won.findViewById(R.id.Opp_score)).getText().toString());
        // The trophy sits on the winner's side and the other is INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, won.playerTrophy.getVisibility());
        assertEquals(View.INVISIBLE, won.oppTrophy.getVisibility());
        assertStatistics(1, 250, 250, 250, 1, 0);
        won.findViewById(R.id.rematch).performClick();
        assertEquals(PlayingActivity.class.getName(), shadowOf(won).getNextStartedActivity().getComponent().getClassName());
        // Rematch starts a new game and finishes the result screen.
        assertTrue(won.isFinishing());

        Activity_GameResult lost = open(false, 150, 320).get();
        assertEquals("You Lost!", ((TextView) lost.findViewById(R.id.text_result)).getText().toString());
        assertEquals(View.INVISIBLE, lost.playerTrophy.getVisibility());
        assertEquals(View.VISIBLE, lost.oppTrophy.getVisibility());
        // Second game, 150: the total becomes 250 + 150 = 400, the average 400 / 2 = 200, the
        // maximum stays 250, and neither century counter moves.
        assertStatistics(2, 400, 200, 250, 1, 0);
        lost.findViewById(R.id.img_exit).performClick();
        assertTrue(lost.isFinishing());

        // Third game, 310: the maximum becomes 310, and the game is counted as over 200 and over
        // 300.
        ActivityController<Activity_GameResult> third = open(true, 310, 200);
        // 710 / 3 truncates to 236; 300+ counts in both counters.
        assertStatistics(3, 710, 236, 310, 2, 1);
        // Recreated, say by a configuration change: the same game is not counted again.
        third.recreate();
        assertStatistics(3, 710, 236, 310, 2, 1);
    }

    /**
     * Returns the controller rather than the activity so that a caller can recreate it.
     */
    private static ActivityController<Activity_GameResult> open(boolean isPlayer, int playerScore, int opponentScore) {
        // As PlayingActivity.onInterstitialDone starts it.
        PlayingActivity.playerScore = playerScore;
        PlayingActivity.opponentScore = opponentScore;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_GameResult.class)
                .putExtra("isPlayer", isPlayer).putExtra("playerscore", playerScore).putExtra("Oppo_score", opponentScore);
        return Robolectric.buildActivity(Activity_GameResult.class, intent).setup();
    }

    /**
     * Each figure is read fresh from PreferenceManager, so a check reflects all the games counted
     * so far in this test.
     */
    private static void assertStatistics(int games, int total, int average, int maximum, int over200, int over300) {
        assertEquals(games, PreferenceManager.getGameCounter());
        assertEquals(total, PreferenceManager.getTotal());
        assertEquals(average, PreferenceManager.getAvgTotalValue());
        assertEquals(maximum, PreferenceManager.getMaximumValue());
        assertEquals(over200, PreferenceManager.getDoubleCenturyCount());
        assertEquals(over300, PreferenceManager.getTripleCenturyCount());
    }
}
