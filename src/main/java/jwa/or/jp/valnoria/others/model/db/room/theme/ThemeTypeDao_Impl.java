/*
 * Implements theme_type access against a RoomDatabase, storing each ThemeTypeEntity as an integer
 * id and a text themeType column. Writes turn the enum into text with CommonTypeConverter.fromEnum
 * and run an INSERT OR REPLACE. Reads turn the text back with ThemeTypeConverter.fromString,
 * passing a SQL NULL on as null. Suspending methods run through DBUtil.performSuspending with the
 * caller's Continuation, reads read-only and writes inside a transaction. findAsFlow wraps the id
 * 1 query in a Flow tied to the theme_type table.
 */
package jwa.or.jp.valnoria.others.model.db.room.theme;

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

@SuppressWarnings("deprecation")
public final class ThemeTypeDao_Impl implements ThemeTypeDao {
  private final RoomDatabase __db;

  /**
   * Each DAO instance creates both converters. Writes use this one and reads use the theme
   * converter below, so the two must agree on the text form of each ThemeType.
   */
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  private final ThemeTypeConverter __themeTypeConverter = new ThemeTypeConverter();

  private final EntityInsertAdapter<ThemeTypeEntity> __insertAdapterOfThemeTypeEntity;

  public ThemeTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfThemeTypeEntity = new EntityInsertAdapter<ThemeTypeEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ThemeTypeEntity entity) {
        statement.bindLong(1, entity.getId());
        // A null text from the converter is stored as SQL NULL rather than bound as a string.
        final String _tmp = __commonTypeConverter.fromEnum(entity.getThemeType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes and reinserts a row whose id conflicts. Calling upsert twice with id
        // 1 therefore leaves one row holding the second theme.
        return "INSERT OR REPLACE INTO `theme_type` (`id`,`themeType`) VALUES (?,?)";
      }
    };
  }

  @Override
  @NonNull
  public Object upsert(@NonNull final ThemeTypeEntity entity,
      @NonNull final Continuation<? super Unit> $completion) {
    // The null check runs before scheduling, so a null entity fails at the call rather than inside
    // the transaction.
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfThemeTypeEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public Object findAll(@NonNull final Continuation<? super List<ThemeTypeEntity>> $completion) {
    final String _sql = "Select `theme_type`.`id` AS `id`, `theme_type`.`themeType` AS `themeType` From theme_type";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfThemeType = 1;
        // An empty table yields an empty list, never null.
        final List<ThemeTypeEntity> _result = new ArrayList<ThemeTypeEntity>();
        while (_stmt.step()) {
          final ThemeTypeEntity _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final ThemeType _tmpThemeType;
          final String _tmp;
          // The NULL test runs before getText, so a NULL column is handed to the converter as
          // null.
          if (_stmt.isNull(_columnIndexOfThemeType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfThemeType);
          }
          _tmpThemeType = __themeTypeConverter.fromString(_tmp);
          _item = new ThemeTypeEntity(_tmpId,_tmpThemeType);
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
  public Object find(@NonNull final Continuation<? super ThemeTypeEntity> $completion) {
    final String _sql = "Select `theme_type`.`id` AS `id`, `theme_type`.`themeType` AS `themeType` From theme_type Where id = 1";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfThemeType = 1;
        final ThemeTypeEntity _result;
        // Only the first row is read. With no row 1 the method resolves to null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final ThemeType _tmpThemeType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfThemeType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfThemeType);
          }
          _tmpThemeType = __themeTypeConverter.fromString(_tmp);
          _result = new ThemeTypeEntity(_tmpId,_tmpThemeType);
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
  @NonNull
  public Flow<ThemeTypeEntity> findAsFlow() {
    final String _sql = "Select `theme_type`.`id` AS `id`, `theme_type`.`themeType` AS `themeType` From theme_type Where id = 1";
    // The Flow reruns on every invalidation of theme_type, so upsert, delete or deleteAll each
    // trigger a new emission, which is null once row 1 is gone.
    return FlowUtil.createFlow(__db, false, new String[] {"theme_type"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfThemeType = 1;
        final ThemeTypeEntity _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final ThemeType _tmpThemeType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfThemeType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfThemeType);
          }
          _tmpThemeType = __themeTypeConverter.fromString(_tmp);
          _result = new ThemeTypeEntity(_tmpId,_tmpThemeType);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE FROM theme_type";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE. The count is then read from the connection as the rows
        // changed by the last statement, so deleting from an empty table returns 0.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Object delete(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "DELETE From theme_type Where id = 1";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Same pattern as deleteAll but limited to id 1, so the count is 0 when no row 1 exists.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Reports no converters to be supplied from outside, because both converters are created
   * directly in the fields above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
