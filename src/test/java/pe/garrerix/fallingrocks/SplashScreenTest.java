/*
 * Checks both splash screens under Robolectric. SplashScreen stores the device RAM once and takes
 * the speed of its bar from the stored value. It opens MainActivity once, clears its handler, and
 * holds the bar while paused. NewSplashActivity shows Assets.percent on its bar. The helpers fake
 * total memory through the ActivityManager shadow, advance the paused main looper by a set time so
 * delayed posts run, and pop the next started activity.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    static void deviceRam(long mb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // MB to bytes, computed in long: 2048 gives 2147483648 bytes. The stored value is expected
        // back as 2048, so the screen converts back to MB.
        info.totalMem = mb * 1024 * 1024;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static void assertOpens(Class<?> type, Activity from) {
        // A null intent (nothing started) makes this throw rather than fail the assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstStartStoresTheRamAndOpensMainActivityOnce() {
        deviceRam(2048);
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(2048, SharedPreferencesManager.getIntValue(Constants.TOTAL_AVAILABLE_RAM));
        // Fast bar: 100 / 5 = 20 ticks × 50 ms = 1000 ms to MainActivity.
        idle(1000);
        assertOpens(MainActivity.class, splash);
        assertTrue(splash.isFinishing());
        // No message with what 0 may remain, or the bar would keep running after the screen
        // finished.
        assertFalse(((SplashScreen) splash).handler.hasMessages(0));
        // Five more seconds must not open MainActivity a second time.
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // the language screen restarts the app through the splash with "reset"
        Intent reset = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class).putExtra("reset", true);
        // Only create is run: with "reset" the screen opens MainActivity and finishes without
        // waiting for a bar.
        Activity restart = Robolectric.buildActivity(SplashScreen.class, reset).create().get();
        assertOpens(MainActivity.class, restart);
        assertTrue(restart.isFinishing());
    }

    @Test
    public void theStoredRamPicksTheFastOrSlowBarAndIsStoredOnce() {
        // above 1500 MB: 5 every 50 ms, MainActivity after about a second
        deviceRam(1501);
        Activity fast = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle(1000);
        assertOpens(MainActivity.class, fast);

        // the RAM is stored once: a later start keeps the first value
        deviceRam(1024);
        Robolectric.buildActivity(SplashScreen.class).create();
        // The second start saw 1024 MB but kept the first stored value. Together with the 1500
        // below, this places the limit: 1501 is fast and 1500 is slow.
        assertEquals(1501, SharedPreferencesManager.getIntValue(Constants.TOTAL_AVAILABLE_RAM));

        // 1500 MB or less: 25 every second, MainActivity on the fifth tick
        SharedPreferencesManager.setIntValue(Constants.TOTAL_AVAILABLE_RAM, 1500);
        // timed from onResume: under Robolectric making the window visible moves the clock on
        Activity slow = Robolectric.buildActivity(SplashScreen.class).create().start().resume().get();
        // Slow bar: ticks add 25 each, so four ticks reach 100 by the 3000 ms mark. The fifth
        // tick, at 4000 ms, opens MainActivity.
        idle(3000);
        assertEquals(100, ((ProgressBar) slow.findViewById(R.id.pbSplash)).getProgress());
        assertNull(shadowOf(slow).getNextStartedActivity());
        idle(1000);
        assertOpens(MainActivity.class, slow);
        assertFalse(((SplashScreen) slow).handler.hasMessages(0));
    }

    @Test
    public void leavingTheSplashStopsTheBarUntilItComesBack() {
        deviceRam(2048);
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // While paused, five seconds (five times the fast bar's full run) open nothing. After
        // resume, one second is enough.
        splash.pause();
        idle(5000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.resume();
        idle(1000);
        assertOpens(MainActivity.class, splash.get());
    }

    @Test
    public void newSplashFollowsTheAssetLoaderAndOpensMainActivityOnce() {
        // Assets.percent is static, so it is set before the activity first reads it.
        Assets.percent = 0;
        Activity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        ProgressBar bar = splash.findViewById(R.id.pbSplash);
        Assets.percent = 40.7f;
        idle(500);
        // 40.7 becomes 40: the progress is cut to a whole number, not rounded up.
        assertEquals(40, bar.getProgress());
        assertNull(shadowOf(splash).getNextStartedActivity());
        Assets.percent = 100;
        idle(1000);
        assertOpens(MainActivity.class, splash);
        // The polling handler must be empty once MainActivity is opened.
        assertFalse(((NewSplashActivity) splash).handlerAseets.hasMessages(0));
        idle(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
