/*
 * Implements LogroDao on top of Room's RoomDatabase, turning each DAO call into SQL against the
 * Logro table. The constructor builds one insertion adapter and two delete/update adapters. Each
 * adapter pairs a SQL text with a bind method that maps Logro getters to numbered parameters. The
 * write methods call these adapters, and the three read methods run a query and rebuild Logro
 * objects column by column. Every LogroDao method runs inside a transaction that is marked
 * successful only after its work finishes, so a thrown error rolls it back.
 */
package pe.garrerix.fallingrocks.model.dao;

import android.database.Cursor;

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

import pe.garrerix.fallingrocks.model.Logro;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogroDao_Impl implements LogroDao {

    // Shared database handle; every DAO method opens and ends its transaction on it.
    private final RoomDatabase __db;

  private final EntityInsertionAdapter<Logro> __insertionAdapterOfLogro;

  private final EntityDeletionOrUpdateAdapter<Logro> __deletionAdapterOfLogro;

  private final EntityDeletionOrUpdateAdapter<Logro> __updateAdapterOfLogro;

  public LogroDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter order 1 to 6 must match the column list in the INSERT text: id, titulo, desc,
    // resIcon, objetivo, estado.
    this.__insertionAdapterOfLogro = new EntityInsertionAdapter<Logro>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Logro` (`id`,`titulo`,`desc`,`resIcon`,`objetivo`,`estado`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, Logro value) {
        __stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL, so a Logro without a title or description still
        // inserts.
        if (value.getTitulo() == null) {
          __stmt.bindNull(2);
        } else {
          __stmt.bindString(2, value.getTitulo());
        }
        if (value.getDesc() == null) {
          __stmt.bindNull(3);
        } else {
          __stmt.bindString(3, value.getDesc());
        }
        __stmt.bindLong(4, value.getResIcon());
        __stmt.bindLong(5, value.getObjetivo());
        __stmt.bindLong(6, value.getEstado());
      }
    };
    // Deletion matches on the primary key alone; the other fields of the given Logro play no part.
    this.__deletionAdapterOfLogro = new EntityDeletionOrUpdateAdapter<Logro>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Logro` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, Logro value) {
        __stmt.bindLong(1, value.getId());
      }
    };
    // The id is bound twice, once as the new value in SET and once in WHERE at parameter 7, both
    // from getId, so an update can never move a row to a different id.
    this.__updateAdapterOfLogro = new EntityDeletionOrUpdateAdapter<Logro>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Logro` SET `id` = ?,`titulo` = ?,`desc` = ?,`resIcon` = ?,`objetivo` = ?,`estado` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, Logro value) {
        __stmt.bindLong(1, value.getId());
        if (value.getTitulo() == null) {
          __stmt.bindNull(2);
        } else {
          __stmt.bindString(2, value.getTitulo());
        }
        if (value.getDesc() == null) {
          __stmt.bindNull(3);
        } else {
          __stmt.bindString(3, value.getDesc());
        }
        __stmt.bindLong(4, value.getResIcon());
        __stmt.bindLong(5, value.getObjetivo());
        __stmt.bindLong(6, value.getEstado());
        __stmt.bindLong(7, value.getId());
      }
    };
  }

  // All rows go in one transaction: with ids 1, 2, 1 the third insert aborts,
  // setTransactionSuccessful is skipped, and endTransaction rolls back rows 1 and 2 as well.
  @Override
  public void insertAllLogros(final Logro... logros) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogro.insert(logros);
      // Reached only if every insert succeeded; without it endTransaction would roll the work
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is closed in every case: it commits if marked
      // successful and rolls back otherwise, including when insert throws.
      __db.endTransaction();
    }
  }

  // Same transaction wrapping as insertAllLogros, for a single row; a repeated id makes the insert
  // throw and nothing is written.
  @Override
  public void insert(final Logro logro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogro.insert(logro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id matches; if no row matches, nothing is deleted and no error is
  // raised.
  @Override
  public void delete(final Logro logro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLogro.handle(logro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row with the same id; a Logro whose id is not stored changes
  // nothing.
  @Override
  public void update(final Logro logro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLogro.handle(logro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the whole table inside a transaction that is committed after the list is built.
  @Override
  public List<Logro> getAllLogro() {
    final String _sql = "SELECT * FROM Logro";
    // Borrows a query object with zero arguments; the inner finally releases it once the cursor is
    // done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up by name once, before the loop; a missing column throws
        // instead of reading the wrong data.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfResIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "resIcon");
        final int _cursorIndexOfObjetivo = CursorUtil.getColumnIndexOrThrow(_cursor, "objetivo");
        final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
        // Sized to the row count up front; an empty table yields an empty list, never null.
        final List<Logro> _result = new ArrayList<Logro>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Logro _item;
          // Each row builds a fresh Logro through the no-argument constructor and setters, so the
          // entity needs both.
          _item = new Logro();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpTitulo;
          // A NULL column stays null instead of being read as a string.
          if (_cursor.isNull(_cursorIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
          }
          _item.setTitulo(_tmpTitulo);
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          _item.setDesc(_tmpDesc);
          final int _tmpResIcon;
          _tmpResIcon = _cursor.getInt(_cursorIndexOfResIcon);
          _item.setResIcon(_tmpResIcon);
          final long _tmpObjetivo;
          _tmpObjetivo = _cursor.getLong(_cursorIndexOfObjetivo);
          _item.setObjetivo(_tmpObjetivo);
          final int _tmpEstado;
          _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
          _item.setEstado(_tmpEstado);
          _result.add(_item);
        }
        // Marked successful before returning, so the outer finally commits instead of rolling
        // back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Builds the IN list at call time with one placeholder per id. For {3, 5, 9} the SQL becomes
  // SELECT * FROM Logro WHERE id IN (?,?,?), with 3, 5 and 9 bound at positions 1 to 3.
  @Override
  public List<Logro> loadAllLogroByIds(final int[] logroIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM Logro WHERE id IN (");
    // A null array throws here before any SQL runs; an empty array appends no placeholders and
    // binds nothing.
    final int _inputSize = logroIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Positions start at 1 and follow array order. A repeated id such as {5, 5} still returns row
    // 5 only once, because IN matches each row at most once.
    for (int _item : logroIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfResIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "resIcon");
        final int _cursorIndexOfObjetivo = CursorUtil.getColumnIndexOrThrow(_cursor, "objetivo");
        final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
        // Rows come in the order SQLite returns them, which is not necessarily the order of
        // logroIds.
        final List<Logro> _result = new ArrayList<Logro>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Logro _item_1;
          _item_1 = new Logro();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final String _tmpTitulo;
          if (_cursor.isNull(_cursorIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
          }
          _item_1.setTitulo(_tmpTitulo);
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          _item_1.setDesc(_tmpDesc);
          final int _tmpResIcon;
          _tmpResIcon = _cursor.getInt(_cursorIndexOfResIcon);
          _item_1.setResIcon(_tmpResIcon);
          final long _tmpObjetivo;
          _tmpObjetivo = _cursor.getLong(_cursorIndexOfObjetivo);
          _item_1.setObjetivo(_tmpObjetivo);
          final int _tmpEstado;
          _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
          _item_1.setEstado(_tmpEstado);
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

  // Uses a single fixed placeholder; because id is the primary key, the list holds zero or one
  // Logro.
  @Override
  public List<Logro> getLogroById(final int logroId) {
    final String _sql = "SELECT * FROM Logro WHERE id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logroId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
        final int _cursorIndexOfResIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "resIcon");
        final int _cursorIndexOfObjetivo = CursorUtil.getColumnIndexOrThrow(_cursor, "objetivo");
        final int _cursorIndexOfEstado = CursorUtil.getColumnIndexOrThrow(_cursor, "estado");
        final List<Logro> _result = new ArrayList<Logro>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Logro _item;
          _item = new Logro();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpTitulo;
          if (_cursor.isNull(_cursorIndexOfTitulo)) {
            _tmpTitulo = null;
          } else {
            _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
          }
          _item.setTitulo(_tmpTitulo);
          final String _tmpDesc;
          if (_cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          }
          _item.setDesc(_tmpDesc);
          final int _tmpResIcon;
          _tmpResIcon = _cursor.getInt(_cursorIndexOfResIcon);
          _item.setResIcon(_tmpResIcon);
          final long _tmpObjetivo;
          _tmpObjetivo = _cursor.getLong(_cursorIndexOfObjetivo);
          _item.setObjetivo(_tmpObjetivo);
          final int _tmpEstado;
          _tmpEstado = _cursor.getInt(_cursorIndexOfEstado);
          _item.setEstado(_tmpEstado);
          _result.add(_item);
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

  // Empty because every stored column is an int, long or String that needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
