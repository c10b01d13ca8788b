/*
 * Opens the achievements screen and lays its whole list out in one tall pass, so every achievement
 * row and ad row is bound and can be read. Tests seed SharedPreferencesManager values and check
 * each row's title, description, image, counter text and progress bar. They also check the
 * completion state written to the logro table in the database. Further tests cover the Play Games
 * achievements screen, which opens when enough RAM is stored, and the back control with the music
 * service's stop rules.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import pe.garrerix.fallingrocks.service.SongService;
import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.MyApplication;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class LogrosActivityTest {
    /** Adapter positions of the achievements 0 to 13; 3, 8 and 16 are ad rows. */
    static final int[] ROW = {0, 1, 2, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15};

    /**
     * Kept as a field so tests can drive pause, stop and destroy on the screen they opened.
     */
    private ActivityController<LogrosActivity> controller;
    private RecyclerView list;

    /** Opens the screen and lays its whole list out, so every row is bound. */
    private LogrosActivity open() {
        controller = Robolectric.buildActivity(LogrosActivity.class).setup();
        list = controller.get().findViewById(R.id.rvLogros);
        // A 100000-pixel exact height lays out every one of the 17 rows in one pass; otherwise
        // findViewHolderForAdapterPosition returns null for rows off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return controller.get();
    }

    private View row(int logroId) {
        // Maps an achievement id to its adapter position through ROW, skipping the ad rows.
        return list.findViewHolderForAdapterPosition(ROW[logroId]).itemView;
    }

    private String counter(int logroId) {
        return ((TextView) row(logroId).findViewById(R.id.tvLogroCounter)).getText().toString();
    }

    private int[] bar(int logroId) {
        ProgressBar pb = row(logroId).findViewById(R.id.pbLogro);
        // Returns the progress first and the maximum second.
        return new int[]{pb.getProgress(), pb.getMax()};
    }

    private static int estado(int logroId) {
        // Reads the achievement's state from the database, taking the first row of the lookup by
        // id.
        return MyApplication.getDatabaseInstance().logroDao().getLogroById(logroId).get(0).getEstado();
    }

    @Test
    public void listsAchievementsWithProgressAndCountsCompleted() {
        // Seeded values: first death flagged, 150 coins, 20000 points, collector level 2 at 2, and
        // five colours for one hero. Of the 14 achievements, rows 0, 1, 5 and 10 complete.
        SharedPreferencesManager.setBooleanValue(Constants.FIRST_TIME_DEAD, true);
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_COINS, 150);
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_SCORE, 20000);
        SharedPreferencesManager.setIntValue(Constants.COLECCIONISTA_LV2, 2);
        SharedPreferencesManager.setIntValue(Constants.COLORES_CHAVIN, 5);
        LogrosActivity activity = open();

        assertEquals(17, list.getAdapter().getItemCount());
        for (int ad : new int[]{3, 8, 16}) {
            // Ad rows have no title view, so each lookup returns null.
            assertNull(list.findViewHolderForAdapterPosition(ad).itemView.findViewById(R.id.tvLogroTitle));
        }
        for (int id = 0; id < 14; id++) {
            String name = "logro" + (id + 1);
            // Each title is padded with one space on either side. Resources are found by the names
            // logroN_title, logroN_desc and logroN for N from 1 to 14.
            assertEquals(" " + activity.getString(res(name + "_title", "string")) + " ",
                    ((TextView) row(id).findViewById(R.id.tvLogroTitle)).getText().toString());
            assertEquals(activity.getString(res(name + "_desc", "string")),
                    ((TextView) row(id).findViewById(R.id.tvLogroDesc)).getText().toString());
            assertEquals(res(name, "drawable"),
                    shadowOf(((ImageView) row(id).findViewById(R.id.ivLogroImg)).getDrawable()).getCreatedFromResId());
        }
        String completed = activity.getString(R.string.completed);
        assertEquals(completed, counter(0));
        assertEquals(completed, counter(1));
        // Unfinished counters read " value/target ", for example 150 coins against a target of
        // 1000.
        assertEquals(" 150/1000 ", counter(2));
        assertEquals(completed, counter(5));
        assertEquals(" 20000/100000 ", counter(6));
        assertEquals(" 0/1 ", counter(8));
        assertEquals(" 2/3 ", counter(9));
        assertEquals(completed, counter(10));
        assertEquals(" 0/4 ", counter(11));
        for (int id = 0; id < 14; id++) {
            boolean done = id == 0 || id == 1 || id == 5 || id == 10;
            // Only the completed rows are written to the database as unlocked; all others stay
            // locked.
            assertEquals("estado of " + id, done ? Constants.LOGRO_DESBLOQUEADO : Constants.LOGRO_BLOQUEADO, estado(id));
        }

        // After one second, the header shows the completed count against the total, 4 of 14. With
        // TOTAL_AVAILABLE_RAM left unset, no other activity is started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.achievements_Title, "4", "14"),
                ((TextView) activity.findViewById(R.id.tvLogroTitle)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static int res(String name, String type) {
        Application app = RuntimeEnvironment.getApplication();
        // Looks up an id by resource name and type in the app's own package.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    @Test
    public void withEnoughRamSignsInAndOpensPlayGamesAchievements() {
        // With 2048 stored as available RAM, the screen signs in and starts the Play Games
        // achievements intent for a result.
        SharedPreferencesManager.setIntValue(Constants.TOTAL_AVAILABLE_RAM, 2048);
        LogrosActivity activity = open();
        ShadowLooper.idleMainLooper();
        Intent shown = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shown.getAction());
    }

    @Test
    public void goBackOpensMainActivityAndKeepsTheMusic() {
        Application app = RuntimeEnvironment.getApplication();
        LogrosActivity activity = open();
        assertEquals(SongService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ((ViewGroup) activity.findViewById(R.id.tvLogroTitle).getParent()).getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Tearing down after going back must not stop SongService; pausing and stopping without
        // going back must stop it.
        controller.pause().stop().destroy();
        assertNull(shadowOf(app).getNextStoppedService());

        // leaving the app from this screen stops the music
        open();
        controller.pause().stop();
        assertEquals(SongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void progressBandsAndCompletionWrites() {
        String completed = RuntimeEnvironment.getApplication().getString(R.string.completed);
        // exactly at a target the row still counts; one more completes it
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_COINS, 100);
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_SCORE, 10000);
        SharedPreferencesManager.setIntValue(Constants.COLORES_MALLKU, 4);
        open();
        assertEquals(" 100/100 ", counter(1));
        assertEquals(100, bar(1)[0]);
        assertEquals(100, bar(1)[1]);
        assertEquals(" 100/1000 ", counter(2));
        // The bar's maximum is 100, and its progress is the percentage of the target: 100 of 1000
        // gives 10, 10000 of 100000 gives 10, and 10000 of 1000000 gives 1.
        assertEquals(10, bar(2)[0]);
        assertEquals(100, bar(2)[1]);
        assertEquals(" 10000/10000 ", counter(5));
        assertEquals(" 10000/100000 ", counter(6));
        assertEquals(10, bar(6)[0]);
        assertEquals(" 10000/1000000 ", counter(7));
        assertEquals(1, bar(7)[0]);
        assertEquals(" 4/4 ", counter(11));
        // This colour row's bar holds the raw count, 4, not a percentage.
        assertEquals(4, bar(11)[0]);
        assertEquals(Constants.LOGRO_BLOQUEADO, estado(1));
        assertEquals(Constants.LOGRO_BLOQUEADO, estado(11));

        // One past each target completes rows 1 to 11, except row 10, whose colour counter is
        // never set in this test.
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_COINS, 100001);
        SharedPreferencesManager.setIntValue(Constants.TOTAL_GAME_SCORE, 1000001);
        SharedPreferencesManager.setBooleanValue(Constants.COLECCIONISTA_LV1, true);
        SharedPreferencesManager.setIntValue(Constants.COLECCIONISTA_LV2, 4);
        SharedPreferencesManager.setIntValue(Constants.COLORES_MALLKU, 5);
        open();
        for (int id = 1; id <= 11; id++) {
            if (id != 10) {
                assertEquals("row " + id, completed, counter(id));
                assertEquals("estado of " + id, Constants.LOGRO_DESBLOQUEADO, estado(id));
            }
        }
        // each colour counter completes only its own hero's row
        assertEquals(Constants.LOGRO_BLOQUEADO, estado(10));
        // Row 0 stays locked because FIRST_TIME_DEAD is never set here, and a completed row's bar
        // is full at 100 of 100.
        assertEquals(Constants.LOGRO_BLOQUEADO, estado(0));
        assertEquals(100, bar(4)[0]);
        assertEquals(100, bar(4)[1]);
    }
}
