package pe.garrerix.fallingrocks.utils;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import pe.garrerix.fallingrocks.model.AppDatabase;

/**
 * Opens the database when the app starts and fills it with the default heroes and achievements on
 * the first run.
 */
public class MyApplication extends Application {

    /**
     * Renaming the file opens a new, empty database, which is then seeded again.
     */
    private static final String DATABASE_NAME = "game_database.db";

    private static MyApplication instance;
    private static AppDatabase database;

    public static Context getContext() {
        return instance;
    }

    public static AppDatabase getDatabaseInstance() {
        return database;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, because SharedPreferencesManager reaches the preferences
        // through getContext.
        instance = this;
        // The activities query the DAOs on the main thread.
        database = Room.databaseBuilder(this, AppDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
        createDefaultData();
    }

    /**
     * Each table is filled only while it is empty, in one transaction, so the hero colors get the
     * ids 1 to 30 in insert order and a later start adds nothing.
     */
    private void createDefaultData() {
        // The emptiness checks and the inserts share one transaction, so a table is never seeded
        // half way.
        database.runInTransaction(() -> {
            if (database.heroDao().getAllHero().isEmpty()) {
                Utils.createDefaultHeroes(this);
            }
            if (database.logroDao().getAllLogro().isEmpty()) {
                Utils.createDefaultLogros(this);
            }
        });
        // No colour has id 0, so an unset HERO_COLOR_ID means no player was chosen yet: start with
        // hero 0 in its default colour, the first one seeded (id 1, see HeroUtils.getHeroResByIDs),
        // and both volume levels at 99, the top of the settings sliders (full volume).
        if (SharedPreferencesManager.getIntValue(Constants.HERO_COLOR_ID) == 0) {
            SharedPreferencesManager.setIntValue(Constants.HERO_ID, 0);
            SharedPreferencesManager.setIntValue(Constants.HERO_COLOR_ID, 1);
            SharedPreferencesManager.setIntValue(Constants.VOLUME_MUSICA, 99);
            SharedPreferencesManager.setIntValue(Constants.VOLUME_SONIDO, 99);
        }
    }
}
