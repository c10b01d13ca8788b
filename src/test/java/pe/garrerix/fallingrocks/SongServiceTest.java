/*
 * Checks that SongService plays the background track on a loop at the stored volume and applies a
 * new level on a repeated start command. It also checks that destroy releases the player. The
 * helper then shows each screen twice: once moving on to another screen, where the music must keep
 * running, and once leaving, where the service must be stopped. ShadowApplication records started
 * and stopped services in queues that the helper pops.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import pe.garrerix.fallingrocks.service.SongService;
import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class SongServiceTest {

    @Test
    public void playsTheMusicLoopingAtTheStoredVolume() {
        // ShadowMediaPlayer needs MediaInfo registered for the exact resource URI the service
        // plays before it accepts that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.musica_fondo),
                new ShadowMediaPlayer.MediaInfo());
        // A one-element array lets the lambda store the player the service creates.
        final MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        // With 90 stored, the player is expected at volume 0.5. With 99 stored (below), it is
        // expected at 1.0.
        SharedPreferencesManager.setIntValue(Constants.VOLUME_MUSICA, 90);

        ServiceController<SongService> service = Robolectric.buildService(SongService.class).create().startCommand(0, 1);
        ShadowMediaPlayer shadow = shadowOf(player[0]);
        assertTrue(player[0].isPlaying() && player[0].isLooping());
        assertEquals(0.5f, shadow.getLeftVolume(), 0.01f);

        // the settings screen restarts the running service to apply a new level
        SharedPreferencesManager.setIntValue(Constants.VOLUME_MUSICA, 99);
        // A second start command on the same controller reaches the same instance, so the existing
        // player must change volume and keep playing.
        service.startCommand(0, 2);
        assertEquals(1f, shadow.getRightVolume(), 0.01f);
        assertTrue(player[0].isPlaying());
        service.destroy();
        // END is the state a player reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }

    /** Shows the screen twice: moving on to the next screen keeps the music, leaving the app stops it. */
    static void startsAndStopsOnlyWhenTheAppIsLeft(Class<? extends Activity> type, int nextScreen) {
        // getNextStartedService and getNextStoppedService each pop one recorded intent, or return
        // null when the queue is empty.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // 0 means the screen has no button to another screen to try, as for the game activity.
        if (nextScreen != 0) {
            ActivityController<? extends Activity> moved = Robolectric.buildActivity(type).setup();
            assertEquals(SongService.class.getName(), app.getNextStartedService().getComponent().getClassName());
            moved.get().findViewById(nextScreen).performClick();
            // Pause and stop after moving on must not stop the music. The screen's simple name
            // labels the failure.
            moved.pause().stop();
            assertNull(type.getSimpleName(), app.getNextStoppedService());
        }
        ActivityController<? extends Activity> left = Robolectric.buildActivity(type).setup();
        assertEquals(SongService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        // Leaving without a click is the case that must stop the service.
        left.pause().stop();
        Intent stopped = app.getNextStoppedService();
        assertNotNull(type.getSimpleName(), stopped);
        assertEquals(SongService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void screensStartTheMusicAndStopItOnlyWhenTheAppIsLeft() {
        // MainActivity moves on through btnJugar, the board through btnHero, and the game is only
        // left.
        startsAndStopsOnlyWhenTheAppIsLeft(MainActivity.class, R.id.btnJugar);
        startsAndStopsOnlyWhenTheAppIsLeft(ScoreBoardActivity.class, R.id.btnHero);
        startsAndStopsOnlyWhenTheAppIsLeft(AndroidLauncher.class, 0);
    }
}
