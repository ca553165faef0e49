/*
 * Implements the app_widget data access over a RoomDatabase, running every operation through
 * DBUtil.performSuspending so each call suspends until its statement finishes. Writes go through
 * two adapters built once in the constructor, which bind an entity's fields to fixed SQL. The
 * id-based delete, deleteAll and find prepare, bind, step and close their own statements. The
 * widget type crosses the column as nullable text: CommonTypeConverter turns the enum into text on
 * write, and WidgetTypeConverter turns text back into a WidgetType on read.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.others.model.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppWidgetDao_Impl implements AppWidgetDao {
  private final RoomDatabase __db;

  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  private final WidgetTypeConverter __widgetTypeConverter = new WidgetTypeConverter();

  private final EntityInsertAdapter<AppWidgetEntity> __insertAdapterOfAppWidgetEntity;

  private final EntityDeleteOrUpdateAdapter<AppWidgetEntity> __deleteAdapterOfAppWidgetEntity;

  public AppWidgetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAppWidgetEntity = new EntityInsertAdapter<AppWidgetEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AppWidgetEntity entity) {
        statement.bindLong(1, entity.getAppWidgetId());
        // A null result from the converter is stored as SQL NULL, because bindText takes only
        // non-null text.
        final String _tmpResult = __commonTypeConverter.fromEnum(entity.getWidgetType());
        if (_tmpResult == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmpResult);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `app_widget` (`appWidgetId`,`widgetType`) VALUES (?,?)";
      }
    };
    // Deletes by appWidgetId only; the widget type of the passed entity plays no part in matching.
    this.__deleteAdapterOfAppWidgetEntity = new EntityDeleteOrUpdateAdapter<AppWidgetEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AppWidgetEntity entity) {
        statement.bindLong(1, entity.getAppWidgetId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `app_widget` WHERE `appWidgetId` = ?";
      }
    };
  }

  // Reports no converters that must be supplied from outside, since both converters are created in
  // the fields above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final AppWidgetEntity item, final Continuation<? super Unit> $completion) {
    // The null check fails fast, before any database work is scheduled.
    if (item == null) throw new NullPointerException();
    // The flags mark this as a write that runs inside a transaction; find passes the opposite pair
    // for a read without one.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAppWidgetEntity.insert(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final AppWidgetEntity itemList, final Continuation<? super Unit> $completion) {
    if (itemList == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfAppWidgetEntity.handle(_connection, itemList);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `app_widget`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // The finally block closes the prepared statement whether stepping succeeds or throws.
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object delete(final int widgetID, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `app_widget` where appWidgetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, widgetID);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object find(final int widgetID, final Continuation<? super AppWidgetEntity> $completion) {
    final String _sql = "SELECT * FROM `app_widget` WHERE appWidgetId = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, widgetID);
        // Columns are located by name, so the SELECT * column order does not matter; a missing
        // column throws instead of reading the wrong slot.
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfWidgetType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetType");
        final AppWidgetEntity _result;
        // Only the first row is read. When step finds none, for example find(7) on a table without
        // id 7, the call resumes with null.
        if (_stmt.step()) {
          final int _tmpAppWidgetId;
          // The id is read as a 64-bit integer and narrowed back to int.
          _tmpAppWidgetId = (int) (_stmt.getLong(_columnIndexOfAppWidgetId));
          final String _tmpTemp;
          if (_stmt.isNull(_columnIndexOfWidgetType)) {
            _tmpTemp = null;
          } else {
            _tmpTemp = _stmt.getText(_columnIndexOfWidgetType);
          }
          final WidgetType _tmpWidgetType;
          _tmpWidgetType = __widgetTypeConverter.fromString(_tmpTemp);
          _result = new AppWidgetEntity(_tmpAppWidgetId, _tmpWidgetType);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
