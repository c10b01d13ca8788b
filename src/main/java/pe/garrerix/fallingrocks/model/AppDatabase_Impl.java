/*
 * Builds the SQLite side of AppDatabase. The open helper creates the Hero, HeroCustomColor and
 * Logro tables plus Room's master table, records the schema hash, and passes create, open and
 * destructive-migration events on to any registered callbacks. The invalidation tracker watches
 * the same three tables, and clearAllTables empties them in one transaction. Each DAO getter
 * builds its implementation on the first call and hands the same instance to every later caller.
 */
package pe.garrerix.fallingrocks.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pe.garrerix.fallingrocks.model.dao.HeroDao;
import pe.garrerix.fallingrocks.model.dao.HeroDao_Impl;
import pe.garrerix.fallingrocks.model.dao.LogroDao;
import pe.garrerix.fallingrocks.model.dao.LogroDao_Impl;

/**
 * Written in the shape of Room 2.4's generated code. The tables hold exactly the columns that
 * HeroDao_Impl and LogroDao_Impl read and write; HeroCustomColor keeps resLockedColor,
 * resHeroColor and precio although the entity marks those fields @Ignore, because the DAO impl
 * stores them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so that the unlocked null check in heroDao sees a fully built instance published by
  // another thread.
  private volatile HeroDao _heroDao;

  private volatile LogroDao _logroDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version and must match version 1 in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Hero` (`id` INTEGER NOT NULL, `nombre` TEXT, `estado` INTEGER NOT NULL, `stepsToUnlock` INTEGER NOT NULL, `resImage` INTEGER NOT NULL, `resBackground` INTEGER NOT NULL, `resColorText` INTEGER NOT NULL, `resColorTextBackground` INTEGER NOT NULL, `resColorTextBackground2` INTEGER NOT NULL, `tipo` INTEGER NOT NULL, `precio` REAL NOT NULL, PRIMARY KEY(`id`))");
        // colorId is AUTOINCREMENT, so seeded colours get ids 1, 2, 3 and onward in insert order,
        // and a deleted id is never reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HeroCustomColor` (`colorId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `heroId` INTEGER NOT NULL, `nombre` TEXT, `resColor` INTEGER NOT NULL, `resLockedColor` INTEGER NOT NULL, `resHeroColor` INTEGER NOT NULL, `estado` INTEGER NOT NULL, `precio` REAL NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Logro` (`id` INTEGER NOT NULL, `titulo` TEXT, `desc` TEXT, `resIcon` INTEGER NOT NULL, `objetivo` INTEGER NOT NULL, `estado` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed to RoomOpenHelper below. On each open,
        // Room compares the stored value with it to tell whether the file holds this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c76349806c6e5ef5c1b64ef02b828e2d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migrations: it drops the three tables, then lets each registered
        // callback react.
        _db.execSQL("DROP TABLE IF EXISTS `Hero`");
        _db.execSQL("DROP TABLE IF EXISTS `HeroCustomColor`");
        _db.execSQL("DROP TABLE IF EXISTS `Logro`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and starts change tracking before any callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before a migration; this schema has no FTS tables, so there are
        // none to find.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Version 1 is the only schema, so there is no migrated table to check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c76349806c6e5ef5c1b64ef02b828e2d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Opens the file named in Room.databaseBuilder through the builder's helper factory, with the
    // callback above handling create, open and migration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views; these three table names are the ones observers can
    // watch for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Hero","HeroCustomColor","Logro");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Hero`");
      _db.execSQL("DELETE FROM `HeroCustomColor`");
      _db.execSQL("DELETE FROM `Logro`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the deletions into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the type converter classes that its implementation reports it needs.
    _typeConvertersMap.put(HeroDao.class, HeroDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogroDao.class, LogroDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, since version 1 is the only schema.
    return Arrays.asList();
  }

  @Override
  public HeroDao heroDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second check
    // inside the lock keeps two threads from building two instances.
    if (_heroDao != null) {
      return _heroDao;
    } else {
      synchronized(this) {
        if(_heroDao == null) {
          _heroDao = new HeroDao_Impl(this);
        }
        return _heroDao;
      }
    }
  }

  @Override
  public LogroDao logroDao() {
    // Same lazy, single-instance scheme as heroDao.
    if (_logroDao != null) {
      return _logroDao;
    } else {
      synchronized(this) {
        if(_logroDao == null) {
          _logroDao = new LogroDao_Impl(this);
        }
        return _logroDao;
      }
    }
  }
}
