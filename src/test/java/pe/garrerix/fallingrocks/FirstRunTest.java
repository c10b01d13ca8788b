/*
 * Checks what the application class does on start: it opens the database, seeds six heroes with
 * five colours each and 14 achievements, and stores first-run preferences (hero 0, colour 1,
 * volumes 99). Calling its onCreate again stands for a new process and must neither seed twice nor
 * overwrite stored values. The last test exercises the DAOs: insert, update, the hero-to-colours
 * relation and the constraint errors on duplicate ids.
 */
package pe.garrerix.fallingrocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pe.garrerix.fallingrocks.model.Hero;
import pe.garrerix.fallingrocks.model.HeroCustomColor;
import pe.garrerix.fallingrocks.model.HeroWithCustomColors;
import pe.garrerix.fallingrocks.model.Logro;
import pe.garrerix.fallingrocks.model.dao.HeroDao;
import pe.garrerix.fallingrocks.model.dao.LogroDao;
import pe.garrerix.fallingrocks.utils.Constants;
import pe.garrerix.fallingrocks.utils.MyApplication;
import pe.garrerix.fallingrocks.utils.SharedPreferencesManager;
import pe.garrerix.fallingrocks.utils.Utils;

/** The manifest's application class opens and seeds the database; the preferences it serves. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /** Starts the application class again, as a new process would. */
    static void restart() {
        // onCreate runs again on the same application object, so its seeding and default-setting
        // paths meet existing data.
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void firstRunSeedsOnceAndSelectsHeroZero() {
        List<HeroWithCustomColors> heroes = MyApplication.getDatabaseInstance().heroDao().getHeroesWithCustomColors();
        assertEquals(6, heroes.size());
        // Colour ids run on across heroes in list order: the first hero holds 1 to 5, the sixth 26
        // to 30.
        int colorId = 1;
        for (HeroWithCustomColors h : heroes) {
            assertEquals(5, h.getColors().size());
            for (HeroCustomColor c : h.getColors()) {
                assertEquals(colorId++, c.getColorId());
                // the game draws a hero from its (hero id, colour id) pair
                assertFalse(HeroUtils.getHeroResByIDs(h.getHero().getId(), c.getColorId()).isEmpty());
            }
        }
        assertEquals(14, MyApplication.getDatabaseInstance().logroDao().getAllLogro().size());
        assertEquals(0, SharedPreferencesManager.getIntValue(Constants.HERO_ID));
        assertEquals(1, SharedPreferencesManager.getIntValue(Constants.HERO_COLOR_ID));
        assertEquals(99, SharedPreferencesManager.getIntValue(Constants.VOLUME_MUSICA));
        assertEquals(99, SharedPreferencesManager.getIntValue(Constants.VOLUME_SONIDO));

        // Values changed here must survive the restart untouched.
        SharedPreferencesManager.setIntValue(Constants.HERO_ID, 2);
        SharedPreferencesManager.setIntValue(Constants.HERO_COLOR_ID, 12);
        SharedPreferencesManager.setIntValue(Constants.VOLUME_MUSICA, 0);
        restart();
        assertEquals(6, MyApplication.getDatabaseInstance().heroDao().getAllHero().size());
        // Still 30 colours in all, 6 × 5, so the restart did not seed a second time.
        assertEquals(30, MyApplication.getDatabaseInstance().heroDao().getHeroesWithCustomColors()
                .stream().mapToInt(h -> h.getColors().size()).sum());
        assertEquals(14, MyApplication.getDatabaseInstance().logroDao().getAllLogro().size());
        assertEquals(2, SharedPreferencesManager.getIntValue(Constants.HERO_ID));
        assertEquals(12, SharedPreferencesManager.getIntValue(Constants.HERO_COLOR_ID));
        assertEquals(0, SharedPreferencesManager.getIntValue(Constants.VOLUME_MUSICA));
    }

    @Test
    public void preferencesKeepValuesAcrossRestartsAndDefaultToNothing() {
        // Unset keys read as null for strings, 0 for ints and false for booleans.
        assertNull(SharedPreferencesManager.getStringValue(Constants.LANGUAGE_SET));
        assertEquals(0, SharedPreferencesManager.getIntValue(Constants.BEST_SCORE));
        assertFalse(SharedPreferencesManager.getBooleanValue(Constants.FIRST_TIME_DEAD));
        SharedPreferencesManager.setIntValue(Constants.BEST_SCORE, 4200);
        SharedPreferencesManager.setStringValue(Constants.LANGUAGE_SET, "ko");
        SharedPreferencesManager.setBooleanValue(Constants.FIRST_TIME_DEAD, true);
        restart();
        assertEquals(4200, SharedPreferencesManager.getIntValue(Constants.BEST_SCORE));
        assertEquals("ko", SharedPreferencesManager.getStringValue(Constants.LANGUAGE_SET));
        assertTrue(SharedPreferencesManager.getBooleanValue(Constants.FIRST_TIME_DEAD));
    }

    @Test
    public void daoInsertUpdateRelationAndDuplicateAbort() {
        HeroDao heroDao = MyApplication.getDatabaseInstance().heroDao();
        LogroDao logroDao = MyApplication.getDatabaseInstance().logroDao();
        heroDao.insert(new Hero(6, "nuevo", Hero.ESTADO_BLOQUEADO, 3, 2.0F, 11, 12, 13, 14, 15, Hero.JUGABLE));
        // Default colours for hero 6 carry on the numbering, 31 to 35.
        heroDao.insertColors(Utils.getDefaultHeroColorsList(RuntimeEnvironment.getApplication(), 6));
        // Index 6 is the new hero, since it is listed after the six seeded ones.
        HeroWithCustomColors nuevo = heroDao.getHeroesWithCustomColors().get(6);
        assertEquals(6, nuevo.getHero().getId());
        assertEquals(31, nuevo.getColors().get(0).getColorId());
        assertEquals(35, nuevo.getColors().get(4).getColorId());

        HeroCustomColor rosa = nuevo.getColors().get(1);
        rosa.setEstado(HeroCustomColor.ESTADO_DESBLOQUEADO);
        heroDao.updateHeroColor(rosa);
        Hero hero = nuevo.getHero();
        hero.setEstado(Hero.ESTADO_DESBLOQUEADO);
        heroDao.update(hero);
        nuevo = heroDao.getHeroesWithCustomColors().get(6);
        assertEquals(HeroCustomColor.ESTADO_DESBLOQUEADO, nuevo.getColors().get(1).getEstado());
        // The locked-colour resource of the second colour is kept through the update.
        assertEquals(R.drawable.ic_b_colordegrarosa, nuevo.getColors().get(1).getResLockedColor());
        assertEquals(Hero.ESTADO_DESBLOQUEADO, heroDao.getHeroById(6).get(0).getEstado());

        Logro logro = logroDao.getLogroById(3).get(0);
        logro.setEstado(Constants.LOGRO_DESBLOQUEADO);
        logroDao.update(logro);
        assertEquals(Constants.LOGRO_DESBLOQUEADO, logroDao.getLogroById(3).get(0).getEstado());

        // Id 0 is taken by a seeded hero, so the insert aborts.
        assertThrows(SQLiteConstraintException.class,
                () -> heroDao.insert(new Hero(0, "x", Hero.ESTADO_BLOQUEADO, 0, 0F, 0, 0, 0, 0, 0, Hero.JUGABLE)));
        assertThrows(SQLiteConstraintException.class,
                () -> logroDao.insertAllLogros(new Logro(20, "", "", 0, 1L, Constants.LOGRO_BLOQUEADO),
                        new Logro(0, "", "", 0, 1L, Constants.LOGRO_BLOQUEADO)));
        // Id 20 was not stored even though only the second insert clashed, so the batch is undone
        // as a whole and the count stays 14.
        assertTrue(logroDao.getLogroById(20).isEmpty());
        assertEquals(14, logroDao.getAllLogro().size());
    }
}
