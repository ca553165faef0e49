/*
 * Carries out the MapTypeDao queries on the map_type table, turning the MapType enum into text on
 * write and back into an enum on read. Writes share one INSERT OR REPLACE adapter built in the
 * constructor. Reads name their columns explicitly, so they use fixed positions 0 and 1. find and
 * findAsFlow give null when row 1 is absent, findAll returns every row, and findAsFlow runs again
 * whenever map_type is written.
 */
package jwa.or.jp.valnoria.others.model.db.room.maptype;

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

import jwa.or.jp.valnoria.others.model.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MapTypeDao_Impl implements MapTypeDao {
  private final RoomDatabase __db;

  /**
   * Used only while writing, to turn the entity's enum into stored text through fromEnum.
   */
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  /**
   * Used only while reading, to turn stored text back into a MapType through fromString. A NULL
   * column reaches it as null.
   */
  private final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  private final EntityInsertAdapter<MapTypeEntity> __insertAdapterOfMapTypeEntity;

  public MapTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMapTypeEntity = new EntityInsertAdapter<MapTypeEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MapTypeEntity entity) {
        // The int id is always bound. Because of REPLACE, upserting an entity with id 1 overwrites
        // the row that find reads.
        statement.bindLong(1, entity.getId());
        // A null string from the converter is bound as SQL NULL.
        final String _tmp = __commonTypeConverter.fromEnum(entity.getMapType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `map_type` (`id`,`mapType`) VALUES (?,?)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because both converters are created directly as fields of this class.
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final MapTypeEntity mapTypeEntity,
      final Continuation<? super Unit> $completion) {
    // Runs the insert on a writable connection inside a transaction and returns Unit.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfMapTypeEntity.insert(_connection, mapTypeEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Integer> $completion) {
    // Removes only rows with id 1 and returns how many were removed, 0 when none existed.
    final String _sql = "DELETE From map_type Where id = 1";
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
    // Clears every row, including any with an id other than 1, and returns the number removed.
    final String _sql = "DELETE FROM map_type";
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
    // The aliases fix the result columns at id = 0 and mapType = 1, so no name lookup is needed.
    // Both must change together with the select list.
    final String _sql = "Select `map_type`.`id` AS `id`, `map_type`.`mapType` AS `mapType` From map_type Where id = 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfMapType = 1;
        final MapTypeEntity _result;
        // Reads at most the first matching row. If no row has id 1, the result is null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final MapType _tmpMapType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMapType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMapType);
          }
          // Null text is passed to the converter as well, so the MapType given for a NULL column
          // is whatever fromString returns.
          _tmpMapType = __mapTypeConverter.fromString(_tmp);
          _result = new MapTypeEntity(_tmpId,_tmpMapType);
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
    // Returns every stored row in the order SQLite yields it. An empty table gives an empty list.
    final String _sql = "Select `map_type`.`id` AS `id`, `map_type`.`mapType` AS `mapType` From map_type";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfMapType = 1;
        final List<MapTypeEntity> _result = new ArrayList<MapTypeEntity>();
        while (_stmt.step()) {
          final MapTypeEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final MapType _tmpMapType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMapType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMapType);
          }
          _tmpMapType = __mapTypeConverter.fromString(_tmp);
          _item = new MapTypeEntity(_tmpId,_tmpMapType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow<MapTypeEntity> findAsFlow() {
    final String _sql = "Select `map_type`.`id` AS `id`, `map_type`.`mapType` AS `mapType` From map_type Where id = 1";
    // Emits the current row 1 and emits again after each write to map_type, including null once
    // row 1 has been deleted.
    return FlowUtil.createFlow(__db, false, new String[] {"map_type"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfMapType = 1;
        final MapTypeEntity _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final MapType _tmpMapType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfMapType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfMapType);
          }
          _tmpMapType = __mapTypeConverter.fromString(_tmp);
          _result = new MapTypeEntity(_tmpId,_tmpMapType);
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
