/*
 * Maps rows of the forecast_point_v2 table to ForecastPointEntityV2 objects and back through
 * Room's SQLiteConnection API, and joins points to their useful_information rows. Every public
 * operation puts its statement work in a lambda. DBUtil.performSuspending runs that lambda once
 * for a coroutine caller, and FlowUtil.createFlow runs it again whenever the listed tables change.
 * Each lambda prepares, binds, steps and closes its own statement, closing it in a finally block.
 * Whole-entity writes go through two adapters built once in the constructor. The four relation
 * reads scan the matching points twice: the first pass collects ids as map keys, the private fetch
 * helper fills one list per key, and the second pass builds a single result from the first row.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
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
import java.util.Set;

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ForecastPointDaoV2 over one RoomDatabase. Its only state is the three fields below,
 * each assigned once in the constructor and only read afterwards, so calls share nothing that
 * changes between them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ForecastPointDaoV2_Impl implements ForecastPointDaoV2 {
  // Database whose connections every operation borrows through DBUtil.performSuspending or
  // FlowUtil.createFlow. No method here opens or closes a connection itself; each one only
  // prepares and closes statements on the connection it is handed.
  private final RoomDatabase __db;

  // Binds an entity's ten columns into the INSERT OR REPLACE statement. Only insert uses it.
  private final EntityInsertAdapter<ForecastPointEntityV2> __insertAdapterOfForecastPointEntityV2;

  // Binds the same ten columns plus the entity's id for the WHERE clause of UPDATE OR REPLACE.
  // Only update uses it.
  private final EntityDeleteOrUpdateAdapter<ForecastPointEntityV2> __updateAdapterOfForecastPointEntityV2;

  // Builds both adapters once, so each insert or update call reuses the same binding code and SQL
  // text instead of creating new ones per call.
  public ForecastPointDaoV2_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfForecastPointEntityV2 = new EntityInsertAdapter<ForecastPointEntityV2>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ForecastPointEntityV2 entity) {
        // Positions 1 through 10 must follow the column order written in createQuery below. A null
        // getter result is bound as SQL NULL rather than as text, so a point with a null id is
        // stored with a NULL id column.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getForecastPointType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getForecastPointType());
        }
        if (entity.getAreaID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAreaID());
        }
        if (entity.getPrefectureID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPrefectureID());
        }
        if (entity.getMunicipalityID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMunicipalityID());
        }
        if (entity.getLeisureFacilityID() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLeisureFacilityID());
        }
        if (entity.getForecastPointName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getForecastPointName());
        }
        if (entity.getAmedasID() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAmedasID());
        }
        if (entity.getAmedasName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAmedasName());
        }
        // orderNumber is a primitive, so it is always bound as a long and has no null branch. It
        // is the value findAll and findAllAsFlow sort by, and the one deleteUserRegistrationsPoint
        // compares with 2.
        statement.bindLong(10, entity.getOrderNumber());
      }

      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE means that if a row violates a uniqueness constraint, for example because
        // another row already holds the same key, SQLite deletes the existing row and inserts the
        // new one. insert can therefore also overwrite an existing point.
        return "INSERT OR REPLACE INTO `forecast_point_v2` (`id`,`forecastPointType`,`areaID`,`prefectureID`,`municipalityID`,`leisureFacilityID`,`forecastPointName`,`amedasID`,`amedasName`,`orderNumber`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfForecastPointEntityV2 = new EntityDeleteOrUpdateAdapter<ForecastPointEntityV2>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ForecastPointEntityV2 entity) {
        // Positions 1 to 10 fill the SET list in the same order the insert adapter uses. Position
        // 1 and position 11 both read getId(), so the matched row's id is written back unchanged.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getForecastPointType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getForecastPointType());
        }
        if (entity.getAreaID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAreaID());
        }
        if (entity.getPrefectureID() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPrefectureID());
        }
        if (entity.getMunicipalityID() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMunicipalityID());
        }
        if (entity.getLeisureFacilityID() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLeisureFacilityID());
        }
        if (entity.getForecastPointName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getForecastPointName());
        }
        if (entity.getAmedasID() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getAmedasID());
        }
        if (entity.getAmedasName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAmedasName());
        }
        statement.bindLong(10, entity.getOrderNumber());
        // Position 11 selects the row to change. A null id produces WHERE id = NULL, which SQL
        // never evaluates as true, so no row is updated.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getId());
        }
      }

      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE applies to the new values. If they collide with a uniqueness constraint held
        // by another row, SQLite removes that other row before changing this one.
        return "UPDATE OR REPLACE `forecast_point_v2` SET `id` = ?,`forecastPointType` = ?,`areaID` = ?,`prefectureID` = ?,`municipalityID` = ?,`leisureFacilityID` = ?,`forecastPointName` = ?,`amedasID` = ?,`amedasName` = ?,`orderNumber` = ? WHERE `id` = ?";
      }
    };
  }

  // Fills each list in _map with the useful_information rows whose forecastPointID equals that
  // list's key. Callers create the map with one empty list per point id and read the lists
  // afterwards, so the map is both input and output and nothing is returned.
  private void __fetchRelationshipusefulInformationAsjwaOrJpTenkijp3OthersModelDbRoomForecastpointDaysIndexesUsefulInformationEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<UsefulInformationEntity>> _map) {
    final Set<String> _mapKeySet = _map.keySet();
    // An empty key set means no point rows matched, so there is nothing to query and the map stays
    // untouched.
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound parameters is 999. Larger maps are passed to RelationUtil,
    // which calls this method back on smaller maps of at most that many keys, so each IN list fits
    // the limit.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipusefulInformationAsjwaOrJpTenkijp3OthersModelDbRoomForecastpointDaysIndexesUsefulInformationEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds one IN query with one placeholder per key. For the keys p1 and p2 the finished text
    // ends in IN (?,?).
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`forecastPointID`,`usefulInformationID`,`orderNumber` FROM `useful_information` WHERE `forecastPointID` IN (");
    final int _inputSize = _mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    // Keys are bound in the key set's iteration order. Placeholders are positional, so any order
    // works as long as each key fills exactly one slot, starting at 1.
    int _argIndex = 1;
    for (String _item : _mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // Looks up the key column by name. With the select list built above, it is found at index 1.
      // The -1 case only returns early, which leaves every list empty.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "forecastPointID");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them. Each row
      // is appended to its point's list in that order.
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // A row with a NULL forecastPointID cannot belong to any key, so it is skipped.
        if (_tmpKey == null) {
          continue;
        }
        final ArrayList<UsefulInformationEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key has no list in this map are dropped, not added under a new key.
        if (_tmpRelation != null) {
          final UsefulInformationEntity _item_1;
          final String _tmpId;
          // Columns 0 to 3 are read by fixed position, matching the order of id, forecastPointID,
          // usefulInformationID and orderNumber in the select list above.
          if (_stmt.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(0);
          }
          final String _tmpForecastPointID;
          if (_stmt.isNull(1)) {
            _tmpForecastPointID = null;
          } else {
            _tmpForecastPointID = _stmt.getText(1);
          }
          final String _tmpUsefulInformationID;
          if (_stmt.isNull(2)) {
            _tmpUsefulInformationID = null;
          } else {
            _tmpUsefulInformationID = _stmt.getText(2);
          }
          final int _tmpOrderNumber;
          // Narrowed from long to int with a plain cast, so only values within int range come back
          // unchanged.
          _tmpOrderNumber = (int) (_stmt.getLong(3));
          _item_1 = new UsefulInformationEntity(_tmpId,_tmpForecastPointID,_tmpUsefulInformationID,_tmpOrderNumber);
          // Adds to the same list object the caller placed in the map, which is how the results
          // reach the caller without a return value.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing in finally releases the statement even when stepping or reading throws, and also
      // on the early return for a missing key column.
      _stmt.close();
    }
  }

  // Reports that this DAO needs no type converters. Every column read or written here maps
  // directly to String or int.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Counts rows whose forecastPointType equals type, reading the single row that COUNT(*)
  // produces. With no matching rows the result is 0, not null.
  @Override
  public Object countByForecastPointType(final String type,
      final Continuation<? super Integer> continuation) {
    // The flags ask for a read-only connection without a transaction, which is enough for one
    // SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "\n        SELECT COUNT(*) FROM forecast_point_v2\n        WHERE forecastPointType = ?\n    ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null type binds NULL, and forecastPointType = NULL is never true in SQL. The result is
        // therefore 0, not the number of rows whose type is NULL.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        final Integer _result;
        // An aggregate without GROUP BY always yields exactly one row, so the step succeeds. The
        // count value is read from column 0 of that row.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Removes every row and returns how many were removed. For a table holding four points, the
  // result is 4.
  @Override
  public Object deleteAll(final Continuation<? super Integer> continuation) {
    // false, true requests a writable connection inside a transaction. Every delete and update in
    // this class uses the same pair.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `forecast_point_v2`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // The change count is read on the same connection right after the step, so it belongs to
        // this DELETE. Reading it after another write would report that write instead.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Deletes the row whose id equals id and returns the number removed. The result is 0 when no row
  // has that id, and also when id is null, because = NULL matches nothing.
  @Override
  public Object deleteById(final String id, final Continuation<? super Integer> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `forecast_point_v2` where id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // step runs the DELETE to completion. A data-changing statement produces no result rows,
        // so the return value of step is not needed.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Deletes all rows whose id is in ids with a single statement. The SQL is assembled before the
  // lambda runs, so the placeholder count is fixed from ids.size() at call time.
  @Override
  public Object deleteByIds(final List<String> ids, final Continuation<? super Integer> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("delete from `forecast_point_v2` where id IN (");
    final int _inputSize = ids.size();
    // For ids [a, b, c] this yields "delete ... where id IN (?,?,?)", and the loop below binds a,
    // b and c to positions 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : ids) {
          // A null element binds NULL, which IN never matches, so that element deletes nothing
          // while the other ids still apply.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        // Counts rows deleted, not list elements. For ids [a, a] and one stored row a, the result
        // is 1.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Deletes every row whose leisureFacilityID equals facilityId and returns the number removed. A
  // null argument removes nothing and returns 0.
  @Override
  public Object deleteByLeisureFacilityId(final String facilityId,
      final Continuation<? super Integer> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `forecast_point_v2` where leisureFacilityID = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (facilityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, facilityId);
        }
        // Stepping once is enough, because a DELETE affects all matching rows in that single step.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Deletes every row whose municipalityID equals municipalityId and returns the number removed.
  // As with the other single-value deletes, a null argument returns 0.
  @Override
  public Object deleteByMunicipalityId(final String municipalityId,
      final Continuation<? super Integer> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `forecast_point_v2` where municipalityID = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (municipalityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, municipalityId);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Deletes every row with orderNumber 2 or greater and keeps the rest. With order numbers 0, 1, 2
  // and 5 stored, the rows with 2 and 5 go, the rows with 0 and 1 stay, and the method returns 2.
  @Override
  public Object deleteUserRegistrationsPoint(final Continuation<? super Integer> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `forecast_point_v2` where orderNumber >= 2";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Loads every point, sorted by orderNumber ascending, into a new list. An empty table gives an
  // empty list, never null.
  @Override
  public Object findAll(final Continuation<? super List<ForecastPointEntityV2>> continuation) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Columns are aliased explicitly, so their positions are fixed at 0 to 9. The loop below
      // reads them by index without any name lookup.
      final String _sql = "select `forecast_point_v2`.`id` AS `id`, `forecast_point_v2`.`forecastPointType` AS `forecastPointType`, `forecast_point_v2`.`areaID` AS `areaID`, `forecast_point_v2`.`prefectureID` AS `prefectureID`, `forecast_point_v2`.`municipalityID` AS `municipalityID`, `forecast_point_v2`.`leisureFacilityID` AS `leisureFacilityID`, `forecast_point_v2`.`forecastPointName` AS `forecastPointName`, `forecast_point_v2`.`amedasID` AS `amedasID`, `forecast_point_v2`.`amedasName` AS `amedasName`, `forecast_point_v2`.`orderNumber` AS `orderNumber` from `forecast_point_v2` order by orderNumber asc ";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<ForecastPointEntityV2> _result = new ArrayList<ForecastPointEntityV2>();
        // Each step advances one row. The loop ends when step returns false after the last row, or
        // immediately if the table is empty.
        while (_stmt.step()) {
          final ForecastPointEntityV2 _item;
          final String _tmpId;
          if (_stmt.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(0);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(1)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(1);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(2)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(2);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(3)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(3);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(4)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(4);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(5)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(5);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(6)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(6);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(7)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(7);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(8)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(8);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(9));
          // The constructor arguments follow the same ten-column order as the select list.
          // Swapping two String columns here would still compile but would put values in the wrong
          // fields.
          _item = new ForecastPointEntityV2(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Uses the same query and mapping as findAll, but returns a Flow. The query runs when the Flow
  // is collected and again whenever forecast_point_v2 is reported changed, and each run emits a
  // fresh list.
  @Override
  public Flow<List<ForecastPointEntityV2>> findAllAsFlow() {
    // The SQL is built once per call to this method and captured by the lambda, which reuses it
    // for every re-query.
    final String _sql = "select `forecast_point_v2`.`id` AS `id`, `forecast_point_v2`.`forecastPointType` AS `forecastPointType`, `forecast_point_v2`.`areaID` AS `areaID`, `forecast_point_v2`.`prefectureID` AS `prefectureID`, `forecast_point_v2`.`municipalityID` AS `municipalityID`, `forecast_point_v2`.`leisureFacilityID` AS `leisureFacilityID`, `forecast_point_v2`.`forecastPointName` AS `forecastPointName`, `forecast_point_v2`.`amedasID` AS `amedasID`, `forecast_point_v2`.`amedasName` AS `amedasName`, `forecast_point_v2`.`orderNumber` AS `orderNumber` from `forecast_point_v2` order by orderNumber asc ";
    // false means no transaction is used for this single SELECT. The table-name array decides when
    // the flow re-queries, so a query that also read another table would need that table's name
    // listed here.
    return FlowUtil.createFlow(__db, false, new String[] {"forecast_point_v2"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<ForecastPointEntityV2> _result = new ArrayList<ForecastPointEntityV2>();
        while (_stmt.step()) {
          final ForecastPointEntityV2 _item;
          final String _tmpId;
          if (_stmt.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(0);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(1)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(1);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(2)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(2);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(3)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(3);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(4)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(4);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(5)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(5);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(6)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(6);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(7)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(7);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(8)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(8);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(9));
          _item = new ForecastPointEntityV2(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber);
          _result.add(_item);
        }
        // Each run returns a new list, so a list already emitted is not changed by later runs.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns rows whose forecastPointType appears in types. The IN list gets one placeholder per
  // element, and each element is bound as an integer.
  @Override
  public Object findByForecastPointType(final List<Integer> types,
      final Continuation<? super List<ForecastPointEntityV2>> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // There is no ORDER BY here, unlike findAll, so callers should not rely on row order.
    _stringBuilder.append("SELECT * FROM `forecast_point_v2` WHERE forecastPointType IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Unlike the other single-table reads, this one asks for a transaction as well as a read-only
    // connection.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Integer _item : types) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            // A non-null Integer is unboxed and bound with bindLong. A null element binds NULL,
            // which matches no row.
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // SELECT * does not fix column positions in the SQL text, so each column index is looked
        // up by name once before the loop. A missing column throws here instead of silently
        // reading the wrong field.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _cursorIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _cursorIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _cursorIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _cursorIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _cursorIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _cursorIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _cursorIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _cursorIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final List<ForecastPointEntityV2> _result = new ArrayList<ForecastPointEntityV2>();
        while (_stmt.step()) {
          final ForecastPointEntityV2 _item_1;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_cursorIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_cursorIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_cursorIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_cursorIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_cursorIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_cursorIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_cursorIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_cursorIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_cursorIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_cursorIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_cursorIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_cursorIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_cursorIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_cursorIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_cursorIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_cursorIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          // Read by the index looked up above, then narrowed from long to int with a plain cast.
          _tmpOrderNumber = (int) (_stmt.getLong(_cursorIndexOfOrderNumber));
          _item_1 = new ForecastPointEntityV2(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Returns the row whose id equals id, or null when none matches or id is null. Only one step is
  // taken, so even if several rows matched, only the first would be read.
  @Override
  public Object findById(final String id, final Continuation<? super ForecastPointEntityV2> continuation) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "select * from `forecast_point_v2` where id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // The column indexes are resolved before stepping. They depend only on the prepared SELECT
        // *, not on the row data.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _cursorIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _cursorIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _cursorIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _cursorIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _cursorIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _cursorIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _cursorIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _cursorIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final ForecastPointEntityV2 _result;
        // A false step means no row matched, and the method returns null instead of throwing.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_cursorIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_cursorIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_cursorIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_cursorIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_cursorIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_cursorIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_cursorIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_cursorIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_cursorIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_cursorIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_cursorIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_cursorIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_cursorIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_cursorIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_cursorIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_cursorIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_cursorIndexOfOrderNumber));
          _result = new ForecastPointEntityV2(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Collects every row whose leisureFacilityID equals facilityId into a list, in no declared
  // order. No match or a null argument gives an empty list.
  @Override
  public Object findByLeisureFacilityId(final String facilityId,
      final Continuation<? super List<ForecastPointEntityV2>> continuation) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "select * from `forecast_point_v2` where leisureFacilityID = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (facilityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, facilityId);
        }
        // Name-based lookups keep the mapping correct whatever order the table's columns are
        // stored in.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _cursorIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _cursorIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _cursorIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _cursorIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _cursorIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _cursorIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _cursorIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _cursorIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final List<ForecastPointEntityV2> _result = new ArrayList<ForecastPointEntityV2>();
        while (_stmt.step()) {
          final ForecastPointEntityV2 _item;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_cursorIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_cursorIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_cursorIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_cursorIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_cursorIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_cursorIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_cursorIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_cursorIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_cursorIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_cursorIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_cursorIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_cursorIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_cursorIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_cursorIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_cursorIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_cursorIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_cursorIndexOfOrderNumber));
          _item = new ForecastPointEntityV2(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Collects every row whose municipalityID equals municipalityId into a list, in no declared
  // order. No match or a null argument gives an empty list.
  @Override
  public Object findByMunicipalityId(final String municipalityId,
      final Continuation<? super List<ForecastPointEntityV2>> continuation) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "select * from `forecast_point_v2` where municipalityID = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (municipalityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, municipalityId);
        }
        // The same ten name lookups as the other SELECT * readers. A missing column throws before
        // any row is read.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _cursorIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _cursorIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _cursorIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _cursorIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _cursorIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _cursorIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _cursorIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _cursorIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final List<ForecastPointEntityV2> _result = new ArrayList<ForecastPointEntityV2>();
        while (_stmt.step()) {
          final ForecastPointEntityV2 _item;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_cursorIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_cursorIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_cursorIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_cursorIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_cursorIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_cursorIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_cursorIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_cursorIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_cursorIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_cursorIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_cursorIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_cursorIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_cursorIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_cursorIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_cursorIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_cursorIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_cursorIndexOfOrderNumber));
          _item = new ForecastPointEntityV2(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Emits the first point whose leisureFacilityID equals facilityId, together with its
  // useful_information rows, or null when none matches. Both table names are listed, so the flow
  // re-runs when either table changes.
  @Override
  public Flow<ForecastPointAndUsefulInformation> getForecastPointAndIndexesAsFlowByLeisureFacilityId(
      final String facilityId) {
    final String _sql = "SELECT * FROM `forecast_point_v2` where leisureFacilityID = ?";
    // true wraps each run in a transaction, so the point query and the relation query read the
    // same state of the database.
    return FlowUtil.createFlow(__db, true, new String[] {"useful_information",
        "forecast_point_v2"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (facilityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, facilityId);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _cursorIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _cursorIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _cursorIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _cursorIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _cursorIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _cursorIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _cursorIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _cursorIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        // Keys are point ids, and each key starts with an empty list that the fetch helper fills
        // later. A point with no useful_information rows therefore still maps to an empty list
        // rather than to null.
        final ArrayMap<String, ArrayList<UsefulInformationEntity>> _collectionUsefulInformations = new ArrayMap<String, ArrayList<UsefulInformationEntity>>();
        // The first pass walks every matching row, not only the first, so the helper loads
        // relations for all matches even though only one result is built.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            // containsKey keeps a second row with the same id from replacing a list that was
            // already created.
            if (!_collectionUsefulInformations.containsKey(_tmpKey)) {
              _collectionUsefulInformations.put(_tmpKey, new ArrayList<UsefulInformationEntity>());
            }
          }
        }
        // reset rewinds the statement to before its first row while keeping the bound facilityId,
        // so the second pass reruns the same query.
        _stmt.reset();
        // This call must come before the second pass, because the result below takes its list
        // straight from the map.
        __fetchRelationshipusefulInformationAsjwaOrJpTenkijp3OthersModelDbRoomForecastpointDaysIndexesUsefulInformationEntity(_connection, _collectionUsefulInformations);
        final ForecastPointAndUsefulInformation _result;
        // The second pass takes a single step, so only the first matching row becomes the result.
        // If no row matches, the result is null.
        if (_stmt.step()) {
          final ForecastPointEntityV2 _tmpForecastPointEntityV2;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_cursorIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_cursorIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_cursorIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_cursorIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_cursorIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_cursorIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_cursorIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_cursorIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_cursorIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_cursorIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_cursorIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_cursorIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_cursorIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_cursorIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_cursorIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_cursorIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_cursorIndexOfOrderNumber));
          _tmpForecastPointEntityV2 = new ForecastPointEntityV2(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber);
          final ArrayList<UsefulInformationEntity> _tmpUsefulInformationsCollection;
          final String _tmpKey_1;
          // The id is read again instead of reusing _tmpId. A null id gets a fresh empty list,
          // because null keys were never put into the map.
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpUsefulInformationsCollection = _collectionUsefulInformations.get(_tmpKey_1);
          } else {
            _tmpUsefulInformationsCollection = new ArrayList<UsefulInformationEntity>();
          }
          // The list passed in is the same object the helper filled, not a copy made here.
          _result = new ForecastPointAndUsefulInformation(_tmpForecastPointEntityV2,_tmpUsefulInformationsCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Uses the same two-pass join as the leisure-facility flow, keyed on municipalityID instead. It
  // emits the first matching point with its useful_information rows, or null, and re-runs when
  // either listed table changes.
  @Override
  public Flow<ForecastPointAndUsefulInformation> getForecastPointAndIndexesAsFlowByMunicipalityId(
      final String municipalityId) {
    final String _sql = "SELECT * FROM `forecast_point_v2` where municipalityID = ?";
    return FlowUtil.createFlow(__db, true, new String[] {"useful_information",
        "forecast_point_v2"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (municipalityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, municipalityId);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _cursorIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _cursorIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _cursorIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _cursorIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _cursorIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _cursorIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _cursorIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _cursorIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final ArrayMap<String, ArrayList<UsefulInformationEntity>> _collectionUsefulInformations = new ArrayMap<String, ArrayList<UsefulInformationEntity>>();
        // Collects the id of every row matched by municipalityId. Two rows with the same id share
        // one list.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            if (!_collectionUsefulInformations.containsKey(_tmpKey)) {
              _collectionUsefulInformations.put(_tmpKey, new ArrayList<UsefulInformationEntity>());
            }
          }
        }
        // Rewinds the statement with municipalityId still bound, so the next step starts again
        // from the first matching row.
        _stmt.reset();
        // Fills the lists before the result is built. For two matched points p1 and p2, one IN
        // (?,?) query loads the rows for both.
        __fetchRelationshipusefulInformationAsjwaOrJpTenkijp3OthersModelDbRoomForecastpointDaysIndexesUsefulInformationEntity(_connection, _collectionUsefulInformations);
        final ForecastPointAndUsefulInformation _result;
        // Only one step is taken here. With three matching points, the relations for all three are
        // loaded, but only the first point is returned.
        if (_stmt.step()) {
          final ForecastPointEntityV2 _tmpForecastPointEntityV2;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_cursorIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_cursorIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_cursorIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_cursorIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_cursorIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_cursorIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_cursorIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_cursorIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_cursorIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_cursorIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_cursorIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_cursorIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_cursorIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_cursorIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_cursorIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_cursorIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_cursorIndexOfOrderNumber));
          _tmpForecastPointEntityV2 = new ForecastPointEntityV2(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber);
          final ArrayList<UsefulInformationEntity> _tmpUsefulInformationsCollection;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          // Falls back to a new empty list when the id is null, since the map holds no null key.
          if (_tmpKey_1 != null) {
            _tmpUsefulInformationsCollection = _collectionUsefulInformations.get(_tmpKey_1);
          } else {
            _tmpUsefulInformationsCollection = new ArrayList<UsefulInformationEntity>();
          }
          _result = new ForecastPointAndUsefulInformation(_tmpForecastPointEntityV2,_tmpUsefulInformationsCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // One-shot version of the leisure-facility flow. The same two passes run once, and the first
  // match, or null, is handed back to the coroutine.
  @Override
  public Object getForecastPointAndIndexesByLeisureFacilityId(final String facilityId,
      final Continuation<? super ForecastPointAndUsefulInformation> continuation) {
    // true, true means read-only but inside a transaction, so both queries in this lambda see one
    // consistent state.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _sql = "SELECT * FROM `forecast_point_v2` where leisureFacilityID = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (facilityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, facilityId);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _cursorIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _cursorIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _cursorIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _cursorIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _cursorIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _cursorIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _cursorIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _cursorIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        // Starts with no keys. If no point matches, the helper returns at once and the second pass
        // yields null.
        final ArrayMap<String, ArrayList<UsefulInformationEntity>> _collectionUsefulInformations = new ArrayMap<String, ArrayList<UsefulInformationEntity>>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            if (!_collectionUsefulInformations.containsKey(_tmpKey)) {
              _collectionUsefulInformations.put(_tmpKey, new ArrayList<UsefulInformationEntity>());
            }
          }
        }
        // Bindings survive reset, so facilityId does not need to be bound again for the second
        // pass.
        _stmt.reset();
        __fetchRelationshipusefulInformationAsjwaOrJpTenkijp3OthersModelDbRoomForecastpointDaysIndexesUsefulInformationEntity(_connection, _collectionUsefulInformations);
        final ForecastPointAndUsefulInformation _result;
        // Reads only the first row of the rerun query. Its id selects which filled list goes into
        // the result.
        if (_stmt.step()) {
          final ForecastPointEntityV2 _tmpForecastPointEntityV2;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_cursorIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_cursorIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_cursorIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_cursorIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_cursorIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_cursorIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_cursorIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_cursorIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_cursorIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_cursorIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_cursorIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_cursorIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_cursorIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_cursorIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_cursorIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_cursorIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_cursorIndexOfOrderNumber));
          _tmpForecastPointEntityV2 = new ForecastPointEntityV2(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber);
          final ArrayList<UsefulInformationEntity> _tmpUsefulInformationsCollection;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpUsefulInformationsCollection = _collectionUsefulInformations.get(_tmpKey_1);
          } else {
            _tmpUsefulInformationsCollection = new ArrayList<UsefulInformationEntity>();
          }
          _result = new ForecastPointAndUsefulInformation(_tmpForecastPointEntityV2,_tmpUsefulInformationsCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // One-shot version of the municipality flow. It runs both passes once inside a read-only
  // transaction and returns the first matching point with its useful_information rows, or null.
  @Override
  public Object getForecastPointAndIndexesByMunicipalityId(final String municipalityId,
      final Continuation<? super ForecastPointAndUsefulInformation> continuation) {
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final String _sql = "SELECT * FROM `forecast_point_v2` where municipalityID = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (municipalityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, municipalityId);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _cursorIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _cursorIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _cursorIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _cursorIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _cursorIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _cursorIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _cursorIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _cursorIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        // One empty list per distinct matched id. The helper appends into these lists in place.
        final ArrayMap<String, ArrayList<UsefulInformationEntity>> _collectionUsefulInformations = new ArrayMap<String, ArrayList<UsefulInformationEntity>>();
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey != null) {
            if (!_collectionUsefulInformations.containsKey(_tmpKey)) {
              _collectionUsefulInformations.put(_tmpKey, new ArrayList<UsefulInformationEntity>());
            }
          }
        }
        // Rewinds the statement for the second pass, keeping municipalityId bound.
        _stmt.reset();
        // Must run while the map holds the ids from the first pass and before any result is built.
        __fetchRelationshipusefulInformationAsjwaOrJpTenkijp3OthersModelDbRoomForecastpointDaysIndexesUsefulInformationEntity(_connection, _collectionUsefulInformations);
        final ForecastPointAndUsefulInformation _result;
        if (_stmt.step()) {
          final ForecastPointEntityV2 _tmpForecastPointEntityV2;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_cursorIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_cursorIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_cursorIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_cursorIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_cursorIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_cursorIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_cursorIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_cursorIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_cursorIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_cursorIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_cursorIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_cursorIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_cursorIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_cursorIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_cursorIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_cursorIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_cursorIndexOfOrderNumber));
          _tmpForecastPointEntityV2 = new ForecastPointEntityV2(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber);
          final ArrayList<UsefulInformationEntity> _tmpUsefulInformationsCollection;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          // A non-null id always has a list here, because the first pass put one in for every
          // non-null id it saw.
          if (_tmpKey_1 != null) {
            _tmpUsefulInformationsCollection = _collectionUsefulInformations.get(_tmpKey_1);
          } else {
            _tmpUsefulInformationsCollection = new ArrayList<UsefulInformationEntity>();
          }
          _result = new ForecastPointAndUsefulInformation(_tmpForecastPointEntityV2,_tmpUsefulInformationsCollection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Returns the largest orderNumber, for example 7 when the stored values are 1, 3 and 7. On an
  // empty table MAX still yields one row, holding NULL, so the result is null rather than 0.
  @Override
  public Object getMaxOrderNumber(final Continuation<? super Integer> continuation) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The tabs and newlines are only whitespace around the SQL and do not change the result.
      final String _sql = "\n\t\tSELECT MAX(orderNumber) FROM forecast_point_v2\n\t";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          // This NULL check is what turns the empty-table case into a null result instead of 0
          // from getLong.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }

  // Inserts or replaces one point through the shared insert adapter inside a write transaction,
  // and signals completion with Unit.
  @Override
  public Object insert(final ForecastPointEntityV2 point, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // The adapter prepares its INSERT OR REPLACE on this connection, binds point through the
      // bind method above, steps it and closes the statement.
      __insertAdapterOfForecastPointEntityV2.insert(_connection, point);
      return Unit.INSTANCE;
    }, continuation);
  }

  // Rewrites the row whose id equals point's id. A point whose id matches no row changes nothing,
  // and the caller is not told.
  @Override
  public Object update(final ForecastPointEntityV2 point, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle returns the number of rows it changed. That count is discarded here, and Unit is
      // returned instead.
      __updateAdapterOfForecastPointEntityV2.handle(_connection, point);
      return Unit.INSTANCE;
    }, continuation);
  }

  // Overwrites all ten columns of every row whose forecastPointType equals the given
  // forecastPointType, using the given values. The type is bound into both SET and WHERE, so
  // matched rows keep their type while every other column, id included, takes the new values.
  @Override
  public Object updateByForecastPointType(final String id, final String forecastPointType,
      final String areaID, final String prefectureID, final String municipalityID,
      final String leisureFacilityID, final String forecastPointName, final String amedasID,
      final String amedasName, final int orderNumber, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "\n\t\tUPDATE `forecast_point_v2`\n\t\tSET\n\t\t\tid = ?,\n\t\t\tforecastPointType = ?,\n\t\t\tareaID = ?,\n\t\t\tprefectureID = ?,\n\t\t\tmunicipalityID = ?,\n\t\t\tleisureFacilityID = ?,\n\t\t\tforecastPointName = ?,\n\t\t\tamedasID = ?,\n\t\t\tamedasName = ?,\n\t\t\torderNumber = ?\n\t\tWHERE forecastPointType = ?\n\t";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Positions are assigned explicitly: 1 to 10 fill SET in column order, and 11 fills WHERE.
        // Any reordering of the SQL needs the same change in these assignments.
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex = 2;
        if (forecastPointType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointType);
        }
        _argIndex = 3;
        if (areaID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, areaID);
        }
        _argIndex = 4;
        if (prefectureID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, prefectureID);
        }
        _argIndex = 5;
        if (municipalityID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, municipalityID);
        }
        _argIndex = 6;
        if (leisureFacilityID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, leisureFacilityID);
        }
        _argIndex = 7;
        if (forecastPointName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointName);
        }
        _argIndex = 8;
        if (amedasID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, amedasID);
        }
        _argIndex = 9;
        if (amedasName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, amedasName);
        }
        _argIndex = 10;
        // orderNumber is a primitive int, so it is always bound as a number, never as NULL.
        _stmt.bindLong(_argIndex, orderNumber);
        _argIndex = 11;
        // The WHERE slot reuses forecastPointType. A null type matches no row, so nothing is
        // updated.
        if (forecastPointType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointType);
        }
        // The statement is stepped once. Unlike the deletes, the number of changed rows is not
        // read, so the caller cannot tell whether any row matched.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }
}
