/*
 * Implements the forecast widget DAO on Room's SQLite statement API, running every method through
 * DBUtil.performSuspending as a Kotlin suspend call. Writes use a writable connection inside a
 * transaction, and reads use a read-only connection without one. Enum columns take two routes:
 * writes and the findSameDaysType argument go through CommonTypeConverter.fromEnum, while reads
 * rebuild enums with the theme and type converters' fromString. Stored text must therefore be
 * something fromString accepts, or rows written by upsert will not read back as the same values.
 * find and findSameDaysType map rows with identical steps, so a column change must be made in
 * both.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.forecast;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.others.model.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ForecastDaysWidgetDao_Impl implements ForecastDaysWidgetDao {
  /**
   * Every method borrows its connection from this database, which the constructor assigns once.
   */
  private final RoomDatabase __db;

  /**
   * Converter instances are created once per DAO and shared by all calls; this one turns enums
   * into the text written to widgetTheme and daysType and bound as the findSameDaysType argument.
   */
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  private final EntityInsertAdapter<ForecastDaysWidgetEntity> __insertAdapterOfForecastDaysWidgetEntity;

  /**
   * Used only on reads, to turn widgetTheme text back into a theme.
   */
  private final ForecastDaysWidgetThemeConverter __forecastDaysWidgetThemeConverter = new ForecastDaysWidgetThemeConverter();

  /**
   * Used only on reads, to turn daysType text back into a type.
   */
  private final ForecastDaysWidgetTypeConverter __forecastDaysWidgetTypeConverter = new ForecastDaysWidgetTypeConverter();

  public ForecastDaysWidgetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 5 follow the column order in createQuery, so the two lists must change
    // together.
    this.__insertAdapterOfForecastDaysWidgetEntity = new EntityInsertAdapter<ForecastDaysWidgetEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ForecastDaysWidgetEntity entity) {
        statement.bindLong(1, entity.getAppWidgetId());
        // A null from fromEnum is stored as SQL NULL rather than as text.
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
        // jisCode is an int stored as an integer; find narrows it back with an int cast.
        statement.bindLong(4, entity.getJisCode());
        if (entity.getJisName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getJisName());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // On a uniqueness conflict SQLite deletes the old row and inserts this one, so all five
        // columns are replaced at once.
        return "INSERT OR REPLACE INTO `forecast_days_widget` (`appWidgetId`,`widgetTheme`,`daysType`,`jisCode`,`jisName`) VALUES (?,?,?,?,?)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final ForecastDaysWidgetEntity entity,
      final Continuation<? super Unit> $completion) {
    // The flags false, true ask for a writable connection inside a transaction, and the adapter
    // runs the insert on that connection.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfForecastDaysWidgetEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object find(final int appWidgetId,
      final Continuation<? super ForecastDaysWidgetEntity> $completion) {
    final String _sql = "select * from `forecast_days_widget` where appWidgetId = ?";
    // The flags true, false ask for a read-only connection without a transaction, since find only
    // reads.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // Column indexes are resolved by name before stepping; a missing column throws instead of
        // yielding a partial entity.
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfWidgetTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetTheme");
        final int _columnIndexOfDaysType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "daysType");
        final int _columnIndexOfJisCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jisCode");
        final int _columnIndexOfJisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jisName");
        final ForecastDaysWidgetEntity _result;
        // Only the first matching row is read; when none matches, find resolves to null.
        if (_stmt.step()) {
          final int _tmpAppWidgetId;
          _tmpAppWidgetId = (int) (_stmt.getLong(_columnIndexOfAppWidgetId));
          final ForecastDaysWidgetTheme _tmpWidgetTheme;
          final String _tmp;
          // A NULL theme reaches fromString as null, and the result in that case depends on that
          // converter.
          if (_stmt.isNull(_columnIndexOfWidgetTheme)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfWidgetTheme);
          }
          _tmpWidgetTheme = __forecastDaysWidgetThemeConverter.fromString(_tmp);
          final ForecastDaysWidgetType _tmpDaysType;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfDaysType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfDaysType);
          }
          _tmpDaysType = __forecastDaysWidgetTypeConverter.fromString(_tmp_1);
          final int _tmpJisCode;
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
    // Deleting an appWidgetId that has no row changes nothing and raises no error.
    final String _sql = "delete from `forecast_days_widget` where appWidgetId == ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    final String _sql = "delete from `forecast_days_widget`";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Removes every row in one statement, within the transaction requested above.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object findSameDaysType(final ForecastDaysWidgetType daysType,
      final Continuation<? super List<ForecastDaysWidgetEntity>> $completion) {
    final String _sql = "select * from `forecast_days_widget` where daysType = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Uses the same fromEnum as upsert, so the compared text matches what was stored. If it
        // yields null, the query compares with NULL, which in SQL is never true, so the list comes
        // back empty.
        final String _tmp = __commonTypeConverter.fromEnum(daysType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfWidgetTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetTheme");
        final int _columnIndexOfDaysType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "daysType");
        final int _columnIndexOfJisCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jisCode");
        final int _columnIndexOfJisName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jisName");
        // The list starts empty and is returned even when no row matches, so the result is an
        // empty list, never null.
        final List<ForecastDaysWidgetEntity> _result = new ArrayList<ForecastDaysWidgetEntity>();
        // Each step maps one row with the same steps as find and appends it, in the order the rows
        // are returned.
        while (_stmt.step()) {
          final ForecastDaysWidgetEntity _item;
          final int _tmpAppWidgetId;
          _tmpAppWidgetId = (int) (_stmt.getLong(_columnIndexOfAppWidgetId));
          final ForecastDaysWidgetTheme _tmpWidgetTheme;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfWidgetTheme)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfWidgetTheme);
          }
          _tmpWidgetTheme = __forecastDaysWidgetThemeConverter.fromString(_tmp_1);
          final ForecastDaysWidgetType _tmpDaysType;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfDaysType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfDaysType);
          }
          _tmpDaysType = __forecastDaysWidgetTypeConverter.fromString(_tmp_2);
          final int _tmpJisCode;
          _tmpJisCode = (int) (_stmt.getLong(_columnIndexOfJisCode));
          final String _tmpJisName;
          if (_stmt.isNull(_columnIndexOfJisName)) {
            _tmpJisName = null;
          } else {
            _tmpJisName = _stmt.getText(_columnIndexOfJisName);
          }
          _item = new ForecastDaysWidgetEntity(_tmpAppWidgetId,_tmpWidgetTheme,_tmpDaysType,_tmpJisCode,_tmpJisName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
