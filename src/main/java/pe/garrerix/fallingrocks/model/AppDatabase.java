package pe.garrerix.fallingrocks.model;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import pe.garrerix.fallingrocks.model.dao.HeroDao;
import pe.garrerix.fallingrocks.model.dao.LogroDao;

/**
 * Room database of heroes, their colors and the achievements. Room.databaseBuilder loads
 * AppDatabase_Impl from this same package by name.
 */
@Database(entities = {Hero.class, HeroCustomColor.class, Logro.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    // Room implements these; AppDatabase_Impl builds each DAO once and then returns the same one.
    public abstract HeroDao heroDao();

    public abstract LogroDao logroDao();
}
