/*
 * Implements the forecast-point data access object on top of Room, turning ForecastPointEntity
 * objects into rows of the forecast_point table and back. Writes go through two adapters built
 * once in the constructor: one binds all twelve columns for INSERT OR REPLACE, and the other binds
 * the same twelve plus the key for UPDATE OR REPLACE. Deletes and reads prepare their SQL inline.
 * Each suspending method hands its work to DBUtil.performSuspending on the shared RoomDatabase,
 * and the Flow methods use FlowUtil.createFlow so their query runs again when the watched tables
 * change. The two relation reads first collect the matching managedId keys, then load the
 * days_indexes rows for those keys through fetchDaysIndexes, and only then build the
 * ForecastPointAndIndexes result from the first row.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.data.apidata.IndexesType;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.DaysIndexesEntity;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.ForecastPointAndIndexes;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.IndexesTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;


/**
 * Every statement runs on a connection handed to a lambda by DBUtil or FlowUtil. Each method
 * closes the statement it prepares in a finally block, so no SQLiteStatement outlives the call
 * that created it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ForecastPointDao_Impl implements ForecastPointDao {
  // The database every call goes through; it supplies the connections, the transactions and the
  // table-change tracking that the Flow queries depend on.
  private final RoomDatabase __db;

  // Binds an entity into the twelve placeholders of the INSERT statement; one instance serves
  // every insert call.
  private final EntityInsertAdapter<ForecastPointEntity> __insertAdapterOfForecastPointEntity;

  // Binds an entity into thirteen placeholders, where the thirteenth picks the row to update by
  // managedId.
  private final EntityDeleteOrUpdateAdapter<ForecastPointEntity> __updateAdapterOfForecastPointEntity;

  // Turns the text stored in days_indexes.indexesType into an IndexesType while relation rows are
  // read; this class builds it directly rather than receiving it from outside.
  private final IndexesTypeConverter __indexesTypeConverter = new IndexesTypeConverter();

  // Builds both adapters once. The anonymous adapters defined here only supply their SQL text and
  // a bind step, so the same two objects are reused for every insert and update.
  public ForecastPointDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfForecastPointEntity = new EntityInsertAdapter<ForecastPointEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ForecastPointEntity entity) {
        // Placeholder positions must follow the column list in createQuery, with slot 1 as
        // managedId and slot 12 as sortOrder. Moving a column in one place but not the other
        // silently writes values into the wrong columns.
        statement.bindLong(1, entity.getManagedId());
        statement.bindLong(2, entity.getJisCode());
        // Only the String and Double fields can be null, and each one is bound as SQL NULL when it
        // is, so a missing name is stored as NULL rather than failing the bind.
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
        // lat and lon are boxed Doubles, so the null check avoids an unboxing
        // NullPointerException. For example, lat null and lon 139.7 bind NULL to slot 8 and 139.7
        // to slot 9.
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
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that inserting an entity whose managedId, or any other uniquely
        // constrained value, already exists deletes the old row and writes this one. Insert
        // therefore acts as an upsert and does not fail on a duplicate key.
        return "INSERT OR REPLACE INTO `forecast_point` (`managedId`,`jisCode`,`name`,`prefId`,`prefName`,`areaId`,`areaName`,`lat`,`lon`,`amedasId`,`amedasName`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfForecastPointEntity = new EntityDeleteOrUpdateAdapter<ForecastPointEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ForecastPointEntity entity) {
        // Slots 1 to 12 feed the SET list in the same order the insert adapter uses, so the two
        // bind methods must change together.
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
        // Slot 13 feeds the WHERE clause and repeats the value in slot 1. An entity with managedId
        // 7 therefore rewrites row 7 in place and keeps its key, and if no row has managedId 7 the
        // statement changes nothing.
        statement.bindLong(13, entity.getManagedId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE handles a uniqueness conflict caused by the new values by deleting the
        // conflicting row instead of aborting the update.
        return "UPDATE OR REPLACE `forecast_point` SET `managedId` = ?,`jisCode` = ?,`name` = ?,`prefId` = ?,`prefName` = ?,`areaId` = ?,`areaName` = ?,`lat` = ?,`lon` = ?,`amedasId` = ?,`amedasName` = ?,`sortOrder` = ? WHERE `managedId` = ?";
      }
    };
  }

  // This is a Kotlin suspend function seen from Java. The Continuation is the caller's coroutine,
  // and the Object returned is either the result or the coroutine suspension marker.
  @Override
  public Object insert(final ForecastPointEntity item,
      final Continuation<? super Unit> $completion) {
    // A null entity fails here with a NullPointerException before any connection is taken.
    if (item == null) throw new NullPointerException();
    // The flags mean not read-only and inside a transaction, so the single write is either
    // committed or rolled back as a whole.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfForecastPointEntity.insert(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Runs the UPDATE through the update adapter in a write transaction. A missing row is not an
  // error, and the number of changed rows is not reported back to the caller.
  @Override
  public Object update(final ForecastPointEntity item,
      final Continuation<? super Unit> $completion) {
    if (item == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfForecastPointEntity.handle(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the row with the given managedId inside a write transaction and returns how many rows
  // the DELETE affected.
  @Override
  public Object delete(final int managedId, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `forecast_point` where managedId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, managedId);
        _stmt.step();
        // getTotalChangedRows reads SQLite's changes() count for the statement just stepped on
        // this same connection, so the caller gets 0 when no row had this managedId.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        // Closing in finally releases the prepared statement even when step throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Empties the table inside a write transaction and returns the number of rows removed, which is
  // 0 when the table was already empty.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `forecast_point`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Looks up a single point by managedId and returns null when no row matches.
  @Override
  public Object find(final int managedId,
      final Continuation<? super ForecastPointEntity> $completion) {
    final String _sql = "select * from `forecast_point` where managedId = ?";
    // Read-only and outside a transaction, because one SELECT reads a consistent state on its own.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, managedId);
        // select * fixes no column order, so each position is looked up by name. A renamed or
        // dropped column makes this throw instead of reading the wrong data.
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
        // Only the first row is read. When step returns false there is no match and the result is
        // null.
        if (_stmt.step()) {
          final int _tmpManagedId;
          // Integer columns are read as long and narrowed with an int cast, so a stored value
          // outside the int range wraps instead of failing.
          _tmpManagedId = (int) (_stmt.getLong(_columnIndexOfManagedId));
          final int _tmpJisCode;
          _tmpJisCode = (int) (_stmt.getLong(_columnIndexOfJisCode));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final int _tmpPrefId;
          _tmpPrefId = (int) (_stmt.getLong(_columnIndexOfPrefId));
          final String _tmpPrefName;
          if (_stmt.isNull(_columnIndexOfPrefName)) {
            _tmpPrefName = null;
          } else {
            _tmpPrefName = _stmt.getText(_columnIndexOfPrefName);
          }
          final int _tmpAreaId;
          _tmpAreaId = (int) (_stmt.getLong(_columnIndexOfAreaId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final Double _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          }
          final Double _tmpLon;
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon);
          }
          final int _tmpAmedasId;
          _tmpAmedasId = (int) (_stmt.getLong(_columnIndexOfAmedasId));
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _result = new ForecastPointEntity(_tmpManagedId,_tmpJisCode,_tmpName,_tmpPrefId,_tmpPrefName,_tmpAreaId,_tmpAreaName,_tmpLat,_tmpLon,_tmpAmedasId,_tmpAmedasName,_tmpSortOrder);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reads every point as a list in a read-only call with no transaction.
  @Override
  public Object findAll(
      final Continuation<? super List<ForecastPointEntity>> $completion) {
    // The query gives every column an alias in a fixed order, which lets the reader below use
    // positions 0 to 11 directly instead of looking each one up by name.
    final String _sql = "select `forecast_point`.`managedId` AS `managedId`, `forecast_point`.`jisCode` AS `jisCode`, `forecast_point`.`name` AS `name`, `forecast_point`.`prefId` AS `prefId`, `forecast_point`.`prefName` AS `prefName`, `forecast_point`.`areaId` AS `areaId`, `forecast_point`.`areaName` AS `areaName`, `forecast_point`.`lat` AS `lat`, `forecast_point`.`lon` AS `lon`, `forecast_point`.`amedasId` AS `amedasId`, `forecast_point`.`amedasName` AS `amedasName`, `forecast_point`.`sortOrder` AS `sortOrder` from `forecast_point` order by sortOrder asc ";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // These positions are tied to the column order of the SELECT above, and editing one
        // without the other swaps fields between columns.
        final int _columnIndexOfManagedId = 0;
        final int _columnIndexOfJisCode = 1;
        final int _columnIndexOfName = 2;
        final int _columnIndexOfPrefId = 3;
        final int _columnIndexOfPrefName = 4;
        final int _columnIndexOfAreaId = 5;
        final int _columnIndexOfAreaName = 6;
        final int _columnIndexOfLat = 7;
        final int _columnIndexOfLon = 8;
        final int _columnIndexOfAmedasId = 9;
        final int _columnIndexOfAmedasName = 10;
        final int _columnIndexOfSortOrder = 11;
        // An empty table yields an empty list, never null.
        final List<ForecastPointEntity> _result = new ArrayList<ForecastPointEntity>();
        // Rows arrive ordered by sortOrder ascending, and rows with equal sortOrder come back in
        // no defined order relative to each other.
        while (_stmt.step()) {
          final ForecastPointEntity _item;
          final int _tmpManagedId;
          _tmpManagedId = (int) (_stmt.getLong(_columnIndexOfManagedId));
          final int _tmpJisCode;
          _tmpJisCode = (int) (_stmt.getLong(_columnIndexOfJisCode));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final int _tmpPrefId;
          _tmpPrefId = (int) (_stmt.getLong(_columnIndexOfPrefId));
          final String _tmpPrefName;
          if (_stmt.isNull(_columnIndexOfPrefName)) {
            _tmpPrefName = null;
          } else {
            _tmpPrefName = _stmt.getText(_columnIndexOfPrefName);
          }
          final int _tmpAreaId;
          _tmpAreaId = (int) (_stmt.getLong(_columnIndexOfAreaId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final Double _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          }
          final Double _tmpLon;
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon);
          }
          final int _tmpAmedasId;
          _tmpAmedasId = (int) (_stmt.getLong(_columnIndexOfAmedasId));
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _item = new ForecastPointEntity(_tmpManagedId,_tmpJisCode,_tmpName,_tmpPrefId,_tmpPrefName,_tmpAreaId,_tmpAreaName,_tmpLat,_tmpLon,_tmpAmedasId,_tmpAmedasName,_tmpSortOrder);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns a Flow that runs the same query as findAll when it is collected, and runs it again
  // each time the forecast_point table is written.
  @Override
  public Flow<List<ForecastPointEntity>> findAllAsFlow() {
    final String _sql = "select `forecast_point`.`managedId` AS `managedId`, `forecast_point`.`jisCode` AS `jisCode`, `forecast_point`.`name` AS `name`, `forecast_point`.`prefId` AS `prefId`, `forecast_point`.`prefName` AS `prefName`, `forecast_point`.`areaId` AS `areaId`, `forecast_point`.`areaName` AS `areaName`, `forecast_point`.`lat` AS `lat`, `forecast_point`.`lon` AS `lon`, `forecast_point`.`amedasId` AS `amedasId`, `forecast_point`.`amedasName` AS `amedasName`, `forecast_point`.`sortOrder` AS `sortOrder` from `forecast_point` order by sortOrder asc ";
    // Only forecast_point is watched, so a change to days_indexes does not cause a new list to be
    // emitted. The false flag runs each query without a surrounding transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"forecast_point"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfManagedId = 0;
        final int _columnIndexOfJisCode = 1;
        final int _columnIndexOfName = 2;
        final int _columnIndexOfPrefId = 3;
        final int _columnIndexOfPrefName = 4;
        final int _columnIndexOfAreaId = 5;
        final int _columnIndexOfAreaName = 6;
        final int _columnIndexOfLat = 7;
        final int _columnIndexOfLon = 8;
        final int _columnIndexOfAmedasId = 9;
        final int _columnIndexOfAmedasName = 10;
        final int _columnIndexOfSortOrder = 11;
        final List<ForecastPointEntity> _result = new ArrayList<ForecastPointEntity>();
        while (_stmt.step()) {
          final ForecastPointEntity _item;
          final int _tmpManagedId;
          _tmpManagedId = (int) (_stmt.getLong(_columnIndexOfManagedId));
          final int _tmpJisCode;
          _tmpJisCode = (int) (_stmt.getLong(_columnIndexOfJisCode));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final int _tmpPrefId;
          _tmpPrefId = (int) (_stmt.getLong(_columnIndexOfPrefId));
          final String _tmpPrefName;
          if (_stmt.isNull(_columnIndexOfPrefName)) {
            _tmpPrefName = null;
          } else {
            _tmpPrefName = _stmt.getText(_columnIndexOfPrefName);
          }
          final int _tmpAreaId;
          _tmpAreaId = (int) (_stmt.getLong(_columnIndexOfAreaId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final Double _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          }
          final Double _tmpLon;
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon);
          }
          final int _tmpAmedasId;
          _tmpAmedasId = (int) (_stmt.getLong(_columnIndexOfAmedasId));
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          _item = new ForecastPointEntity(_tmpManagedId,_tmpJisCode,_tmpName,_tmpPrefId,_tmpPrefName,_tmpAreaId,_tmpAreaName,_tmpLat,_tmpLon,_tmpAmedasId,_tmpAmedasName,_tmpSortOrder);
          _result.add(_item);
        }
        // Each emission is a newly built list, so a collector can keep an earlier list without it
        // changing underneath.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Loads the point with the given managedId together with its days_indexes rows, or returns null
  // when the point does not exist.
  @Override
  public Object getForecastPointAndIndexes(final int managedId,
      final Continuation<? super ForecastPointAndIndexes> $completion) {
    final String _sql = "SELECT * FROM `forecast_point` where managedId = ?";
    // Read-only but inside a transaction, so the forecast_point query and the days_indexes query
    // see the same database state and no write can land between them.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, managedId);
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
        // First pass collects the keys whose days indexes must be loaded
        final LongSparseArray<ArrayList<DaysIndexesEntity>> _collectionDaysIndexes = new LongSparseArray<ArrayList<DaysIndexesEntity>>();
        // Walks every matching row, not just the first, and records each managedId once with an
        // empty list. For managedId 5 the map becomes {5: []}.
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfManagedId);
          if (!_collectionDaysIndexes.containsKey(_tmpKey)) {
            _collectionDaysIndexes.put(_tmpKey, new ArrayList<DaysIndexesEntity>());
          }
        }
        // reset rewinds the statement so the same query, with managedId still bound, can be
        // stepped again for the real read after the relation lists are filled.
        _stmt.reset();
        // Fills the lists in the map in place. When no point matched, the map is empty and no
        // second query runs.
        fetchDaysIndexes(_connection, _collectionDaysIndexes);
        final ForecastPointAndIndexes _result;
        // Only the first row becomes the result, although the first pass collected keys from all
        // rows.
        if (_stmt.step()) {
          final int _tmpManagedId;
          _tmpManagedId = (int) (_stmt.getLong(_columnIndexOfManagedId));
          final int _tmpJisCode;
          _tmpJisCode = (int) (_stmt.getLong(_columnIndexOfJisCode));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final int _tmpPrefId;
          _tmpPrefId = (int) (_stmt.getLong(_columnIndexOfPrefId));
          final String _tmpPrefName;
          if (_stmt.isNull(_columnIndexOfPrefName)) {
            _tmpPrefName = null;
          } else {
            _tmpPrefName = _stmt.getText(_columnIndexOfPrefName);
          }
          final int _tmpAreaId;
          _tmpAreaId = (int) (_stmt.getLong(_columnIndexOfAreaId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final Double _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          }
          final Double _tmpLon;
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon);
          }
          final int _tmpAmedasId;
          _tmpAmedasId = (int) (_stmt.getLong(_columnIndexOfAmedasId));
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          final ForecastPointEntity _tmpForecastPoint = new ForecastPointEntity(_tmpManagedId,_tmpJisCode,_tmpName,_tmpPrefId,_tmpPrefName,_tmpAreaId,_tmpAreaName,_tmpLat,_tmpLon,_tmpAmedasId,_tmpAmedasName,_tmpSortOrder);
          // The first pass put this key into the map, so the lookup finds the list that
          // fetchDaysIndexes filled. That list is empty, not null, when the point has no
          // days_indexes rows.
          final ArrayList<DaysIndexesEntity> _tmpDaysIndexesCollection = _collectionDaysIndexes.get(_stmt.getLong(_columnIndexOfManagedId));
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

  // Reads the days_indexes rows for every key in the map with one IN query and appends each row to
  // the list stored under its managedId. The map is both the input, through its keys, and the
  // output, through its lists.
  private Unit fetchDaysIndexes(final SQLiteConnection _connection,
      final LongSparseArray<ArrayList<DaysIndexesEntity>> _map) {
    // An empty key set would produce IN (), so the method returns before building any SQL.
    if (_map.isEmpty()) {
      return Unit.INSTANCE;
    }
    // With more than 999 keys, RelationUtil splits the map into smaller maps and this method runs
    // on each of them. That keeps every IN list at 999 bound parameters or fewer.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchDaysIndexes(_connection, map);
        return Unit.INSTANCE;
      });
      return Unit.INSTANCE;
    }
    // Columns are selected in a fixed order (managedId, indexesType, sortOrder), which matches
    // positions 0 to 2 used while reading.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `managedId`,`indexesType`,`sortOrder` FROM `days_indexes` WHERE `managedId` IN (");
    final int _inputSize = _map.size();
    // Adds one comma-separated placeholder per key; with three keys the clause reads IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in the map's index order starting at slot 1, one per placeholder, so the
    // number of binds equals _inputSize.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The key column is found by name. A result of -1 ends the fetch with every list unchanged,
      // and the finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "managedId");
      if (_itemKeyIndex == -1) {
        return Unit.INSTANCE;
      }
      // These fixed positions follow the SELECT column order above, so position 0 is the same
      // column as the key index found by name.
      final int _cursorIndexOfManagedId = 0;
      final int _cursorIndexOfIndexesType = 1;
      final int _cursorIndexOfSortOrder = 2;
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Each row is grouped under its managedId by looking up that key's list, and a row whose
        // key is absent from the map is left unused.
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
          // The indexesType text, or null when the column is NULL, passes through the converter
          // held in the field.
          _tmpIndexesType = __indexesTypeConverter.fromString(_tmp);
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_cursorIndexOfSortOrder));
          // The query has no ORDER BY, so entries are appended in the order SQLite returns them,
          // not by sortOrder.
          _item_1 = new DaysIndexesEntity(_tmpManagedId,_tmpIndexesType,_tmpSortOrder);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
    return Unit.INSTANCE;
  }

  // Flow form of getForecastPointAndIndexes: each emission repeats the two-step read and emits
  // null while no point has this managedId.
  @Override
  public Flow<ForecastPointAndIndexes> getForecastPointAndIndexesAsFlow(final int managedId) {
    final String _sql = "SELECT * FROM `forecast_point` where managedId = ?";
    // Both days_indexes and forecast_point are watched, so a write to either table runs the whole
    // read again. The true flag wraps each run in a transaction so both queries see one state.
    return FlowUtil.createFlow(__db, true, new String[] {"days_indexes","forecast_point"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, managedId);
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
        // First pass collects the keys whose days indexes must be loaded
        final LongSparseArray<ArrayList<DaysIndexesEntity>> _collectionDaysIndexes = new LongSparseArray<ArrayList<DaysIndexesEntity>>();
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfManagedId);
          if (!_collectionDaysIndexes.containsKey(_tmpKey)) {
            _collectionDaysIndexes.put(_tmpKey, new ArrayList<DaysIndexesEntity>());
          }
        }
        // Rewinds the statement as the suspending version does, so the bound query is stepped
        // again once the relation lists are filled.
        _stmt.reset();
        fetchDaysIndexes(_connection, _collectionDaysIndexes);
        final ForecastPointAndIndexes _result;
        if (_stmt.step()) {
          final int _tmpManagedId;
          _tmpManagedId = (int) (_stmt.getLong(_columnIndexOfManagedId));
          final int _tmpJisCode;
          _tmpJisCode = (int) (_stmt.getLong(_columnIndexOfJisCode));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final int _tmpPrefId;
          _tmpPrefId = (int) (_stmt.getLong(_columnIndexOfPrefId));
          final String _tmpPrefName;
          if (_stmt.isNull(_columnIndexOfPrefName)) {
            _tmpPrefName = null;
          } else {
            _tmpPrefName = _stmt.getText(_columnIndexOfPrefName);
          }
          final int _tmpAreaId;
          _tmpAreaId = (int) (_stmt.getLong(_columnIndexOfAreaId));
          final String _tmpAreaName;
          if (_stmt.isNull(_columnIndexOfAreaName)) {
            _tmpAreaName = null;
          } else {
            _tmpAreaName = _stmt.getText(_columnIndexOfAreaName);
          }
          final Double _tmpLat;
          if (_stmt.isNull(_columnIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          }
          final Double _tmpLon;
          if (_stmt.isNull(_columnIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = _stmt.getDouble(_columnIndexOfLon);
          }
          final int _tmpAmedasId;
          _tmpAmedasId = (int) (_stmt.getLong(_columnIndexOfAmedasId));
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpSortOrder;
          _tmpSortOrder = (int) (_stmt.getLong(_columnIndexOfSortOrder));
          final ForecastPointEntity _tmpForecastPoint = new ForecastPointEntity(_tmpManagedId,_tmpJisCode,_tmpName,_tmpPrefId,_tmpPrefName,_tmpAreaId,_tmpAreaName,_tmpLat,_tmpLon,_tmpAmedasId,_tmpAmedasName,_tmpSortOrder);
          // The first pass stored this key, so any row found by the second step has a non-null
          // list here.
          final ArrayList<DaysIndexesEntity> _tmpDaysIndexesCollection = _collectionDaysIndexes.get(_stmt.getLong(_columnIndexOfManagedId));
          _result = new ForecastPointAndIndexes(_tmpForecastPoint,_tmpDaysIndexesCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reports that no converters must be handed to the database from outside, because
  // IndexesTypeConverter is constructed directly in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
