/*
 * Stores forecast days widget settings in forecast_days_widget, one row per appWidgetId, with a
 * theme, a days type, a jisCode and a jisName. On save, the insert adapter turns both enums into
 * text through CommonTypeConverter.fromEnum and binds five placeholders. On read, find turns the
 * stored text back into enums with the theme and type converters, which fall back to LIGHT and
 * NONE for unknown names. Each call runs through DBUtil.performSuspending and completes through
 * the given Continuation.
 */
package jwa.or.jp.valnoria.data.db.room.widget.forecast;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.data.db.room.CommonTypeConverter;
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetType;

import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetTheme;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ForecastDaysWidgetDao_Impl implements ForecastDaysWidgetDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; its bind uses __commonTypeConverter, so that field must be
   * initialised first, as its declaration-site initialiser ensures.
   */
  private final EntityInsertAdapter<ForecastDaysWidgetEntity> __insertAdapterOfForecastDaysWidgetEntity;

  /**
   * One instance of each converter lives for the life of the DAO and is reused on every read and
   * write.
   */
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  private final ForecastDaysWidgetThemeConverter __forecastDaysWidgetThemeConverter = new ForecastDaysWidgetThemeConverter();

  private final ForecastDaysWidgetTypeConverter __forecastDaysWidgetTypeConverter = new ForecastDaysWidgetTypeConverter();

  public ForecastDaysWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;

    this.__insertAdapterOfForecastDaysWidgetEntity = new EntityInsertAdapter<ForecastDaysWidgetEntity>() {
      @Override
      public void bind(SQLiteStatement statement, ForecastDaysWidgetEntity entity) {
        statement.bindLong(1, entity.getAppWidgetId());
        // The enum is written as the text fromEnum returns; a null result is written as SQL NULL
        // rather than as text.
        final String _tmp = __commonTypeConverter.fromEnum(entity.getWidgetTheme());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __commonTypeConverter.fromEnum(entity.getDaysType());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
        // jisCode is a primitive int, so it is always bound as a number and never as NULL.
        statement.bindLong(4, entity.getJisCode());
        // jisName may be null and is then stored as SQL NULL.
        if (entity.getJisName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getJisName());
        }
      }

      @Override
      public String createQuery() {
        // The five columns must keep the same order as the bind indexes 1 to 5 above. OR REPLACE
        // swaps out any row that clashes on a primary or unique key.
        return "INSERT OR REPLACE INTO `forecast_days_widget` (`appWidgetId`,`widgetTheme`,`daysType`,`jisCode`,`jisName`) VALUES (?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object upsert(final ForecastDaysWidgetEntity entity,
      final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      upsertRow(entity, _connection);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object find(final int appWidgetId,
      final Continuation<? super ForecastDaysWidgetEntity> $completion) {
    // The block only reads, so it runs read-only and outside a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "select * from `forecast_days_widget` where appWidgetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // Positions are found by column name in the SELECT * result, so this works whatever order
        // the table stores its columns in.
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfWidgetTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetTheme");
        final int _columnIndexOfDaysType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "daysType");
        final int _columnIndexOfJisCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jisCode");
        final int _columnIndexOfJisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jisName");
        final ForecastDaysWidgetEntity _result;
        // When no row matches, step() is false and the result is null; otherwise only the first
        // row is mapped.
        if (_stmt.step()) {
          final int _tmpAppWidgetId;
          _tmpAppWidgetId = (int) (_stmt.getLong(_columnIndexOfAppWidgetId));
          final ForecastDaysWidgetTheme _tmpWidgetTheme;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfWidgetTheme)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfWidgetTheme);
          }
          // The theme converter maps the stored text back to a ForecastDaysWidgetTheme; text that
          // names no constant becomes LIGHT.
          _tmpWidgetTheme = __forecastDaysWidgetThemeConverter.fromString(_tmp);
          final ForecastDaysWidgetType _tmpDaysType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDaysType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDaysType);
          }
          // The days type is decoded the same way, with NONE as the fallback for unknown text.
          _tmpDaysType = __forecastDaysWidgetTypeConverter.fromString(_tmp_1);
          final int _tmpJisCode;
          // The stored value is read as a long and narrowed to int to fill the entity's jisCode.
          _tmpJisCode = (int) (_stmt.getLong(_columnIndexOfJisCode));
          final String _tmpJisName;
          if (_stmt.isNull(_columnIndexOfJisName)) {
            _tmpJisName = null;
          } else {
            _tmpJisName = _stmt.getText(_columnIndexOfJisName);
          }
          _result = new ForecastDaysWidgetEntity(_tmpAppWidgetId,_tmpWidgetTheme,_tmpDaysType,_tmpJisCode,_tmpJisName);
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
  public Object delete(final int appWidgetId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // In SQLite `==` means the same as `=`, so this matches the row exactly as the other queries
      // do.
      final String _sql = "delete from `forecast_days_widget` where appWidgetId == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // One step runs the DELETE; an id with no row changes nothing.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // Without a WHERE clause this empties the whole table.
      final String _sql = "delete from `forecast_days_widget`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The insert adapter prepares createQuery's SQL on this connection, binds the entity and runs
   * it.
   */
  private Unit upsertRow(final ForecastDaysWidgetEntity entity, final SQLiteConnection _connection) {
    __insertAdapterOfForecastDaysWidgetEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }
}
