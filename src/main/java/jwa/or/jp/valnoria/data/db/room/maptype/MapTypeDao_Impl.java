/*
 * Implements MapTypeDao for the radar_type_selected table with Room's connection API. upsert goes
 * through one insert-or-replace adapter built in the constructor. The other methods prepare their
 * SQL on each call. Writes run in a transaction and reads run read-only. The select used by find,
 * findAll and findAsFlow names its two columns explicitly, so it reads them at fixed positions 0
 * and 1. find and findAsFlow look only at the row with id 1.
 */
package jwa.or.jp.valnoria.data.db.room.maptype;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MapTypeDao_Impl implements MapTypeDao {
  private final RoomDatabase __db;

  // Reused by upsert, this adapter binds id at position 1 and selectedMapType at position 2,
  // matching the column order in its query.
  private final EntityInsertAdapter<MapTypeEntity> __insertAdapterOfMapTypeEntity;

  public MapTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMapTypeEntity = new EntityInsertAdapter<MapTypeEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MapTypeEntity entity) {
        // id is a primitive int, so it is always bound as a number; only an entity with id 1 is
        // later seen by find, delete and findAsFlow.
        statement.bindLong(1, entity.getId());
        if (entity.getSelectedMapType() == null) {
          statement.bindNull(2);
        } else {
          // A null selectedMapType is stored as SQL NULL and comes back as null on read.
          statement.bindText(2, entity.getSelectedMapType());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `radar_type_selected` (`id`,`selectedMapType`) VALUES (?,?)";
      }
    };
  }

  // Returns an empty list because id and selectedMapType map straight to an int and a String, so
  // no converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final MapTypeEntity mapType, final Continuation<? super Unit> $completion) {
    // The write runs in a transaction, and the method completes with Unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMapTypeEntity.insert(_connection, mapType);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Integer> $completion) {
    // Targets only the id 1 row and returns the number of rows removed, so it returns 0 when
    // nothing is stored.
    final String _sql = "DELETE From radar_type_selected Where id = 1";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Clears every row, including any whose id is not 1, which find would never see.
    final String _sql = "DELETE FROM radar_type_selected";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object find(final Continuation<? super MapTypeEntity> $completion) {
    // Aliasing each column to its own name pins the result order, so the indexes below can be the
    // constants 0 and 1 without a lookup.
    final String _sql = "Select `radar_type_selected`.`id` AS `id`, `radar_type_selected`.`selectedMapType` AS `selectedMapType` From radar_type_selected Where id = 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfSelectedMapType = 1;
        final MapTypeEntity _result;
        // Only the first row is read; when no id 1 row exists, the result is null, so callers must
        // handle a missing selection.
        if (_stmt.step()) {
          final int _tmpId;
          // The stored id is read as a long and narrowed to int for the entity.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpSelectedMapType;
          if (_stmt.isNull(_columnIndexOfSelectedMapType)) {
            _tmpSelectedMapType = null;
          } else {
            _tmpSelectedMapType = _stmt.getText(_columnIndexOfSelectedMapType);
          }
          _result = new MapTypeEntity(_tmpId,_tmpSelectedMapType);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object findAll(final Continuation<? super List<MapTypeEntity>> $completion) {
    final String _sql = "Select `radar_type_selected`.`id` AS `id`, `radar_type_selected`.`selectedMapType` AS `selectedMapType` From radar_type_selected";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfSelectedMapType = 1;
        final List<MapTypeEntity> _result = new ArrayList<MapTypeEntity>();
        // Collects every row in the order the table returns them, and an empty table gives an
        // empty list.
        while (_stmt.step()) {
          final MapTypeEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpSelectedMapType;
          if (_stmt.isNull(_columnIndexOfSelectedMapType)) {
            _tmpSelectedMapType = null;
          } else {
            _tmpSelectedMapType = _stmt.getText(_columnIndexOfSelectedMapType);
          }
          _item = new MapTypeEntity(_tmpId,_tmpSelectedMapType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Flow<MapTypeEntity> findAsFlow() {
    final String _sql = "Select `radar_type_selected`.`id` AS `id`, `radar_type_selected`.`selectedMapType` AS `selectedMapType` From radar_type_selected Where id = 1";
    // The Flow runs this query when collected and again after writes to radar_type_selected; it
    // emits null while the id 1 row is absent.
    return FlowUtil.createFlow(__db, false, new String[] {"radar_type_selected"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfSelectedMapType = 1;
        final MapTypeEntity _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpSelectedMapType;
          if (_stmt.isNull(_columnIndexOfSelectedMapType)) {
            _tmpSelectedMapType = null;
          } else {
            _tmpSelectedMapType = _stmt.getText(_columnIndexOfSelectedMapType);
          }
          _result = new MapTypeEntity(_tmpId,_tmpSelectedMapType);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
