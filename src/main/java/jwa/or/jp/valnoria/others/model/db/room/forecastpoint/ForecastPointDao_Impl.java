/*
 * Stores forecast point rows in the forecast_point table and reads them back as Kotlin suspend
 * results, Kotlin Flows, or RxJava Maybe and Completable values. Every operation runs a lambda on
 * a SQLiteConnection obtained through the shared RoomDatabase, and writes go through two adapters
 * built once in the constructor that bind the twelve entity fields in column order. The relation
 * queries first read the point row, gather its managedId keys into a LongSparseArray, rewind the
 * statement, then fill each key's list from days_indexes via fetchRelationshipDaysIndexes. Only
 * after that do they build the ForecastPointAndIndexes result, converting the stored indexesType
 * text with the shared converter.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.others.model.data.IndexesType;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.DaysIndexesEntity;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndIndexes;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.IndexesTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ForecastPointDao: each method either runs its SQL right away inside a suspend call or
 * wraps it in a Flow, Maybe or Completable that runs it when collected or subscribed; it closes
 * the prepared statement in a finally block either way.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ForecastPointDao_Impl implements ForecastPointDao {
  // Every query and write in this class gets its connection from this database, so the transaction
  // and invalidation behaviour of all methods depends on it.
  @NonNull
  private final RoomDatabase __db;

  // One converter instance per DAO, used only when reading days_indexes rows to turn the stored
  // indexesType text, possibly null, into an IndexesType value.
  @NonNull
  private final IndexesTypeConverter __indexesTypeConverter = new IndexesTypeConverter();

  // Shared by insert and upsertAsCompletable; because its statement is INSERT OR REPLACE, a new
  // row that collides with an existing row on a unique constraint replaces that row instead of
  // failing.
  @NonNull
  private final EntityInsertAdapter<ForecastPointEntity> __insertAdapterOfForecastPointEntity;

  // Used only by update; its statement has thirteen parameters, the last being the managedId that
  // selects which row to rewrite.
  @NonNull
  private final EntityDeleteOrUpdateAdapter<ForecastPointEntity> __updateAdapterOfForecastPointEntity;

  public ForecastPointDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfForecastPointEntity = new EntityInsertAdapter<ForecastPointEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The twelve placeholders are filled by position in bind below, so adding, removing or
        // reordering a column means changing this list and the bind indexes together.
        return "INSERT OR REPLACE INTO `forecast_point` (`managedId`,`jisCode`,`name`,`prefId`,`prefName`,`areaId`,`areaName`,`lat`,`lon`,`amedasId`,`amedasName`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ForecastPointEntity entity) {
        // Primitive int fields are bound directly; each nullable text or Double field is
        // null-checked first and bound as SQL NULL, since bindText and bindDouble need a value and
        // unboxing a null Double would throw.
        statement.bindLong(1, entity.getManagedId());
        statement.bindLong(2, entity.getJisCode());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindLong(4, entity.getPrefId());
        if (entity.getPrefName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPrefName());
        }
        statement.bindLong(6, entity.getAreaId());
        if (entity.getAreaName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAreaName());
        }
        // lat and lon are boxed Double values, so a point with no coordinates is stored with NULL
        // in both columns rather than 0.0.
        if (entity.getLat() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getLon());
        }
        statement.bindLong(10, entity.getAmedasId());
        if (entity.getAmedasName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAmedasName());
        }
        // sortOrder is always bound as an integer; findAll and findAllAsFlow order their results
        // by this column.
        statement.bindLong(12, entity.getSortOrder());
      }
    };
    this.__updateAdapterOfForecastPointEntity = new EntityDeleteOrUpdateAdapter<ForecastPointEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR REPLACE: if the new values clash with a unique constraint on some other row,
        // SQLite deletes that other row so this update can go through; managedId is set to its own
        // value, so the row keeps its key.
        return "UPDATE OR REPLACE `forecast_point` SET `managedId` = ?,`jisCode` = ?,`name` = ?,`prefId` = ?,`prefName` = ?,`areaId` = ?,`areaName` = ?,`lat` = ?,`lon` = ?,`amedasId` = ?,`amedasName` = ?,`sortOrder` = ? WHERE `managedId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ForecastPointEntity entity) {
        // Positions 1 to 12 repeat the insert binding exactly; only position 13 differs.
        statement.bindLong(1, entity.getManagedId());
        statement.bindLong(2, entity.getJisCode());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindLong(4, entity.getPrefId());
        if (entity.getPrefName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPrefName());
        }
        statement.bindLong(6, entity.getAreaId());
        if (entity.getAreaName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAreaName());
        }
        if (entity.getLat() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getLat());
        }
        if (entity.getLon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getLon());
        }
        statement.bindLong(10, entity.getAmedasId());
        if (entity.getAmedasName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getAmedasName());
        }
        statement.bindLong(12, entity.getSortOrder());
        // Binds the WHERE managedId; with the same value as position 1, an entity whose managedId
        // matches no row changes nothing and inserts nothing.
        statement.bindLong(13, entity.getManagedId());
      }
    };
  }

  @Override
  @NonNull
  public Object delete(final int id, @NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "delete from `forecast_point` where managedId = ?";
    // Arguments (false, true) run the delete as a writable call inside a transaction; the suspend
    // result is the Integer produced by the lambda.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        // Gives the number of rows the delete just removed, for example 1 when a row with that id
        // existed and 0 when none did, so callers can tell a miss from a hit.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    final String _sql = "delete from `forecast_point`";
    // The same writable, transactional path as delete, but with no WHERE clause and no bound
    // arguments.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // Reports how many rows were removed; on an already empty table this is 0.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Object find(final int id,
      @NonNull final Continuation<? super ForecastPointEntity> $completion) {
    final String _sql = "select * from `forecast_point` where managedId = ?";
    // Arguments (true, false) make this a read-only call with no transaction around the single
    // query.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // select * does not fix the column order in the SQL text, so each column is looked up by
        // name; a table missing any of these columns makes the lookup throw before any row is
        // read.
        final int _columnIndexOfManagedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managedId");
        final int _columnIndexOfJisCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jisCode");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPrefId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefId");
        final int _columnIndexOfPrefName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefName");
        final int _columnIndexOfAreaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaId");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfAmedasId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasId");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final ForecastPointEntity _result;
        // Only the first result row is read; when no row has this managedId the suspend result is
        // null rather than an exception.
        if (_stmt.step()) {
          // Integer columns are read as long and cast to int to match the entity's int fields, and
          // each nullable column is checked with isNull before reading so that SQL NULL becomes a
          // Java null.
          _result = new ForecastPointEntity((int) (_stmt.getLong(_columnIndexOfManagedId)), (int) (_stmt.getLong(_columnIndexOfJisCode)), _stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName), (int) (_stmt.getLong(_columnIndexOfPrefId)), _stmt.isNull(_columnIndexOfPrefName) ? null : _stmt.getText(_columnIndexOfPrefName), (int) (_stmt.getLong(_columnIndexOfAreaId)), _stmt.isNull(_columnIndexOfAreaName) ? null : _stmt.getText(_columnIndexOfAreaName), _stmt.isNull(_columnIndexOfLat) ? null : _stmt.getDouble(_columnIndexOfLat), _stmt.isNull(_columnIndexOfLon) ? null : _stmt.getDouble(_columnIndexOfLon), (int) (_stmt.getLong(_columnIndexOfAmedasId)), _stmt.isNull(_columnIndexOfAmedasName) ? null : _stmt.getText(_columnIndexOfAmedasName), (int) (_stmt.getLong(_columnIndexOfSortOrder)));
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
  public Object findAll(
      @NonNull final Continuation<? super List<ForecastPointEntity>> $completion) {
    // The columns are aliased in a fixed order, so the loop below reads them by position 0 to 11
    // with no name lookups; rows come back by ascending sortOrder, and rows that share a sortOrder
    // have no defined order among themselves.
    final String _sql = "select `forecast_point`.`managedId` AS `managedId`, `forecast_point`.`jisCode` AS `jisCode`, `forecast_point`.`name` AS `name`, `forecast_point`.`prefId` AS `prefId`, `forecast_point`.`prefName` AS `prefName`, `forecast_point`.`areaId` AS `areaId`, `forecast_point`.`areaName` AS `areaName`, `forecast_point`.`lat` AS `lat`, `forecast_point`.`lon` AS `lon`, `forecast_point`.`amedasId` AS `amedasId`, `forecast_point`.`amedasName` AS `amedasName`, `forecast_point`.`sortOrder` AS `sortOrder` from `forecast_point` order by sortOrder asc ";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Starts empty, so a table with no rows yields an empty list, never null.
        final List<ForecastPointEntity> _result = new ArrayList<ForecastPointEntity>();
        while (_stmt.step()) {
          final ForecastPointEntity _item;
          final int _tmpManagedId;
          // Position 0 is managedId, matching the first alias in the query; each later index must
          // stay in step with the alias order above.
          _tmpManagedId = (int) (_stmt.getLong(0));
          final int _tmpJisCode;
          _tmpJisCode = (int) (_stmt.getLong(1));
          final String _tmpName;
          if (_stmt.isNull(2)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(2);
          }
          final int _tmpPrefId;
          _tmpPrefId = (int) (_stmt.getLong(3));
          final String _tmpPrefName;
          if (_stmt.isNull(4)) {
            _tmpPrefName = null;
          } else {
            _tmpPrefName = _stmt.getText(4);
          }
          final int _tmpAreaId;
          _tmpAreaId = (int) (_stmt.getLong(5));
          final String _tmpAreaName;
          if (_stmt.isNull(6)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(6);
          }
          final Double _tmpLat;
          // Positions 7 and 8 are lat and lon; a NULL column stays null in the entity instead of
          // being read as 0.0.
          if (_stmt.isNull(7)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getDouble(7);
          }
          final Double _tmpLon;
          if (_stmt.isNull(8)) {
            _tmpLon = null;
          } else {
            _tmpLon = _stmt.getDouble(8);
          }
          final int _tmpAmedasId;
          _tmpAmedasId = (int) (_stmt.getLong(9));
          final String _tmpAmedasName;
          if (_stmt.isNull(10)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(10);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(11));
          // Constructor arguments follow the same field order as the columns, so for example
          // position 11 feeds sortOrder as the last argument.
          _item = new ForecastPointEntity(_tmpManagedId,_tmpJisCode,_tmpName,_tmpPrefId,_tmpPrefName,_tmpAreaId,_tmpAreaName,_tmpLat,_tmpLon,_tmpAmedasId,_tmpAmedasName,_tmpSortOrder);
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
  public Flow<List<ForecastPointEntity>> findAllAsFlow() {
    final String _sql = "select `forecast_point`.`managedId` AS `managedId`, `forecast_point`.`jisCode` AS `jisCode`, `forecast_point`.`name` AS `name`, `forecast_point`.`prefId` AS `prefId`, `forecast_point`.`prefName` AS `prefName`, `forecast_point`.`areaId` AS `areaId`, `forecast_point`.`areaName` AS `areaName`, `forecast_point`.`lat` AS `lat`, `forecast_point`.`lon` AS `lon`, `forecast_point`.`amedasId` AS `amedasId`, `forecast_point`.`amedasName` AS `amedasName`, `forecast_point`.`sortOrder` AS `sortOrder` from `forecast_point` order by sortOrder asc ";
    // Watches only the forecast_point table: any change to it re-runs this lambda and emits a
    // fresh, fully rebuilt list, while changes to days_indexes do not cause an emission.
    return FlowUtil.createFlow(__db, false, new String[] {"forecast_point"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<ForecastPointEntity> _result = new ArrayList<ForecastPointEntity>();
        // Same positional read as findAll; each emission builds new entity objects rather than
        // reusing those from the previous one.
        while (_stmt.step()) {
          final ForecastPointEntity _item;
          final int _tmpManagedId;
          _tmpManagedId = (int) (_stmt.getLong(0));
          final int _tmpJisCode;
          _tmpJisCode = (int) (_stmt.getLong(1));
          final String _tmpName;
          if (_stmt.isNull(2)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(2);
          }
          final int _tmpPrefId;
          _tmpPrefId = (int) (_stmt.getLong(3));
          final String _tmpPrefName;
          if (_stmt.isNull(4)) {
            _tmpPrefName = null;
          } else {
            _tmpPrefName = _stmt.getText(4);
          }
          final int _tmpAreaId;
          _tmpAreaId = (int) (_stmt.getLong(5));
          final String _tmpAreaName;
          if (_stmt.isNull(6)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(6);
          }
          final Double _tmpLat;
          if (_stmt.isNull(7)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getDouble(7);
          }
          final Double _tmpLon;
          if (_stmt.isNull(8)) {
            _tmpLon = null;
          } else {
            _tmpLon = _stmt.getDouble(8);
          }
          final int _tmpAmedasId;
          _tmpAmedasId = (int) (_stmt.getLong(9));
          final String _tmpAmedasName;
          if (_stmt.isNull(10)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(10);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(11));
          _item = new ForecastPointEntity(_tmpManagedId,_tmpJisCode,_tmpName,_tmpPrefId,_tmpPrefName,_tmpAreaId,_tmpAreaName,_tmpLat,_tmpLon,_tmpAmedasId,_tmpAmedasName,_tmpSortOrder);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public Maybe<ForecastPointEntity> findAsMaybe(final int id) {
    final String _sql = "select * from `forecast_point` where managedId = ?";
    // Arguments (true, false) make the query read-only with no transaction; the lambda runs only
    // when the Maybe is subscribed.
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfManagedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managedId");
        final int _columnIndexOfJisCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jisCode");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPrefId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefId");
        final int _columnIndexOfPrefName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefName");
        final int _columnIndexOfAreaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaId");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfAmedasId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasId");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final ForecastPointEntity _result;
        // A missing row gives a null result, which the Maybe reports as completing with no value
        // instead of emitting an item.
        if (_stmt.step()) {
          _result = new ForecastPointEntity((int) (_stmt.getLong(_columnIndexOfManagedId)), (int) (_stmt.getLong(_columnIndexOfJisCode)), _stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName), (int) (_stmt.getLong(_columnIndexOfPrefId)), _stmt.isNull(_columnIndexOfPrefName) ? null : _stmt.getText(_columnIndexOfPrefName), (int) (_stmt.getLong(_columnIndexOfAreaId)), _stmt.isNull(_columnIndexOfAreaName) ? null : _stmt.getText(_columnIndexOfAreaName), _stmt.isNull(_columnIndexOfLat) ? null : _stmt.getDouble(_columnIndexOfLat), _stmt.isNull(_columnIndexOfLon) ? null : _stmt.getDouble(_columnIndexOfLon), (int) (_stmt.getLong(_columnIndexOfAmedasId)), _stmt.isNull(_columnIndexOfAmedasName) ? null : _stmt.getText(_columnIndexOfAmedasName), (int) (_stmt.getLong(_columnIndexOfSortOrder)));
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
  public Object getForecastPointAndIndexes(final int id,
      @NonNull final Continuation<? super ForecastPointAndIndexes> $completion) {
    final String _sql = "SELECT * FROM `forecast_point` where managedId = ?";
    // Arguments (true, true) run both the point query and the days_indexes query inside one read
    // transaction, so the point and its index rows are read from the same state of the database.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfManagedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managedId");
        final int _columnIndexOfJisCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jisCode");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPrefId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefId");
        final int _columnIndexOfPrefName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefName");
        final int _columnIndexOfAreaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaId");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfAmedasId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasId");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        // Maps each point's managedId to the list that fetchRelationshipDaysIndexes will fill; the
        // lists must exist before that call, because it only appends to lists it finds here.
        final LongSparseArray<ArrayList<DaysIndexesEntity>> _collectionDaysIndexes = new LongSparseArray<ArrayList<DaysIndexesEntity>>();
        // First pass over the result rows, recording each distinct managedId once; when no row
        // matches, the map stays empty and the relation fetch returns without querying.
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfManagedId);
          if (!_collectionDaysIndexes.containsKey(_tmpKey)) {
            _collectionDaysIndexes.put(_tmpKey, new ArrayList<DaysIndexesEntity>());
          }
        }
        // Rewinds the statement so the next step reads the first row again; the managedId bound
        // above is kept, so the same query runs a second time.
        _stmt.reset();
        // Must run before the result is built, since the lists it fills are the ones placed in
        // ForecastPointAndIndexes below.
        fetchRelationshipDaysIndexes(_connection, _collectionDaysIndexes);
        final ForecastPointAndIndexes _result;
        // Only the first row becomes the result; no matching point gives null.
        if (_stmt.step()) {
          final ForecastPointEntity _tmpForecastPoint;
          _tmpForecastPoint = new ForecastPointEntity((int) (_stmt.getLong(_columnIndexOfManagedId)), (int) (_stmt.getLong(_columnIndexOfJisCode)), _stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName), (int) (_stmt.getLong(_columnIndexOfPrefId)), _stmt.isNull(_columnIndexOfPrefName) ? null : _stmt.getText(_columnIndexOfPrefName), (int) (_stmt.getLong(_columnIndexOfAreaId)), _stmt.isNull(_columnIndexOfAreaName) ? null : _stmt.getText(_columnIndexOfAreaName), _stmt.isNull(_columnIndexOfLat) ? null : _stmt.getDouble(_columnIndexOfLat), _stmt.isNull(_columnIndexOfLon) ? null : _stmt.getDouble(_columnIndexOfLon), (int) (_stmt.getLong(_columnIndexOfAmedasId)), _stmt.isNull(_columnIndexOfAmedasName) ? null : _stmt.getText(_columnIndexOfAmedasName), (int) (_stmt.getLong(_columnIndexOfSortOrder)));
          final ArrayList<DaysIndexesEntity> _tmpDaysIndexesCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _stmt.getLong(_columnIndexOfManagedId);
          // The key was added during the first pass, so this list is never null; it is empty when
          // the point has no days_indexes rows, and for example holds two entries when two
          // days_indexes rows share this managedId.
          _tmpDaysIndexesCollection = _collectionDaysIndexes.get(_tmpKey_1);
          _result = new ForecastPointAndIndexes(_tmpForecastPoint,_tmpDaysIndexesCollection);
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
  public Flow<ForecastPointAndIndexes> getForecastPointAndIndexesAsFlow(final int id) {
    final String _sql = "SELECT * FROM `forecast_point` where managedId = ?";
    // Watches both days_indexes and forecast_point, so a write to either table re-runs this lambda
    // and emits a new result, and the true argument runs its two queries in one transaction.
    return FlowUtil.createFlow(__db, true, new String[] {"days_indexes",
        "forecast_point"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfManagedId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "managedId");
        final int _columnIndexOfJisCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jisCode");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPrefId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefId");
        final int _columnIndexOfPrefName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefName");
        final int _columnIndexOfAreaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaId");
        final int _columnIndexOfAreaName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaName");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfAmedasId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasId");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfSortOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
        final LongSparseArray<ArrayList<DaysIndexesEntity>> _collectionDaysIndexes = new LongSparseArray<ArrayList<DaysIndexesEntity>>();
        // Same two-pass pattern as getForecastPointAndIndexes: collect the keys, rewind, fill the
        // relation lists, then build the result from the first row.
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfManagedId);
          if (!_collectionDaysIndexes.containsKey(_tmpKey)) {
            _collectionDaysIndexes.put(_tmpKey, new ArrayList<DaysIndexesEntity>());
          }
        }
        _stmt.reset();
        fetchRelationshipDaysIndexes(_connection, _collectionDaysIndexes);
        final ForecastPointAndIndexes _result;
        if (_stmt.step()) {
          final ForecastPointEntity _tmpForecastPoint;
          _tmpForecastPoint = new ForecastPointEntity((int) (_stmt.getLong(_columnIndexOfManagedId)), (int) (_stmt.getLong(_columnIndexOfJisCode)), _stmt.isNull(_columnIndexOfName) ? null : _stmt.getText(_columnIndexOfName), (int) (_stmt.getLong(_columnIndexOfPrefId)), _stmt.isNull(_columnIndexOfPrefName) ? null : _stmt.getText(_columnIndexOfPrefName), (int) (_stmt.getLong(_columnIndexOfAreaId)), _stmt.isNull(_columnIndexOfAreaName) ? null : _stmt.getText(_columnIndexOfAreaName), _stmt.isNull(_columnIndexOfLat) ? null : _stmt.getDouble(_columnIndexOfLat), _stmt.isNull(_columnIndexOfLon) ? null : _stmt.getDouble(_columnIndexOfLon), (int) (_stmt.getLong(_columnIndexOfAmedasId)), _stmt.isNull(_columnIndexOfAmedasName) ? null : _stmt.getText(_columnIndexOfAmedasName), (int) (_stmt.getLong(_columnIndexOfSortOrder)));
          final ArrayList<DaysIndexesEntity> _tmpDaysIndexesCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _stmt.getLong(_columnIndexOfManagedId);
          _tmpDaysIndexesCollection = _collectionDaysIndexes.get(_tmpKey_1);
          _result = new ForecastPointAndIndexes(_tmpForecastPoint,_tmpDaysIndexesCollection);
        } else {
          // A point that does not exist, or has since been deleted, yields a null result for that
          // emission.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @Nullable
  public Object insert(@NonNull final ForecastPointEntity value,
      @NonNull final Continuation<? super Unit> $completion) {
    // Runs the INSERT OR REPLACE inside a writable transaction; Unit is returned only because the
    // suspend signature needs a value.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfForecastPointEntity.insert(_connection, value);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object update(@NonNull final ForecastPointEntity value,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle executes the UPDATE for this one entity; a managedId that matches no row leaves the
      // table unchanged.
      __updateAdapterOfForecastPointEntity.handle(_connection, value);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public Completable upsertAsCompletable(@NonNull final ForecastPointEntity entity) {
    // Uses the insert adapter, so its OR REPLACE clause gives insert-or-replace behaviour; the
    // write runs only on subscription, and the Completable completes once it finishes or fails
    // with the database error.
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfForecastPointEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    });
  }

  // Appends the days_indexes rows for every key in the map to that key's list; callers must create
  // an empty list for each key first, and the connection must stay open until this returns.
  private void fetchRelationshipDaysIndexes(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<DaysIndexesEntity>> _map) {
    // With no keys there is nothing to look up, so this skips building an IN () clause that has no
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite has traditionally capped a single statement at 999 bound parameters, so a larger map
    // is handed to RelationUtil, which calls this method again on smaller maps that each fall
    // under this branch, and their rows are written back into the original lists.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchRelationshipDaysIndexes(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `managedId`,`indexesType`,`sortOrder` FROM `days_indexes` WHERE `managedId` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated placeholder per key, for example three keys produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Binds the keys in the map's own ascending key order, starting at parameter 1 to match the
    // placeholders appended above.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The column is looked up by name, and if it is absent the method returns with every list
      // left empty; the finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "managedId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions follow the fixed SELECT list of managedId, indexesType and sortOrder.
      final int _cursorIndexOfManagedId = 0;
      final int _cursorIndexOfIndexesType = 1;
      final int _cursorIndexOfSortOrder = 2;
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // A row whose key has no list in the map is skipped rather than creating a new entry.
        final ArrayList<DaysIndexesEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DaysIndexesEntity _item_1;
          final int _tmpManagedId;
          _tmpManagedId = (int) (_stmt.getLong(_cursorIndexOfManagedId));
          final IndexesType _tmpIndexesType;
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfIndexesType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfIndexesType);
          }
          // The indexesType text, which may be null, is passed as is to the converter, and the
          // converter alone decides the resulting IndexesType.
          _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_cursorIndexOfSortOrder));
          _item_1 = new DaysIndexesEntity(_tmpManagedId,_tmpIndexesType,_tmpSortOrder);
          // Rows are appended in the order SQLite returns them; the query has no ORDER BY, so a
          // list is not guaranteed to be sorted by sortOrder.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Reports no converters that must be supplied from outside; the only converter this class uses
  // is the IndexesTypeConverter it creates in its own field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
