/*
 * Backs AppWidgetDao with SQLite statements on the app_widget table, which maps a widget id to a
 * widget type stored as text. Saving and entity deletes go through two adapters built once in the
 * constructor: one binds both columns for INSERT OR REPLACE, and one binds only the id for DELETE.
 * deleteAll, delete by id and find each prepare their own statement per call. Every call runs
 * inside DBUtil.performSuspending on the shared RoomDatabase, so callers suspend until the
 * connection work finishes. The type is written with CommonTypeConverter.fromEnum and read back
 * with WidgetTypeConverter.fromString.
 */
package jwa.or.jp.valnoria.data.db.room.widget;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.data.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppWidgetDao_Impl implements AppWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AppWidgetEntity> __insertAdapterOfAppWidgetEntity;

  private final EntityDeleteOrUpdateAdapter<AppWidgetEntity> __deleteAdapterOfAppWidgetEntity;

  /**
   * Turns the stored text back into a WidgetType when find reads a row.
   */
  private final WidgetTypeConverter __widgetTypeConverter = new WidgetTypeConverter();

  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  public AppWidgetDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAppWidgetEntity = new EntityInsertAdapter<AppWidgetEntity>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final AppWidgetEntity entity) {
        statement.bindLong(1, entity.getAppWidgetId());
        // The enum goes in as the text returned by fromEnum; a null result is stored as SQL NULL
        // instead of being bound as text.
        final String _tmp = __commonTypeConverter.fromEnum(entity.getWidgetType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }

      @Override
      public String createQuery() {
        // Bind positions 1 and 2 in bind follow this column order, and a row clashing on a unique
        // key is replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `app_widget` (`appWidgetId`,`widgetType`) VALUES (?,?)";
      }
    };
    this.__deleteAdapterOfAppWidgetEntity = new EntityDeleteOrUpdateAdapter<AppWidgetEntity>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final AppWidgetEntity entity) {
        statement.bindLong(1, entity.getAppWidgetId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `app_widget` WHERE `appWidgetId` = ?";
      }
    };
  }

  @Override
  public Object upsert(final AppWidgetEntity entity,
      final Continuation<? super Unit> $completion) {
    // The arguments false and true ask for a writable connection inside a transaction; the
    // lambda's Unit becomes the coroutine's result.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAppWidgetEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final AppWidgetEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfAppWidgetEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `app_widget`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        // Closing in finally releases the statement even when step throws.
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final int appWidgetId, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Deleting an id that has no row affects nothing and raises no error.
      final String _sql = "delete from `app_widget` where appWidgetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public Object find(final int appWidgetId,
      final Continuation<? super AppWidgetEntity> $completion) {
    final String _sql = "SELECT * FROM `app_widget` WHERE appWidgetId = ?";
    // Unlike the writes, the arguments true and false ask for a read-only connection with no
    // transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfWidgetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetType");
        final AppWidgetEntity _result;
        // step is true only if a row matches, so with no match find completes with null.
        if (_stmt.step()) {
          final int _tmpAppWidgetId;
          // The column is read as a long and narrowed to int.
          _tmpAppWidgetId = (int) (_stmt.getLong(_columnIndexOfAppWidgetId));
          final WidgetType _tmpWidgetType;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfWidgetType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfWidgetType);
          }
          // A stored name that matches no constant comes back as WidgetType.NONE.
          _tmpWidgetType = __widgetTypeConverter.fromString(_tmp);
          _result = new AppWidgetEntity(_tmpAppWidgetId,_tmpWidgetType);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
