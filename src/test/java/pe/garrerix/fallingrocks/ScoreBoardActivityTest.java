/*
 * Checks the score board screen under Robolectric: how it formats the stored best score and coin
 * totals, which screen each button opens, and how back presses close the directions fragment and
 * then the activity. click presses a view and returns the intent Robolectric recorded for the next
 * started activity. The second test chains click with follow from AppStartTest to walk from the
 * board through MainActivity to the game activity.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pe.garrerix.fallingrocks.AppStartTest.follow;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class ScoreBoardActivityTest {

    /**
     * getNextStartedActivity pops one recorded intent per call, or returns null if the click
     * started none.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheTotalsAndOpensEachScreen() {
        // Values with several digit groups show the grouping: 1234567 is expected as "1,234,567"
        // and 25000 as "25,000". This assumes the test locale groups with commas.
        SharedPreferencesManager.setIntValue(Constants.BEST_SCORE, 1234567);
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_COINS, 25000);
        AppCompatActivity board = Robolectric.buildActivity(ScoreBoardActivity.class).setup().get();
        assertEquals("1,234,567", ((TextView) board.findViewById(R.id.tvMejorPuntuacion)).getText().toString());
        assertEquals("25,000", ((TextView) board.findViewById(R.id.tvMonedasRecolectadas)).getText().toString());
        // tvCoin shows the same total as the collected-coins label.
        assertEquals("25,000", ((TextView) board.findViewById(R.id.tvCoin)).getText().toString());

        // Parallel arrays: buttons[i] must open screens[i], and credits opens AndroidLauncher.
        int[] buttons = {R.id.btnPlay, R.id.btnHero, R.id.ivConfig, R.id.ivLogros, R.id.ivCreditos};
        Class<?>[] screens = {MainActivity.class, HeroesActivity.class, ConfigActivity.class, LogrosActivity.class, AndroidLauncher.class};
        for (int i = 0; i < buttons.length; i++) {
            Intent next = click(board, buttons[i]);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the credits button sets isCreditLv to true. For the other buttons the extra is
            // absent, so the default false is read.
            assertEquals(buttons[i] == R.id.ivCreditos, next.getBooleanExtra("isCreditLv", false));
        }
        // The clicks leave the board finishing, so the fragment check needs a fresh instance.
        assertTrue(board.isFinishing());

        AppCompatActivity again = Robolectric.buildActivity(ScoreBoardActivity.class).setup().get();
        again.findViewById(R.id.ivIndicaciones).performClick();
        // Fragment commits are queued, so the fragment is only findable by tag after pending
        // transactions run.
        again.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("Indicaciones"));
        // Only after the second back press is the activity expected to be finishing; the first one
        // closes the directions fragment.
        again.onBackPressed();
        again.getSupportFragmentManager().executePendingTransactions();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void playLeadsThroughMainActivityToTheGame() throws Exception {
        Activity board = Robolectric.buildActivity(ScoreBoardActivity.class).setup().get();
        // The intent from btnPlay is turned into a running MainActivity, so its own btnJugar can
        // be clicked.
        Activity main = follow(click(board, R.id.btnPlay));
        Intent toGame = click(main, R.id.btnJugar);
        assertEquals(AndroidLauncher.class.getName(), toGame.getComponent().getClassName());
        // The game activity must build from the intent without failing.
        assertNotNull(follow(toGame));
    }
}
