/*
 * Room data-access interface for heroes and their custom colours: it reads all heroes or selects
 * them by id, writes single heroes, and inserts or updates HeroCustomColor rows.
 */
package pe.garrerix.fallingrocks.model.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import pe.garrerix.fallingrocks.model.Hero;
import pe.garrerix.fallingrocks.model.HeroCustomColor;
import pe.garrerix.fallingrocks.model.HeroWithCustomColors;

@Dao
public interface HeroDao {

    @Query("SELECT * FROM Hero")
    List<Hero> getAllHero();

    /**
     * Takes one id, and because id is the primary key the list holds zero or one hero.
     */
    @Query("SELECT * FROM Hero WHERE id IN (:heroId)")
    List<Hero> getHeroById(int heroId);

    @Query("SELECT * FROM Hero WHERE id IN (:heroIds)")
    List<Hero> loadAllByIds(int[] heroIds);

    /**
     * REPLACE overwrites any hero already stored with the same id, unlike insert below, which
     * throws on a repeated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Hero... heros);


    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Hero hero);

    @Delete
    void delete(Hero hero);

    @Update
    void update(Hero hero);

    @Transaction
    @Query("SELECT * FROM Hero")
    List<HeroWithCustomColors> getHeroesWithCustomColors();


    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertColors(List<HeroCustomColor> colors);


    @Update
    void updateHeroColor(HeroCustomColor heroCustomColor);


}
