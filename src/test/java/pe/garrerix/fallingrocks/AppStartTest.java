/*
 * Walks the launch path as a user would: the splash screen, after six seconds of looper time,
 * opens MainActivity; its play button opens AndroidLauncher. Each screen is started from the
 * intent the previous one recorded, through follow, which other tests use too.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the activity an intent names, as the system would. */
    static Activity follow(Intent intent) throws Exception {
        // Resolves the class named in the intent; asSubclass throws ClassCastException if it is
        // not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent lets extras such as "reset" or "isCreditLv" reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launcherLeadsThroughMainActivityToTheGame() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        System.out.println("screen: " + splash.getLocalClassName());
        // Six seconds of looper time covers the splash delay before it starts MainActivity.
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        Activity main = follow(toMain);
        System.out.println("screen: " + main.getLocalClassName());
        main.findViewById(R.id.btnJugar).performClick();
        Intent toGame = shadowOf(main).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), toGame.getComponent().getClassName());
        Activity game = follow(toGame);
        System.out.println("screen: " + game.getLocalClassName());
        assertNotNull(game);
    }
}
