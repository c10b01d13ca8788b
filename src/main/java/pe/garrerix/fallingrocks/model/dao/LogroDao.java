/*
 * Room data-access interface for achievements. Each read is marked @Transaction, both inserts
 * abort on a repeated id, and LogroDao_Impl implements every method.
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

import pe.garrerix.fallingrocks.model.Logro;

@Dao
public interface LogroDao {

    @Transaction
    @Query("SELECT * FROM Logro")
    List<Logro> getAllLogro();

    @Transaction
    @Query("SELECT * FROM Logro WHERE id IN (:logroId)")
    List<Logro> getLogroById(int logroId);

    @Transaction
    @Query("SELECT * FROM Logro WHERE id IN (:logroIds)")
    List<Logro> loadAllLogroByIds(int[] logroIds);

    /**
     * All given rows go in one call; with ABORT a repeated id stops the call with an error.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAllLogros(Logro... logros);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Logro logro);

    @Delete
    void delete(Logro logro);

    @Update
    void update(Logro logro);



}
