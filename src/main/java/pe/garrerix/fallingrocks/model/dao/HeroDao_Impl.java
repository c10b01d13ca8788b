/*
 * Stores and reads Hero rows and their HeroCustomColor rows in SQLite through Room, implementing
 * HeroDao over one RoomDatabase. The constructor builds statement adapters for insert, update and
 * delete, and each write method wraps one adapter call in its own transaction. Readers bind
 * arguments to a pooled RoomSQLiteQuery, walk the cursor and rebuild Hero objects column by
 * column. getHeroesWithCustomColors reads every hero, keys an empty list by each hero id, lets
 * __fetchRelationshipHeroCustomColor fill those lists with matching colors, and then pairs each
 * hero with its list.
 */
package pe.garrerix.fallingrocks.model.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pe.garrerix.fallingrocks.model.Hero;
import pe.garrerix.fallingrocks.model.HeroCustomColor;
import pe.garrerix.fallingrocks.model.HeroWithCustomColors;

/**
 * Every method goes through __db. The adapter fields are built once in the constructor and reused
 * by every call, and the anonymous adapters keep no fields of their own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HeroDao_Impl implements HeroDao {
  // Shared by all five adapters and every method; it supplies the transactions, statements and
  // cursors used below.
  private final RoomDatabase __db;

  // Writes a whole Hero, id included, so a caller-chosen id is stored exactly as given.
  private final EntityInsertionAdapter<Hero> __insertionAdapterOfHero;

  // Writes a HeroCustomColor; unlike the Hero insert, its key column passes through nullif before
  // it is stored.
  private final EntityInsertionAdapter<HeroCustomColor> __insertionAdapterOfHeroCustomColor;

  // Removes a Hero row by id alone; all other fields of the passed object are ignored.
  private final EntityDeletionOrUpdateAdapter<Hero> __deletionAdapterOfHero;

  // Rewrites every column of the Hero row whose id matches the passed object.
  private final EntityDeletionOrUpdateAdapter<Hero> __updateAdapterOfHero;

  // Rewrites every column of the HeroCustomColor row whose colorId matches the passed object.
  private final EntityDeletionOrUpdateAdapter<HeroCustomColor> __updateAdapterOfHeroCustomColor;

  // Each adapter pairs a SQL string with a bind method that fills its 1-based placeholders in the
  // same order as the column list, so adding, removing or reordering a column means changing both
  // in step.
  public HeroDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHero = new EntityInsertionAdapter<Hero>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a second row with an existing id, throw
        // and undo this statement; the calling method then skips setTransactionSuccessful, so its
        // whole transaction rolls back.
        return "INSERT OR ABORT INTO `Hero` (`id`,`nombre`,`estado`,`stepsToUnlock`,`resImage`,`resBackground`,`resColorText`,`resColorTextBackground`,`resColorTextBackground2`,`tipo`,`precio`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hero value) {
        // Positions 1 to 11 follow the column list above: id first, then nombre, and precio last.
        stmt.bindLong(1, value.getId());
        // nombre is the only column written as a nullable string; every other field is a primitive
        // and is always bound.
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        stmt.bindLong(3, value.getEstado());
        stmt.bindLong(4, value.getStepsToUnlock());
        stmt.bindLong(5, value.getResImage());
        stmt.bindLong(6, value.getResBackground());
        stmt.bindLong(7, value.getResColorText());
        stmt.bindLong(8, value.getResColorTextBackground());
        stmt.bindLong(9, value.getResColorTextBackground2());
        stmt.bindLong(10, value.getTipo());
        // precio is read back below with getFloat, so a float value goes in as a double and comes
        // back out as a float.
        stmt.bindDouble(11, value.getPrecio());
      }
    };
    this.__insertionAdapterOfHeroCustomColor = new EntityInsertionAdapter<HeroCustomColor>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound colorId of 0 into NULL, so a color whose id is still 0 is inserted
        // without an explicit key, while any nonzero colorId is stored as given.
        return "INSERT OR ABORT INTO `HeroCustomColor` (`colorId`,`heroId`,`nombre`,`resColor`,`resLockedColor`,`resHeroColor`,`estado`,`precio`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeroCustomColor value) {
        // A colorId of 0 here is the case that nullif in the query turns into NULL.
        stmt.bindLong(1, value.getColorId());
        stmt.bindLong(2, value.getHeroId());
        if (value.getNombre() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNombre());
        }
        stmt.bindLong(4, value.getResColor());
        stmt.bindLong(5, value.getResLockedColor());
        stmt.bindLong(6, value.getResHeroColor());
        stmt.bindLong(7, value.getEstado());
        stmt.bindDouble(8, value.getPrecio());
      }
    };
    this.__deletionAdapterOfHero = new EntityDeletionOrUpdateAdapter<Hero>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only; when no row has that id, the statement changes nothing and raises no
        // error.
        return "DELETE FROM `Hero` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hero value) {
        // Only the id is bound because the WHERE clause is the statement's only placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHero = new EntityDeletionOrUpdateAdapter<Hero>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: once in SET and once in WHERE. Both take the same getId value, so
        // the row keeps its id and is found by it; with no matching row nothing is changed.
        return "UPDATE OR ABORT `Hero` SET `id` = ?,`nombre` = ?,`estado` = ?,`stepsToUnlock` = ?,`resImage` = ?,`resBackground` = ?,`resColorText` = ?,`resColorTextBackground` = ?,`resColorTextBackground2` = ?,`tipo` = ?,`precio` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hero value) {
        // Positions 1 to 11 mirror the insert binding; position 12 feeds the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        stmt.bindLong(3, value.getEstado());
        stmt.bindLong(4, value.getStepsToUnlock());
        stmt.bindLong(5, value.getResImage());
        stmt.bindLong(6, value.getResBackground());
        stmt.bindLong(7, value.getResColorText());
        stmt.bindLong(8, value.getResColorTextBackground());
        stmt.bindLong(9, value.getResColorTextBackground2());
        stmt.bindLong(10, value.getTipo());
        stmt.bindDouble(11, value.getPrecio());
        // Same id as position 1. For example, a Hero with id 4 yields SET id = 4 ... WHERE id = 4.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__updateAdapterOfHeroCustomColor = new EntityDeletionOrUpdateAdapter<HeroCustomColor>(__db) {
      @Override
      public String createQuery() {
        // Here colorId is bound directly, with no nullif, so an object whose colorId is still 0
        // only matches a row stored with colorId 0.
        return "UPDATE OR ABORT `HeroCustomColor` SET `colorId` = ?,`heroId` = ?,`nombre` = ?,`resColor` = ?,`resLockedColor` = ?,`resHeroColor` = ?,`estado` = ?,`precio` = ? WHERE `colorId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeroCustomColor value) {
        stmt.bindLong(1, value.getColorId());
        stmt.bindLong(2, value.getHeroId());
        if (value.getNombre() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNombre());
        }
        stmt.bindLong(4, value.getResColor());
        stmt.bindLong(5, value.getResLockedColor());
        stmt.bindLong(6, value.getResHeroColor());
        stmt.bindLong(7, value.getEstado());
        stmt.bindDouble(8, value.getPrecio());
        // Ninth placeholder, the WHERE key. Like the Hero update, it reuses the same getter as
        // position 1.
        stmt.bindLong(9, value.getColorId());
      }
    };
  }

  @Override
  public void insertAll(final Hero... heroes) {
    // Room check that the caller is not inside a suspending transaction, which this blocking call
    // cannot take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All heroes go in within one transaction, so if one conflicts, none of them stay. Calling
      // with no arguments passes an empty array, inserts nothing and commits an empty transaction.
      __insertionAdapterOfHero.insert(heroes);
      // Only reached when the insert did not throw. Without this call, endTransaction rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open on this
      // thread.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Hero hero) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row form of insertAll, with the same conflict and rollback behavior.
      __insertionAdapterOfHero.insert(hero);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertColors(final List<HeroCustomColor> colors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction; a conflict on any color undoes the colors
      // written before it in this call.
      __insertionAdapterOfHeroCustomColor.insert(colors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Hero hero) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method discards, so callers cannot
      // tell whether the hero existed.
      __deletionAdapterOfHero.handle(hero);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Hero hero) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is discarded here as well, so an update of a missing id completes
      // silently.
      __updateAdapterOfHero.handle(hero);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateHeroColor(final HeroCustomColor color) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern for one color; a missing colorId changes no row and is not reported.
      __updateAdapterOfHeroCustomColor.handle(color);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Hero> getAllHero() {
    // Takes no arguments, so the pooled statement is acquired with zero bind slots.
    final String _sql = "SELECT * FROM Hero";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read happens inside a transaction, so every row comes from one consistent state of the
    // table.
    __db.beginTransaction();
    try {
      // A plain cursor over all Hero rows, with no cancellation signal passed.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once, before the loop, and a missing column throws
        // instead of silently reading a wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
        final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
        final int _cursorIndexOfStepsToUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsToUnlock");
        final int _cursorIndexOfResImage = CursorUtil.getColumnIndexOrThrow(_cursor, "resImage");
        final int _cursorIndexOfResBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "resBackground");
        final int _cursorIndexOfResColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorText");
        final int _cursorIndexOfResColorTextBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorTextBackground");
        final int _cursorIndexOfResColorTextBackground2 = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorTextBackground2");
        final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
        final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
        // getCount only sizes the list up front; rows are still added one by one as the cursor
        // advances.
        final List<Hero> _result = new ArrayList<Hero>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Hero _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpNombre;
          // nombre keeps a stored NULL as null; the int and float getters below have no such
          // check.
          if (_cursor.isNull(_cursorIndexOfNombre)) {
            _tmpNombre = null;
          } else {
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
          }
          final int _tmpEstado;
          _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
          final int _tmpStepsToUnlock;
          _tmpStepsToUnlock = _cursor.getInt(_cursorIndexOfStepsToUnlock);
          final int _tmpResImage;
          _tmpResImage = _cursor.getInt(_cursorIndexOfResImage);
          final int _tmpResBackground;
          _tmpResBackground = _cursor.getInt(_cursorIndexOfResBackground);
          final int _tmpResColorText;
          _tmpResColorText = _cursor.getInt(_cursorIndexOfResColorText);
          final int _tmpResColorTextBackground;
          _tmpResColorTextBackground = _cursor.getInt(_cursorIndexOfResColorTextBackground);
          final int _tmpResColorTextBackground2;
          _tmpResColorTextBackground2 = _cursor.getInt(_cursorIndexOfResColorTextBackground2);
          final int _tmpTipo;
          _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
          final float _tmpPrecio;
          _tmpPrecio = _cursor.getFloat(_cursorIndexOfPrecio);
          // The Hero constructor takes precio fifth, right after stepsToUnlock, which differs from
          // the column order used for binding.
          _item = new Hero(_tmpId,_tmpNombre,_tmpEstado,_tmpStepsToUnlock,_tmpPrecio,_tmpResImage,_tmpResBackground,_tmpResColorText,_tmpResColorTextBackground,_tmpResColorTextBackground2,_tmpTipo);
          _result.add(_item);
        }
        // Marked successful only after every row is read, so an exception while mapping rolls back
        // this read-only transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // This inner finally runs before the outer one, so the cursor is closed and the pooled
        // statement returned before the transaction ends; the statement must not be used after
        // release.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Hero> loadAllByIds(final int[] heroIds) {
    // Builds the IN list at run time because its length depends on the array. For example, {3, 7}
    // produces "SELECT * FROM Hero WHERE id IN (?,?)" with 3 and 7 bound to slots 1 and 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Hero WHERE id IN (");
    // A null array throws NullPointerException here, before any statement is acquired.
    final int _inputSize = heroIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind slot per array element; the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Duplicate ids each get a slot but match their row only once, so {3, 3} returns a single hero
    // 3. Result order follows the query, not the array.
    for (int _item : heroIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // From here on this follows the same transaction, mapping and cleanup steps as getAllHero.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
        final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
        final int _cursorIndexOfStepsToUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsToUnlock");
        final int _cursorIndexOfResImage = CursorUtil.getColumnIndexOrThrow(_cursor, "resImage");
        final int _cursorIndexOfResBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "resBackground");
        final int _cursorIndexOfResColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorText");
        final int _cursorIndexOfResColorTextBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorTextBackground");
        final int _cursorIndexOfResColorTextBackground2 = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorTextBackground2");
        final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
        final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
        final List<Hero> _result = new ArrayList<Hero>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Hero _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpNombre;
          if (_cursor.isNull(_cursorIndexOfNombre)) {
            _tmpNombre = null;
          } else {
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
          }
          final int _tmpEstado;
          _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
          final int _tmpStepsToUnlock;
          _tmpStepsToUnlock = _cursor.getInt(_cursorIndexOfStepsToUnlock);
          final int _tmpResImage;
          _tmpResImage = _cursor.getInt(_cursorIndexOfResImage);
          final int _tmpResBackground;
          _tmpResBackground = _cursor.getInt(_cursorIndexOfResBackground);
          final int _tmpResColorText;
          _tmpResColorText = _cursor.getInt(_cursorIndexOfResColorText);
          final int _tmpResColorTextBackground;
          _tmpResColorTextBackground = _cursor.getInt(_cursorIndexOfResColorTextBackground);
          final int _tmpResColorTextBackground2;
          _tmpResColorTextBackground2 = _cursor.getInt(_cursorIndexOfResColorTextBackground2);
          final int _tmpTipo;
          _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
          final float _tmpPrecio;
          _tmpPrecio = _cursor.getFloat(_cursorIndexOfPrecio);
          // Same constructor argument order as in getAllHero, with precio before the resource ids.
          _item_1 = new Hero(_tmpId,_tmpNombre,_tmpEstado,_tmpStepsToUnlock,_tmpPrecio,_tmpResImage,_tmpResBackground,_tmpResColorText,_tmpResColorTextBackground,_tmpResColorTextBackground2,_tmpTipo);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Hero> getHeroById(final int id) {
    // Returns a list rather than one Hero; it is empty when no row has this id.
    final String _sql = "SELECT * FROM Hero WHERE id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only bind slot is position 1; the query text is fixed.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
        final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
        final int _cursorIndexOfStepsToUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsToUnlock");
        final int _cursorIndexOfResImage = CursorUtil.getColumnIndexOrThrow(_cursor, "resImage");
        final int _cursorIndexOfResBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "resBackground");
        final int _cursorIndexOfResColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorText");
        final int _cursorIndexOfResColorTextBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorTextBackground");
        final int _cursorIndexOfResColorTextBackground2 = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorTextBackground2");
        final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
        final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
        final List<Hero> _result = new ArrayList<Hero>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Hero _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpNombre;
          if (_cursor.isNull(_cursorIndexOfNombre)) {
            _tmpNombre = null;
          } else {
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
          }
          final int _tmpEstado;
          _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
          final int _tmpStepsToUnlock;
          _tmpStepsToUnlock = _cursor.getInt(_cursorIndexOfStepsToUnlock);
          final int _tmpResImage;
          _tmpResImage = _cursor.getInt(_cursorIndexOfResImage);
          final int _tmpResBackground;
          _tmpResBackground = _cursor.getInt(_cursorIndexOfResBackground);
          final int _tmpResColorText;
          _tmpResColorText = _cursor.getInt(_cursorIndexOfResColorText);
          final int _tmpResColorTextBackground;
          _tmpResColorTextBackground = _cursor.getInt(_cursorIndexOfResColorTextBackground);
          final int _tmpResColorTextBackground2;
          _tmpResColorTextBackground2 = _cursor.getInt(_cursorIndexOfResColorTextBackground2);
          final int _tmpTipo;
          _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
          final float _tmpPrecio;
          _tmpPrecio = _cursor.getFloat(_cursorIndexOfPrecio);
          _item = new Hero(_tmpId,_tmpNombre,_tmpEstado,_tmpStepsToUnlock,_tmpPrecio,_tmpResImage,_tmpResBackground,_tmpResColorText,_tmpResColorTextBackground,_tmpResColorTextBackground2,_tmpTipo);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        // An unmatched id returns an empty list, never null.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HeroWithCustomColors> getHeroesWithCustomColors() {
    // Same query as getAllHero; the colors are loaded separately, after this cursor has been
    // scanned once.
    final String _sql = "SELECT * FROM Hero";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike the other reads, this one opens no transaction of its own, and it passes true as the
    // third argument of DBUtil.query.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
      final int _cursorIndexOfStepsToUnlock = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsToUnlock");
      final int _cursorIndexOfResImage = CursorUtil.getColumnIndexOrThrow(_cursor, "resImage");
      final int _cursorIndexOfResBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "resBackground");
      final int _cursorIndexOfResColorText = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorText");
      final int _cursorIndexOfResColorTextBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorTextBackground");
      final int _cursorIndexOfResColorTextBackground2 = CursorUtil.getColumnIndexOrThrow(_cursor, "resColorTextBackground2");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      // Maps each hero id to the list that will receive its colors;
      // __fetchRelationshipHeroCustomColor fills these lists in place.
      final LongSparseArray<ArrayList<HeroCustomColor>> _collectionColors = new LongSparseArray<ArrayList<HeroCustomColor>>();
      while (_cursor.moveToNext()) {
        // Rows with a null id get no map entry, so the fetch never asks for colors of a null key.
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // Reusing an existing entry means a repeated id gets one shared list instead of a second
          // query slot.
          ArrayList<HeroCustomColor> _tmpColorsCollection = _collectionColors.get(_tmpKey);
          if (_tmpColorsCollection == null) {
            _tmpColorsCollection = new ArrayList<HeroCustomColor>();
            _collectionColors.put(_tmpKey, _tmpColorsCollection);
          }
        }
      }
      // Rewinds to before the first row so the second pass below starts from row one again.
      _cursor.moveToPosition(-1);
      // Must run after the first pass has collected every id and before the second pass reads the
      // filled lists.
      __fetchRelationshipHeroCustomColor(_collectionColors);
      final List<HeroWithCustomColors> _result = new ArrayList<HeroWithCustomColors>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HeroWithCustomColors _item;
        final Hero _tmpHero;
        // A hero is set to null only when all eleven columns are NULL; any other row builds a
        // Hero, with NULL numbers read through getInt and getFloat.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfNombre) && _cursor.isNull(_cursorIndexOfEstado) && _cursor.isNull(_cursorIndexOfStepsToUnlock) && _cursor.isNull(_cursorIndexOfResImage) && _cursor.isNull(_cursorIndexOfResBackground) && _cursor.isNull(_cursorIndexOfResColorText) && _cursor.isNull(_cursorIndexOfResColorTextBackground) && _cursor.isNull(_cursorIndexOfResColorTextBackground2) && _cursor.isNull(_cursorIndexOfTipo) && _cursor.isNull(_cursorIndexOfPrecio)) {
          _tmpHero = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpNombre;
          if (_cursor.isNull(_cursorIndexOfNombre)) {
            _tmpNombre = null;
          } else {
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
          }
          final int _tmpEstado;
          _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
          final int _tmpStepsToUnlock;
          _tmpStepsToUnlock = _cursor.getInt(_cursorIndexOfStepsToUnlock);
          final int _tmpResImage;
          _tmpResImage = _cursor.getInt(_cursorIndexOfResImage);
          final int _tmpResBackground;
          _tmpResBackground = _cursor.getInt(_cursorIndexOfResBackground);
          final int _tmpResColorText;
          _tmpResColorText = _cursor.getInt(_cursorIndexOfResColorText);
          final int _tmpResColorTextBackground;
          _tmpResColorTextBackground = _cursor.getInt(_cursorIndexOfResColorTextBackground);
          final int _tmpResColorTextBackground2;
          _tmpResColorTextBackground2 = _cursor.getInt(_cursorIndexOfResColorTextBackground2);
          final int _tmpTipo;
          _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
          final float _tmpPrecio;
          _tmpPrecio = _cursor.getFloat(_cursorIndexOfPrecio);
          _tmpHero = new Hero(_tmpId,_tmpNombre,_tmpEstado,_tmpStepsToUnlock,_tmpPrecio,_tmpResImage,_tmpResBackground,_tmpResColorText,_tmpResColorTextBackground,_tmpResColorTextBackground2,_tmpTipo);
        }
        // The list is looked up again by id, so heroes sharing an id get the same list object.
        ArrayList<HeroCustomColor> _tmpColorsCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpColorsCollection_1 = _collectionColors.get(_tmpKey_1);
        }
        // A hero with no matching colors, or a null id, still gets an empty list, so colors is
        // never null. For example, with heroes 1 and 2 and two colors whose heroId is 1, hero 1
        // gets both and hero 2 gets an empty list.
        if (_tmpColorsCollection_1 == null) {
          _tmpColorsCollection_1 = new ArrayList<HeroCustomColor>();
        }
        // HeroWithCustomColors is filled through its public fields rather than a constructor.
        _item = new HeroWithCustomColors();
        _item.hero = _tmpHero;
        _item.colors = _tmpColorsCollection_1;
        _result.add(_item);
      }
      // No transaction is involved, so the cleanup in the finally below is all that runs on exit.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private void __fetchRelationshipHeroCustomColor(
      final LongSparseArray<ArrayList<HeroCustomColor>> _map) {
    // With no keys there is nothing to query, and an empty IN list is never built.
    if (_map.isEmpty()) {
      return;
    }
    // Query in chunks so a single statement never exceeds SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds at most the limit's number of keys, so every recursive call takes the
      // single-query path below. For example, 2L + 1 keys with limit L become calls of L, L and 1
      // keys.
      LongSparseArray<ArrayList<HeroCustomColor>> _tmpInnerMap = new LongSparseArray<ArrayList<HeroCustomColor>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the caller's map, so filling a chunk fills the
        // caller's lists directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Flushes a full chunk and then starts a new one so its key count restarts at zero.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipHeroCustomColor(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<HeroCustomColor>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk, if any; when the key count is an exact multiple of the
      // limit, this step is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipHeroCustomColor(_tmpInnerMap);
      }
      return;
    }
    // Builds one placeholder per key, the same way loadAllByIds builds its IN list.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `colorId`,`heroId`,`nombre`,`resColor`,`resLockedColor`,`resHeroColor`,`estado`,`precio` FROM `HeroCustomColor` WHERE `heroId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the map's own index order; slot numbers start at 1 while map indexes start at
    // 0.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing, and in that case every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "heroId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorId");
      final int _cursorIndexOfHeroId = CursorUtil.getColumnIndexOrThrow(_cursor, "heroId");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfResColor = CursorUtil.getColumnIndexOrThrow(_cursor, "resColor");
      final int _cursorIndexOfResLockedColor = CursorUtil.getColumnIndexOrThrow(_cursor, "resLockedColor");
      final int _cursorIndexOfResHeroColor = CursorUtil.getColumnIndexOrThrow(_cursor, "resHeroColor");
      final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      while (_cursor.moveToNext()) {
        // Colors with a NULL heroId belong to no hero and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<HeroCustomColor> _tmpRelation = _map.get(_tmpKey);
          // Every returned heroId was bound as a key, so this lookup only misses if the cursor
          // returns a key outside the map.
          if (_tmpRelation != null) {
            final HeroCustomColor _item_1;
            final int _tmpHeroId;
            _tmpHeroId = _cursor.getInt(_cursorIndexOfHeroId);
            final String _tmpNombre;
            if (_cursor.isNull(_cursorIndexOfNombre)) {
              _tmpNombre = null;
            } else {
              _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            }
            final int _tmpResColor;
            _tmpResColor = _cursor.getInt(_cursorIndexOfResColor);
            final int _tmpResLockedColor;
            _tmpResLockedColor = _cursor.getInt(_cursorIndexOfResLockedColor);
            final int _tmpResHeroColor;
            _tmpResHeroColor = _cursor.getInt(_cursorIndexOfResHeroColor);
            final int _tmpEstado;
            _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
            final float _tmpPrecio;
            _tmpPrecio = _cursor.getFloat(_cursorIndexOfPrecio);
            // The constructor takes no colorId, so the stored colorId is set on the next line;
            // without it, each loaded color would keep whatever default colorId the constructor
            // gives it.
            _item_1 = new HeroCustomColor(_tmpNombre,_tmpHeroId,_tmpResColor,_tmpResLockedColor,_tmpResHeroColor,_tmpEstado,_tmpPrecio);
            final int _tmpColorId;
            _tmpColorId = _cursor.getInt(_cursorIndexOfColorId);
            _item_1.setColorId(_tmpColorId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column here maps directly to an int, float or String, with no type
    // converter involved.
    return Collections.emptyList();
  }
}
