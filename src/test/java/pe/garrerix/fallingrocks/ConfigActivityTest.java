/*
 * Checks the settings screen: the gear icon on three screens opens it, it lists seven languages,
 * and tapping one saves a language and country code and restarts the app through the splash screen
 * with "reset". Its seek bars store the sound volume and restart SongService, which sets the music
 * player's volume. Utils.setLocale applies the saved codes or, when one is missing, picks them
 * from the device language. Tests change the JVM default locale, so @After restores it.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.Locale;

import pe.garrerix.fallingrocks.service.SongService;
import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.Idioma;
import pe.garrerix.fallingrocks.utils.IdiomaData;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;
import pe.garrerix.fallingrocks.utils.Utils;

/** The settings screen, the language it saves and the music volume. */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when JUnit builds the test instance, before any test changes the default.
     */
    private final Locale device = Locale.getDefault();

    @After
    public void restoreDeviceLocale() {
        Locale.setDefault(device);
    }

    private static ViewGroup idiomas(Activity config) {
        return config.findViewById(R.id.llIdiomas);
    }

    private static String saved(String key) {
        return SharedPreferencesManager.getStringValue(key);
    }

    @Test
    public void settingsOpenFromTheScreensAndALanguageRestartsTheApp() throws Exception {
        Activity board = Robolectric.buildActivity(ScoreBoardActivity.class).setup().get();
        board.findViewById(R.id.ivConfig).performClick();
        Intent toConfig = shadowOf(board).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), toConfig.getComponent().getClassName());
        Activity heroes = Robolectric.buildActivity(HeroesActivity.class).setup().get();
        heroes.findViewById(R.id.ivConfig).performClick();
        assertEquals(ConfigActivity.class.getName(), shadowOf(heroes).getNextStartedActivity().getComponent().getClassName());
        Activity logros = Robolectric.buildActivity(LogrosActivity.class).setup().get();
        logros.findViewById(R.id.ivConfig).performClick();
        assertEquals(ConfigActivity.class.getName(), shadowOf(logros).getNextStartedActivity().getComponent().getClassName());

        Activity config = AppStartTest.follow(toConfig);
        List<Idioma> names = IdiomaData.getListaIdioma(config);
        // One row per language, in the order IdiomaData lists them.
        assertEquals(7, idiomas(config).getChildCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(names.get(i).getName(), ((TextView) idiomas(config).getChildAt(i)).getText().toString());
        }
        // Row 2 is Japanese, which saves "ja" and "JP".
        idiomas(config).getChildAt(2).performClick();
        assertEquals("ja", saved(Constants.LANGUAGE_SET));
        assertEquals("JP", saved(Constants.LANGUAGE_COUNTRY_CODE));
        Intent restart = shadowOf(config).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        // The restart goes to the splash screen with "reset" set to true.
        assertTrue(restart.getBooleanExtra("reset", false));

        Activity splash = AppStartTest.follow(restart);
        Activity main = AppStartTest.follow(shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class, main.getClass());
        // After the restart the new screens run in the saved Japanese locale.
        assertEquals(new Locale("ja", "JP"), main.getResources().getConfiguration().locale);
        main.findViewById(R.id.btnJugar).performClick();
        AppStartTest.follow(shadowOf(main).getNextStartedActivity());
        // The game built after the restart takes index 2 for "ja".
        assertEquals(2, MainGame.currLang);
    }

    @Test
    public void volumesFollowAtOnceAboutShowsVersionAndBackReturns() {
        SharedPreferencesManager.setIntValue(Constants.VOLUME_SONIDO, 40);
        MediaPlayer[] music = new MediaPlayer[1];
        // Captures the player the service creates so its volume can be read.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> music[0] = player);
        // Registers the music resource with the shadow player, 60 seconds long and prepared with
        // no delay, so it can start playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.musica_fondo),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        SongService song = Robolectric.buildService(SongService.class).create().startCommand(0, 1).get();
        assertTrue(music[0].isPlaying());
        // Before any change the music plays at left volume 1.0.
        assertEquals(1f, shadowOf(music[0]).getLeftVolume(), 0.001f);

        Activity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        SeekBar sonido = config.findViewById(R.id.sbSonido);
        assertEquals(40, sonido.getProgress());
        // Empties earlier starts so the next started service is the one the music bar triggers.
        shadowOf(app).clearStartedServices();
        ((SeekBar) config.findViewById(R.id.sbMusica)).setProgress(90);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SongService.class.getName(), start.getComponent().getClassName());
        // The recorded start is delivered by hand, since Robolectric records started services
        // instead of running them; bar value 90 gives left volume 0.5.
        song.onStartCommand(start, 0, 2);
        assertEquals(0.5f, shadowOf(music[0]).getLeftVolume(), 0.001f);
        sonido.setProgress(70);
        // The sound bar saves its value at once, with no service involved.
        assertEquals(70, SharedPreferencesManager.getIntValue(Constants.VOLUME_SONIDO));

        ((ViewGroup) config.findViewById(R.id.llAcerca)).getChildAt(0).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals(config.getString(R.string.app_name), ((TextView) about.findViewById(R.id.alertTitle)).getText().toString());
        // The about dialog shows the app name and a message containing the version name.
        assertTrue(((TextView) about.findViewById(android.R.id.message)).getText().toString().contains(BuildConfig.VERSION_NAME));

        config.onBackPressed();
        assertTrue(config.isFinishing());
    }

    @Test
    public void volumeStaysWithinTheRangeTheVolumeCurveTakes() {
        Activity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        // 100 would give WorldGame and SongService a non-finite volume
        for (int id : new int[]{R.id.sbMusica, R.id.sbSonido}) {
            SeekBar bar = config.findViewById(id);
            // SeekBar clamps a negative value to its minimum, 0.
            bar.setProgress(-5);
            assertEquals(0, bar.getProgress());
            bar.setProgress(100);
        }
        // Setting 100 on either bar ends up stored as 99.
        assertEquals(99, SharedPreferencesManager.getIntValue(Constants.VOLUME_MUSICA));
        assertEquals(99, SharedPreferencesManager.getIntValue(Constants.VOLUME_SONIDO));
    }

    @Test
    public void languagePositionsSaveTheCodesSetLocaleWrites() {
        String[] byPosition = {"es", "en", "ja", "zh", "de", "ko", "it"};
        for (int i = 0; i < byPosition.length; i++) {
            // Clearing both codes makes setLocale pick from the device language.
            SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, null);
            SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, null);
            Locale.setDefault(new Locale(byPosition[i]));
            Utils.setLocale(app);
            String language = saved(Constants.LANGUAGE_SET);
            String country = saved(Constants.LANGUAGE_COUNTRY_CODE);
            assertEquals(byPosition[i], language);

            // The device is switched to US English so the row tapped, not the device, decides what
            // is saved.
            Locale.setDefault(Locale.US);
            Activity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
            idiomas(config).getChildAt(i).performClick();
            assertEquals(language, saved(Constants.LANGUAGE_SET));
            // Row i must save exactly the codes setLocale wrote for that language, so the two stay
            // in step.
            assertEquals(country, saved(Constants.LANGUAGE_COUNTRY_CODE));
        }
    }

    @Test
    public void setLocaleAppliesSavedValuesOrPicksFromTheDevice() {
        SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, "ko");
        SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, "KR");
        Locale.setDefault(Locale.GERMAN);
        // Both codes saved: they are applied as they are and the German device is ignored.
        Utils.setLocale(app);
        assertEquals(Locale.KOREA, app.getResources().getConfiguration().locale);
        assertEquals("ko", saved(Constants.LANGUAGE_SET));

        // one value missing: the device language decides
        SharedPreferencesManager.setStringValue(Constants.LANGUAGE_COUNTRY_CODE, null);
        Utils.setLocale(app);
        // With the country missing, the device language decides: German gives "de" and "DE".
        assertEquals("de", saved(Constants.LANGUAGE_SET));
        assertEquals("DE", saved(Constants.LANGUAGE_COUNTRY_CODE));
        assertEquals(new Locale("de", "DE"), app.getResources().getConfiguration().locale);

        // a device language the game has no text for falls back to English
        SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, null);
        Locale.setDefault(Locale.FRENCH);
        Utils.setLocale(app);
        assertEquals("en", saved(Constants.LANGUAGE_SET));
        // French has no game text, so English is saved and the locale becomes US English.
        assertEquals(Locale.US, app.getResources().getConfiguration().locale);
    }
}
