/*
 * Implements ForecastPointDaoV3 over the forecast_point_v3 table, turning each DAO call into
 * prepared SQLite statements on a connection that Room supplies. Writes go through
 * DBUtil.performSuspending on a writable connection inside a transaction. Plain reads use a
 * read-only connection without one. The Flow methods use FlowUtil.createFlow, which re-runs the
 * query whenever one of the named tables changes. Two adapters built in the constructor hold the
 * binding for whole-entity insert and update, while every other method prepares its own SQL, binds
 * from index 1, steps and closes the statement in a finally block. The relation queries read a
 * point row first and then fill its useful_information_v2 children through one shared private
 * helper, all on the same connection.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.ForecastPointAndUsefulInformation;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationEntityV2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;


/**
 * All three fields are final and set once in the constructor, and no method writes a field
 * afterwards; the only per-call state is the statement and the maps that each call creates and
 * closes itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ForecastPointDaoV3_Impl implements ForecastPointDaoV3 {
  // Every method hands this database to DBUtil or FlowUtil, which choose the connection and
  // whether the block runs inside a transaction, based on the two flags passed with it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the eleven-column binding; only insert uses it, so
  // changing the column set means changing this adapter's bind and createQuery together.
  private final EntityInsertAdapter<ForecastPointEntityV3> __insertAdapterOfForecastPointEntityV3;

  // Holds the UPDATE OR REPLACE text and a binding of twelve parameters: eleven SET values and the
  // id again for the WHERE clause. Only update uses it.
  private final EntityDeleteOrUpdateAdapter<ForecastPointEntityV3> __updateAdapterOfForecastPointEntityV3;

  // Both adapters are built once here as anonymous subclasses and then reused by every insert and
  // update call; neither keeps any per-entity state between calls.
  public ForecastPointDaoV3_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfForecastPointEntityV3 = new EntityInsertAdapter<ForecastPointEntityV3>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ForecastPointEntityV3 entity) {
        // Parameter positions 1 to 11 follow the column list in createQuery below, so reordering
        // one side without the other would store values in the wrong columns. A null getter is
        // written as SQL NULL rather than skipped, so the column is always overwritten.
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
        // orderNumber comes from a primitive int and has no null branch, so it is always bound; an
        // entity built with 0 stores 0, never NULL.
        statement.bindLong(10, entity.getOrderNumber());
        if (entity.getWeatherForecastCardType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getWeatherForecastCardType());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, an insert that conflicts on a unique or primary-key constraint deletes
        // the existing row and writes this one, so inserting an entity whose id already exists
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `forecast_point_v3` (`id`,`forecastPointType`,`areaID`,`prefectureID`,`municipalityID`,`leisureFacilityID`,`forecastPointName`,`amedasID`,`amedasName`,`orderNumber`,`weatherForecastCardType`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The update binding repeats the insert order for positions 1 to 11, then adds one more
    // position for the key in the WHERE clause.
    this.__updateAdapterOfForecastPointEntityV3 = new EntityDeleteOrUpdateAdapter<ForecastPointEntityV3>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ForecastPointEntityV3 entity) {
        // Positions 1 to 11 match the SET clause in createQuery one for one, ending with
        // weatherForecastCardType at 11.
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
        // As in the insert binding, the primitive orderNumber is bound unconditionally at position
        // 10.
        statement.bindLong(10, entity.getOrderNumber());
        if (entity.getWeatherForecastCardType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getWeatherForecastCardType());
        }
        // The id is bound a second time at position 12 for WHERE `id` = ?, so the updated row is
        // the one whose id equals the entity's id, and SET `id` writes that same value back. An
        // entity with a null id binds NULL here, and `id` = NULL is never true in SQL, so no row
        // changes.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR REPLACE means that if the new values collide with another row on a unique
        // constraint, SQLite deletes the colliding row and completes the update instead of
        // aborting.
        return "UPDATE OR REPLACE `forecast_point_v3` SET `id` = ?,`forecastPointType` = ?,`areaID` = ?,`prefectureID` = ?,`municipalityID` = ?,`leisureFacilityID` = ?,`forecastPointName` = ?,`amedasID` = ?,`amedasName` = ?,`orderNumber` = ?,`weatherForecastCardType` = ? WHERE `id` = ?";
      }
    };
  }

  // Fills the lists already in _map with useful_information_v2 rows whose forecastPointID equals
  // one of the map's keys. Callers build the map with one empty list per point id and read the
  // lists afterwards, so the method returns nothing and works only by mutating those lists. It
  // runs on the caller's connection, so it sees the same transaction as the point query that built
  // the map.
  private void __fetchRelationshipUsefulInformationV2(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<UsefulInformationEntityV2>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so the method returns before building or preparing
    // any SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: fetch in batches
    if (_map.size() > 999) {
      // recursiveFetchArrayMap splits the map into smaller maps and calls this method on each;
      // true tells it that the values are collections. Each chunk re-enters here small enough to
      // pass the size check and reach the single-query path below, and the chunk lists are the
      // same objects the caller holds, so the rows land where the caller reads them.
      RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
        __fetchRelationshipUsefulInformationV2(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    // The four columns are named in a fixed order so that the row reads further down can use
    // positions 0 to 3 directly.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`forecastPointID`,`usefulInformationID`,`orderNumber` FROM `useful_information_v2` WHERE `forecastPointID` IN (");
    // The placeholder count must equal the number of keys bound in the loop below; both come from
    // the same key set, so they agree.
    final int _inputSize = __mapKeySet.size();
    // For three keys appendPlaceholders adds "?,?,?", giving ... IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    // Keys are bound in key-set iteration order starting at position 1; the order does not matter,
    // because IN only tests membership.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent. In that case the
      // method returns with every list left empty, and the finally block still closes the
      // statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "forecastPointID");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final String _tmpKey;
        // The row's forecastPointID is read through the looked-up index and used to pick the list
        // that receives the row.
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows whose forecastPointID is NULL, or that match no key in this map, are skipped;
        // _map.get returns null for the second case.
        if (_tmpKey != null) {
          final ArrayList<UsefulInformationEntityV2> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpId;
            // Positions 0 to 3 follow the SELECT list order: id, forecastPointID,
            // usefulInformationID, orderNumber. They do not depend on the looked-up key index.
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
            // The 64-bit value is narrowed to int by the cast; a NULL orderNumber reads as 0
            // because SQLite returns 0 for a NULL integer read.
            _tmpOrderNumber = (int) (_stmt.getLong(3));
            // Rows are appended in the order SQLite returns them. The query has no ORDER BY, so
            // this code does not fix the order of children within a list; a caller that needs an
            // order has to sort by the orderNumber each child carries.
            _tmpRelation.add(new UsefulInformationEntityV2(_tmpId,_tmpForecastPointID,_tmpUsefulInformationID,_tmpOrderNumber));
          }
        }
      }
    } finally {
      // The statement is closed on every exit: normal completion, the early return above, or an
      // exception while stepping.
      _stmt.close();
    }
  }

  // No type converters are listed, because every column maps directly to text or to an integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the insert adapter with the flags false and true, which means a writable connection
  // inside a transaction, and completes with Unit. The Object return carries the coroutine result
  // through performSuspending, so Kotlin callers see a plain suspend function.
  @Override
  @Nullable
  public Object insert(@NonNull final ForecastPointEntityV3 item,
      @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfForecastPointEntityV3.insert(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object update(@NonNull final ForecastPointEntityV3 item,
      @NonNull final Continuation<? super Unit> $completion) {
    // handle reports how many rows changed, but this method returns Unit. An update whose id
    // matched no row is therefore indistinguishable, to the caller, from one that changed a row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfForecastPointEntityV3.handle(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteUserRegistrationsPoint(
      @NonNull final Continuation<? super Integer> $completion) {
    // Keeps only rows with orderNumber below 2, which includes 0, 1 and any negative value. For
    // stored orderNumbers 0, 1, 2 and 5, the rows with 2 and 5 are deleted and the result is 2.
    final String _sql = "delete from `forecast_point_v3` where orderNumber >= 2";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE produces no result rows, so one step executes it completely; the step's boolean
        // result is not needed.
        _stmt.step();
        // The changed-row count is read from the same connection right after the step and inside
        // the same transaction, before anything else can run on that connection.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    // With no WHERE clause every point row is removed, and the result is the number deleted, which
    // is 0 on an empty table. This statement itself touches only forecast_point_v3.
    final String _sql = "delete from `forecast_point_v3`";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        // Because the count is read right after this one DELETE, it reflects only the rows this
        // call removed.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteByLeisureFacilityId(@NonNull final String leisureFacilityKey,
      @NonNull final Continuation<? super Integer> $completion) {
    // Deletes every row whose leisureFacilityID equals the key, which can be several rows. If NULL
    // were bound, leisureFacilityID = NULL would match nothing and the result would be 0.
    final String _sql = "delete from `forecast_point_v3` where leisureFacilityID = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (leisureFacilityKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, leisureFacilityKey);
        }
        _stmt.step();
        // The result tells the caller how many points belonged to that facility key, so 0 means
        // nothing matched.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteById(@NonNull final String id,
      @NonNull final Continuation<? super Integer> $completion) {
    // Returns the number of rows whose id matched, which is 0 when no such row exists. Child rows
    // in useful_information_v2 are not deleted by this statement.
    final String _sql = "delete from `forecast_point_v3` where id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteByIds(@NonNull final List<String> ids,
      @NonNull final Continuation<? super Integer> $completion) {
    // The SQL is assembled outside the lambda, and the placeholder count is taken from the list
    // size at this moment. For ["a", "b"] the text ends IN (?,?), with "a" bound at position 1 and
    // "b" at position 2. An empty list gives IN (), which SQLite accepts as matching no row, so
    // the result is 0. The list must keep its size until the lambda binds it, or the bind count
    // will no longer match the placeholders.
    final StringBuilder _stringBuilder = new StringBuilder("delete from `forecast_point_v3` where id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Each element takes the next position in list order; a null element binds NULL, which no
        // id equals.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step deletes all listed ids together, so the count below is the total across the
        // list, not a per-id figure.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteByMunicipalityId(@NonNull final String municipalityKey,
      @NonNull final Continuation<? super Integer> $completion) {
    // Behaves like deleteByLeisureFacilityId but filters on municipalityID, and returns how many
    // rows shared that key.
    final String _sql = "delete from `forecast_point_v3` where municipalityID = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (municipalityKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, municipalityKey);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object updateByForecastPointType(@NonNull final String newId,
      @NonNull final String forecastPointType, @NonNull final String areaID,
      @NonNull final String prefectureID, @NonNull final String municipalityID,
      @NonNull final String leisureFacilityID, @NonNull final String forecastPointName,
      @NonNull final String amedasID, @NonNull final String amedasName, final int orderNumber,
      @NonNull final Continuation<? super Unit> $completion) {
    // The SQL is built inside the lambda. Every row whose forecastPointType equals the argument
    // gets id, the four location ids, the name fields, the amedas fields and orderNumber
    // overwritten with the arguments, while weatherForecastCardType is left unchanged. The method
    // returns Unit and reports no row count.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "\n"
              + "\t\t\tUPDATE `forecast_point_v3`\n"
              + "\t\t\tSET\n"
              + "\t\t\t\tid = ?,\n"
              + "\t\t\t\tforecastPointType = ?,\n"
              + "\t\t\t\tareaID = ?,\n"
              + "\t\t\t\tprefectureID = ?,\n"
              + "\t\t\t\tmunicipalityID = ?,\n"
              + "\t\t\t\tleisureFacilityID = ?,\n"
              + "\t\t\t\tforecastPointName = ?,\n"
              + "\t\t\t\tamedasID = ?,\n"
              + "\t\t\t\tamedasName = ?,\n"
              + "\t\t\t\torderNumber = ?\n"
              + "\t\t\tWHERE forecastPointType = ?\n"
              + "\t\t";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (newId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, newId);
        }
        // Each argument goes to a fixed position from 1 to 10 in SET order, and position 11 feeds
        // the WHERE clause.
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
        // orderNumber is a primitive int and is bound without a null check.
        _stmt.bindLong(_argIndex, orderNumber);
        // forecastPointType is bound twice: at position 2 as the new value and at position 11 in
        // the WHERE clause. Matching rows therefore keep the same type; for example, passing "X"
        // sets forecastPointType = "X" only on rows where it already is "X".
        _argIndex = 11;
        if (forecastPointType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointType);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Nullable
  @Override
  public Object countByForecastPointType(@NonNull final String forecastPointType,
      @NonNull final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row, so a type with no rows gives 0, not null. The null
    // branches below are only reached if the step yields no row or the value is NULL.
    final String _sql = "\n"
            + "        SELECT COUNT(*) FROM forecast_point_v3\n"
            + "        WHERE forecastPointType = ?\n"
            + "    ";
    // The flags true and false mean a read-only connection with no transaction, which is enough
    // for a single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (forecastPointType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, forecastPointType);
        }
        final Integer _result;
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
    }, $completion);
  }

  @Nullable
  @Override
  public Object findAll(
      @NonNull final Continuation<? super List<ForecastPointEntityV3>> $completion) {
    // Each column is aliased in a fixed order, so the loop reads positions 0 to 10 instead of
    // looking up names; a change to the SELECT list means changing every index below. Rows come in
    // ascending orderNumber, and rows that share an orderNumber come in no order that the query
    // sets.
    final String _sql = "select `forecast_point_v3`.`id` AS `id`, `forecast_point_v3`.`forecastPointType` AS `forecastPointType`, `forecast_point_v3`.`areaID` AS `areaID`, `forecast_point_v3`.`prefectureID` AS `prefectureID`, `forecast_point_v3`.`municipalityID` AS `municipalityID`, `forecast_point_v3`.`leisureFacilityID` AS `leisureFacilityID`, `forecast_point_v3`.`forecastPointName` AS `forecastPointName`, `forecast_point_v3`.`amedasID` AS `amedasID`, `forecast_point_v3`.`amedasName` AS `amedasName`, `forecast_point_v3`.`orderNumber` AS `orderNumber`, `forecast_point_v3`.`weatherForecastCardType` AS `weatherForecastCardType` from `forecast_point_v3` order by orderNumber asc ";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // An empty table yields an empty list, never null.
        final List<ForecastPointEntityV3> _result = new ArrayList<ForecastPointEntityV3>();
        while (_stmt.step()) {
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
          // orderNumber is narrowed from 64 bits to int, and a NULL reads as 0.
          _tmpOrderNumber = (int) (_stmt.getLong(9));
          final String _tmpWeatherForecastCardType;
          if (_stmt.isNull(10)) {
            _tmpWeatherForecastCardType = null;
          } else {
            _tmpWeatherForecastCardType = _stmt.getText(10);
          }
          // Constructor arguments follow the table's column order; every mapping in this class
          // builds the entity with the same argument order.
          _result.add(new ForecastPointEntityV3(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber,_tmpWeatherForecastCardType));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  @Override
  public Flow<List<ForecastPointEntityV3>> findAllAsFlow() {
    // Uses the same SQL and mapping as findAll. FlowUtil.createFlow with false runs the block
    // outside a transaction, runs it again whenever forecast_point_v3 is invalidated, and emits
    // the new list each time.
    final String _sql = "select `forecast_point_v3`.`id` AS `id`, `forecast_point_v3`.`forecastPointType` AS `forecastPointType`, `forecast_point_v3`.`areaID` AS `areaID`, `forecast_point_v3`.`prefectureID` AS `prefectureID`, `forecast_point_v3`.`municipalityID` AS `municipalityID`, `forecast_point_v3`.`leisureFacilityID` AS `leisureFacilityID`, `forecast_point_v3`.`forecastPointName` AS `forecastPointName`, `forecast_point_v3`.`amedasID` AS `amedasID`, `forecast_point_v3`.`amedasName` AS `amedasName`, `forecast_point_v3`.`orderNumber` AS `orderNumber`, `forecast_point_v3`.`weatherForecastCardType` AS `weatherForecastCardType` from `forecast_point_v3` order by orderNumber asc ";
    // Room observes only the tables named in this array; changes to any other table do not cause
    // this Flow to re-query.
    return FlowUtil.createFlow(__db, false, new String[] {"forecast_point_v3"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<ForecastPointEntityV3> _result = new ArrayList<ForecastPointEntityV3>();
        while (_stmt.step()) {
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
          final String _tmpWeatherForecastCardType;
          if (_stmt.isNull(10)) {
            _tmpWeatherForecastCardType = null;
          } else {
            _tmpWeatherForecastCardType = _stmt.getText(10);
          }
          _result.add(new ForecastPointEntityV3(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber,_tmpWeatherForecastCardType));
        }
        // Each emission is a new list built on that run, so a later emission never changes a list
        // the collector already received.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Nullable
  @Override
  public Object findById(@NonNull final String id,
      @NonNull final Continuation<? super ForecastPointEntityV3> $completion) {
    // select * leaves column positions to the table definition, so each index is looked up by name
    // first, and a column that cannot be found makes the call throw. The result is null when no
    // row matches; if several rows share the id, only the first returned is mapped.
    final String _sql = "select * from `forecast_point_v3` where id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // The lookups run after binding and before the first step; they only inspect the
        // statement's result columns and do not read any rows.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _columnIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _columnIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _columnIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _columnIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final int _columnIndexOfWeatherForecastCardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weatherForecastCardType");
        final ForecastPointEntityV3 _result;
        // A single step is taken, so at most one row is turned into an entity.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_columnIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_columnIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_columnIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_columnIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_columnIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_columnIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_columnIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_columnIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_columnIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_columnIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_columnIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_columnIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          // The int cast narrows the stored value, and a NULL orderNumber arrives as 0.
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          final String _tmpWeatherForecastCardType;
          if (_stmt.isNull(_columnIndexOfWeatherForecastCardType)) {
            _tmpWeatherForecastCardType = null;
          } else {
            _tmpWeatherForecastCardType = _stmt.getText(_columnIndexOfWeatherForecastCardType);
          }
          _result = new ForecastPointEntityV3(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber,_tmpWeatherForecastCardType);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Nullable
  @Override
  public Object findByLeisureFacilityId(@NonNull final String leisureFacilityKey,
      @NonNull final Continuation<? super List<ForecastPointEntityV3>> $completion) {
    // Returns every row whose leisureFacilityID equals the key, in whatever order SQLite yields
    // since there is no ORDER BY. No match gives an empty list.
    final String _sql = "select * from `forecast_point_v3` where leisureFacilityID = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (leisureFacilityKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, leisureFacilityKey);
        }
        // These are name-based lookups, because select * fixes no column positions in the SQL
        // itself.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _columnIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _columnIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _columnIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _columnIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final int _columnIndexOfWeatherForecastCardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weatherForecastCardType");
        final List<ForecastPointEntityV3> _result = new ArrayList<ForecastPointEntityV3>();
        while (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_columnIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_columnIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_columnIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_columnIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_columnIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_columnIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_columnIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_columnIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_columnIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_columnIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_columnIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_columnIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          final String _tmpWeatherForecastCardType;
          if (_stmt.isNull(_columnIndexOfWeatherForecastCardType)) {
            _tmpWeatherForecastCardType = null;
          } else {
            _tmpWeatherForecastCardType = _stmt.getText(_columnIndexOfWeatherForecastCardType);
          }
          // Each row is mapped into a fresh entity and appended, so the list size equals the
          // number of matching rows.
          _result.add(new ForecastPointEntityV3(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber,_tmpWeatherForecastCardType));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Nullable
  @Override
  public Object findByMunicipalityId(@NonNull final String municipalityKey,
      @NonNull final Continuation<? super List<ForecastPointEntityV3>> $completion) {
    // Works like findByLeisureFacilityId but matches municipalityID; no match gives an empty list,
    // and there is no defined order.
    final String _sql = "select * from `forecast_point_v3` where municipalityID = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (municipalityKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, municipalityKey);
        }
        // Column indices are resolved by name for the same reason as in the other select *
        // queries.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _columnIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _columnIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _columnIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _columnIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final int _columnIndexOfWeatherForecastCardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weatherForecastCardType");
        final List<ForecastPointEntityV3> _result = new ArrayList<ForecastPointEntityV3>();
        while (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_columnIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_columnIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_columnIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_columnIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_columnIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_columnIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_columnIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_columnIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_columnIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_columnIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_columnIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_columnIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          final String _tmpWeatherForecastCardType;
          if (_stmt.isNull(_columnIndexOfWeatherForecastCardType)) {
            _tmpWeatherForecastCardType = null;
          } else {
            _tmpWeatherForecastCardType = _stmt.getText(_columnIndexOfWeatherForecastCardType);
          }
          _result.add(new ForecastPointEntityV3(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber,_tmpWeatherForecastCardType));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Nullable
  @Override
  public Object findByForecastPointType(@NonNull final List<Integer> forecastPointTypes,
      @NonNull final Continuation<? super List<ForecastPointEntityV3>> $completion) {
    // The IN list is sized to the argument list. For [1, 3] it ends IN (?,?), with 1 at position 1
    // and 3 at position 2. An empty list gives IN (), which matches no row and yields an empty
    // list.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM `forecast_point_v3` WHERE forecastPointType IN (");
    final int _inputSize = forecastPointTypes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The flags true and true mean a read-only connection inside a transaction.
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Each Integer is bound with bindLong in list order; a null element binds NULL, which
        // matches no row.
        for (Integer _item : forecastPointTypes) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _columnIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _columnIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _columnIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _columnIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final int _columnIndexOfWeatherForecastCardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weatherForecastCardType");
        final List<ForecastPointEntityV3> _result = new ArrayList<ForecastPointEntityV3>();
        while (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_columnIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_columnIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_columnIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_columnIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_columnIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_columnIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_columnIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_columnIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_columnIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_columnIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_columnIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_columnIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          // orderNumber goes through the same int narrowing as in every other mapping here.
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          final String _tmpWeatherForecastCardType;
          if (_stmt.isNull(_columnIndexOfWeatherForecastCardType)) {
            _tmpWeatherForecastCardType = null;
          } else {
            _tmpWeatherForecastCardType = _stmt.getText(_columnIndexOfWeatherForecastCardType);
          }
          _result.add(new ForecastPointEntityV3(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber,_tmpWeatherForecastCardType));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Nullable
  @Override
  public Object findWeatherForecastCardTypeById(@NonNull final String id,
      @NonNull final Continuation<? super String> $completion) {
    // The result is null both when no row has that id and when the row's weatherForecastCardType
    // is NULL, so callers cannot tell the two cases apart from the return value.
    final String _sql = "SELECT weatherForecastCardType FROM `forecast_point_v3` WHERE id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final String _result;
        // Only the first row is read; with the single selected column, position 0 is
        // weatherForecastCardType.
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = _stmt.getText(0);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Nullable
  @Override
  public Object updateWeatherForecastCardTypeById(@NonNull final String id,
      @Nullable final String cardType, @NonNull final Continuation<? super Unit> $completion) {
    // cardType takes position 1 and id takes position 2, in the order they appear in the SQL. A
    // null cardType stores NULL and clears the column. No row count is returned, so an unknown id
    // changes nothing without any signal.
    final String _sql = "UPDATE `forecast_point_v3` SET weatherForecastCardType = ? WHERE id = ?";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (cardType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cardType);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Nullable
  @Override
  public Object getMaxOrderNumber(@NonNull final Continuation<? super Integer> $completion) {
    // MAX always yields a single row; on an empty table that row holds NULL, so the result is null
    // rather than 0. With stored orderNumbers 0, 1 and 4 the result is 4, and a caller deriving
    // the next number as max + 1 would get 5 but must handle null first.
    final String _sql = "\n"
            + "\t\t\tSELECT MAX(orderNumber) FROM forecast_point_v3\n"
            + "\t\t";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The aggregate is narrowed to int in the same way as the column reads.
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
    }, $completion);
  }

  @Nullable
  @Override
  public Object getForecastPointAndIndexesByLeisureFacilityId(
      @NonNull final String leisureFacilityKey,
      @NonNull final Continuation<? super ForecastPointAndUsefulInformation> $completion) {
    // Runs read-only inside a transaction (true, true), so the point query and the child query
    // made through the helper see the same database state.
    final String _sql = "SELECT * FROM `forecast_point_v3` where leisureFacilityID = ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (leisureFacilityKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, leisureFacilityKey);
        }
        // Indices are resolved once and reused by both passes over the statement.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _columnIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _columnIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _columnIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _columnIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final int _columnIndexOfWeatherForecastCardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weatherForecastCardType");
        // First pass: collect the point ids whose useful information is to be loaded
        final ArrayMap<String, ArrayList<UsefulInformationEntityV2>> _collectionUsefulInformationV2 = new ArrayMap<String, ArrayList<UsefulInformationEntityV2>>();
        // Every matching row is scanned in this pass, so children are fetched for each matching
        // point id, even though only the first row is returned below. The containsKey check keeps
        // a single list when an id appears twice.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null && !_collectionUsefulInformationV2.containsKey(_tmpKey)) {
            _collectionUsefulInformationV2.put(_tmpKey, new ArrayList<UsefulInformationEntityV2>());
          }
        }
        // reset rewinds the statement to before its first row and keeps the bound key, so the next
        // step re-reads the first row without binding again.
        _stmt.reset();
        // The helper prepares and closes its own statement on the same connection and leaves _stmt
        // open for the second pass. On return, each key's list holds that point's children.
        __fetchRelationshipUsefulInformationV2(_connection, _collectionUsefulInformationV2);
        final ForecastPointAndUsefulInformation _result;
        // Only the first row is mapped into the result; when no point matches, the first pass left
        // the map empty, the helper returned at once, and the result is null.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_columnIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_columnIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_columnIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_columnIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_columnIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_columnIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_columnIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_columnIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_columnIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_columnIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_columnIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_columnIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          // orderNumber is narrowed to int, with NULL read as 0, as in the other mappings.
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          final String _tmpWeatherForecastCardType;
          if (_stmt.isNull(_columnIndexOfWeatherForecastCardType)) {
            _tmpWeatherForecastCardType = null;
          } else {
            _tmpWeatherForecastCardType = _stmt.getText(_columnIndexOfWeatherForecastCardType);
          }
          final ForecastPointEntityV3 _tmpForecastPoint = new ForecastPointEntityV3(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber,_tmpWeatherForecastCardType);
          final String _tmpKey_1;
          // The id is read again for the lookup. Any non-null id here came from the same rows the
          // first pass scanned, so it is a key in the map and get returns its filled list, which
          // is empty when the point has no children.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          final ArrayList<UsefulInformationEntityV2> _tmpUsefulInformationV2Collection;
          if (_tmpKey_1 != null) {
            _tmpUsefulInformationV2Collection = _collectionUsefulInformationV2.get(_tmpKey_1);
          } else {
            // A point whose id is NULL was never added as a key, so it receives a new empty list
            // instead of a lookup.
            _tmpUsefulInformationV2Collection = new ArrayList<UsefulInformationEntityV2>();
          }
          // The result pairs the first point with the list the helper filled for it, and the list
          // object is the same one held in the map.
          _result = new ForecastPointAndUsefulInformation(_tmpForecastPoint,_tmpUsefulInformationV2Collection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Nullable
  @Override
  public Object getForecastPointAndIndexesByMunicipalityId(
      @NonNull final String municipalityKey,
      @NonNull final Continuation<? super ForecastPointAndUsefulInformation> $completion) {
    // Mirrors the leisure-facility variant but filters on municipalityID, and it also runs
    // read-only inside a transaction.
    final String _sql = "SELECT * FROM `forecast_point_v3` where municipalityID = ?";
    return DBUtil.performSuspending(__db, true, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (municipalityKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, municipalityKey);
        }
        // The column positions come from names, and they stay valid across the reset because the
        // statement itself is not prepared again.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _columnIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _columnIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _columnIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _columnIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final int _columnIndexOfWeatherForecastCardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weatherForecastCardType");
        // First pass: collect the point ids whose useful information is to be loaded
        final ArrayMap<String, ArrayList<UsefulInformationEntityV2>> _collectionUsefulInformationV2 = new ArrayMap<String, ArrayList<UsefulInformationEntityV2>>();
        // The first pass collects the ids of all rows for this municipality, so the helper fetches
        // children for each of them.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null && !_collectionUsefulInformationV2.containsKey(_tmpKey)) {
            _collectionUsefulInformationV2.put(_tmpKey, new ArrayList<UsefulInformationEntityV2>());
          }
        }
        // Rewinding keeps municipalityKey bound, and the step after the helper call starts again
        // at the first matching row.
        _stmt.reset();
        // The helper runs between the two passes and fills the lists in place, so the lookup below
        // needs no further query.
        __fetchRelationshipUsefulInformationV2(_connection, _collectionUsefulInformationV2);
        final ForecastPointAndUsefulInformation _result;
        // A municipality with no points skips this branch and produces null.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_columnIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_columnIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_columnIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_columnIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_columnIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_columnIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_columnIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_columnIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_columnIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_columnIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_columnIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_columnIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          final String _tmpWeatherForecastCardType;
          if (_stmt.isNull(_columnIndexOfWeatherForecastCardType)) {
            _tmpWeatherForecastCardType = null;
          } else {
            _tmpWeatherForecastCardType = _stmt.getText(_columnIndexOfWeatherForecastCardType);
          }
          // The point entity is built from the first row only; any other matching rows contributed
          // keys to the map but are not returned.
          final ForecastPointEntityV3 _tmpForecastPoint = new ForecastPointEntityV3(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber,_tmpWeatherForecastCardType);
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          final ArrayList<UsefulInformationEntityV2> _tmpUsefulInformationV2Collection;
          if (_tmpKey_1 != null) {
            // The lookup uses the same id the first pass stored, so the returned list is the one
            // the helper filled.
            _tmpUsefulInformationV2Collection = _collectionUsefulInformationV2.get(_tmpKey_1);
          } else {
            _tmpUsefulInformationV2Collection = new ArrayList<UsefulInformationEntityV2>();
          }
          // The result pairs the first point with its children in the order the helper added them.
          _result = new ForecastPointAndUsefulInformation(_tmpForecastPoint,_tmpUsefulInformationV2Collection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @NonNull
  @Override
  public Flow<ForecastPointAndUsefulInformation> getForecastPointAndIndexesAsFlowByLeisureFacilityId(
      @NonNull final String leisureFacilityKey) {
    // This Flow form of the leisure-facility lookup emits null whenever no point matches the key.
    final String _sql = "SELECT * FROM `forecast_point_v3` where leisureFacilityID = ?";
    // The block runs inside a transaction (true), and the Flow observes both useful_information_v2
    // and forecast_point_v3. Adding or removing child rows therefore re-runs the query and emits a
    // fresh pair, just as changes to the point row do.
    return FlowUtil.createFlow(__db, true, new String[] {"useful_information_v2","forecast_point_v3"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (leisureFacilityKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, leisureFacilityKey);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _columnIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _columnIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _columnIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _columnIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final int _columnIndexOfWeatherForecastCardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weatherForecastCardType");
        // First pass: collect the point ids whose useful information is to be loaded
        final ArrayMap<String, ArrayList<UsefulInformationEntityV2>> _collectionUsefulInformationV2 = new ArrayMap<String, ArrayList<UsefulInformationEntityV2>>();
        // Each run builds a new map, so lists from an earlier emission are not reused or changed.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null && !_collectionUsefulInformationV2.containsKey(_tmpKey)) {
            _collectionUsefulInformationV2.put(_tmpKey, new ArrayList<UsefulInformationEntityV2>());
          }
        }
        // The statement is rewound with its binding kept, so the mapping below starts again at the
        // first matching point.
        _stmt.reset();
        // The children for every collected id are loaded before the first point is mapped.
        __fetchRelationshipUsefulInformationV2(_connection, _collectionUsefulInformationV2);
        final ForecastPointAndUsefulInformation _result;
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_columnIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_columnIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_columnIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_columnIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_columnIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_columnIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_columnIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_columnIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_columnIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_columnIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_columnIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_columnIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          // orderNumber follows the same int narrowing, with NULL read as 0.
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          final String _tmpWeatherForecastCardType;
          if (_stmt.isNull(_columnIndexOfWeatherForecastCardType)) {
            _tmpWeatherForecastCardType = null;
          } else {
            _tmpWeatherForecastCardType = _stmt.getText(_columnIndexOfWeatherForecastCardType);
          }
          final ForecastPointEntityV3 _tmpForecastPoint = new ForecastPointEntityV3(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber,_tmpWeatherForecastCardType);
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          final ArrayList<UsefulInformationEntityV2> _tmpUsefulInformationV2Collection;
          if (_tmpKey_1 != null) {
            // Because the id was a key from the first pass, this returns that point's filled list,
            // which may be empty.
            _tmpUsefulInformationV2Collection = _collectionUsefulInformationV2.get(_tmpKey_1);
          } else {
            // A point whose id is NULL gets a new empty list.
            _tmpUsefulInformationV2Collection = new ArrayList<UsefulInformationEntityV2>();
          }
          _result = new ForecastPointAndUsefulInformation(_tmpForecastPoint,_tmpUsefulInformationV2Collection);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  @Override
  public Flow<ForecastPointAndUsefulInformation> getForecastPointAndIndexesAsFlowByMunicipalityId(
      @NonNull final String municipalityKey) {
    // This is the municipality-keyed Flow form; each emission is the first matching point with its
    // children, or null.
    final String _sql = "SELECT * FROM `forecast_point_v3` where municipalityID = ?";
    // As in the leisure-facility Flow, both tables are observed and each run happens inside a
    // transaction, so an emission never pairs a point with children read from a different state.
    return FlowUtil.createFlow(__db, true, new String[] {"useful_information_v2","forecast_point_v3"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (municipalityKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, municipalityKey);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfForecastPointType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointType");
        final int _columnIndexOfAreaID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "areaID");
        final int _columnIndexOfPrefectureID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefectureID");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfLeisureFacilityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leisureFacilityID");
        final int _columnIndexOfForecastPointName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "forecastPointName");
        final int _columnIndexOfAmedasID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasID");
        final int _columnIndexOfAmedasName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amedasName");
        final int _columnIndexOfOrderNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderNumber");
        final int _columnIndexOfWeatherForecastCardType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "weatherForecastCardType");
        // First pass: collect the point ids whose useful information is to be loaded
        final ArrayMap<String, ArrayList<UsefulInformationEntityV2>> _collectionUsefulInformationV2 = new ArrayMap<String, ArrayList<UsefulInformationEntityV2>>();
        // The first pass over the municipality's rows records one empty list per distinct non-null
        // id.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null && !_collectionUsefulInformationV2.containsKey(_tmpKey)) {
            _collectionUsefulInformationV2.put(_tmpKey, new ArrayList<UsefulInformationEntityV2>());
          }
        }
        // reset keeps municipalityKey bound, so the second pass needs no rebinding.
        _stmt.reset();
        // The helper fills the lists in place on this connection before the first row is mapped.
        __fetchRelationshipUsefulInformationV2(_connection, _collectionUsefulInformationV2);
        final ForecastPointAndUsefulInformation _result;
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpForecastPointType;
          if (_stmt.isNull(_columnIndexOfForecastPointType)) {
            _tmpForecastPointType = null;
          } else {
            _tmpForecastPointType = _stmt.getText(_columnIndexOfForecastPointType);
          }
          final String _tmpAreaID;
          if (_stmt.isNull(_columnIndexOfAreaID)) {
            _tmpAreaID = null;
          } else {
            _tmpAreaID = _stmt.getText(_columnIndexOfAreaID);
          }
          final String _tmpPrefectureID;
          if (_stmt.isNull(_columnIndexOfPrefectureID)) {
            _tmpPrefectureID = null;
          } else {
            _tmpPrefectureID = _stmt.getText(_columnIndexOfPrefectureID);
          }
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final String _tmpLeisureFacilityID;
          if (_stmt.isNull(_columnIndexOfLeisureFacilityID)) {
            _tmpLeisureFacilityID = null;
          } else {
            _tmpLeisureFacilityID = _stmt.getText(_columnIndexOfLeisureFacilityID);
          }
          final String _tmpForecastPointName;
          if (_stmt.isNull(_columnIndexOfForecastPointName)) {
            _tmpForecastPointName = null;
          } else {
            _tmpForecastPointName = _stmt.getText(_columnIndexOfForecastPointName);
          }
          final String _tmpAmedasID;
          if (_stmt.isNull(_columnIndexOfAmedasID)) {
            _tmpAmedasID = null;
          } else {
            _tmpAmedasID = _stmt.getText(_columnIndexOfAmedasID);
          }
          final String _tmpAmedasName;
          if (_stmt.isNull(_columnIndexOfAmedasName)) {
            _tmpAmedasName = null;
          } else {
            _tmpAmedasName = _stmt.getText(_columnIndexOfAmedasName);
          }
          final int _tmpOrderNumber;
          _tmpOrderNumber = (int) (_stmt.getLong(_columnIndexOfOrderNumber));
          final String _tmpWeatherForecastCardType;
          if (_stmt.isNull(_columnIndexOfWeatherForecastCardType)) {
            _tmpWeatherForecastCardType = null;
          } else {
            _tmpWeatherForecastCardType = _stmt.getText(_columnIndexOfWeatherForecastCardType);
          }
          final ForecastPointEntityV3 _tmpForecastPoint = new ForecastPointEntityV3(_tmpId,_tmpForecastPointType,_tmpAreaID,_tmpPrefectureID,_tmpMunicipalityID,_tmpLeisureFacilityID,_tmpForecastPointName,_tmpAmedasID,_tmpAmedasName,_tmpOrderNumber,_tmpWeatherForecastCardType);
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          final ArrayList<UsefulInformationEntityV2> _tmpUsefulInformationV2Collection;
          if (_tmpKey_1 != null) {
            // The lookup returns the list the helper filled for this id, which is empty when the
            // point has no useful_information_v2 rows.
            _tmpUsefulInformationV2Collection = _collectionUsefulInformationV2.get(_tmpKey_1);
          } else {
            _tmpUsefulInformationV2Collection = new ArrayList<UsefulInformationEntityV2>();
          }
          // The emitted value holds the point and its list; a new pair is built on each re-run
          // triggered by either observed table.
          _result = new ForecastPointAndUsefulInformation(_tmpForecastPoint,_tmpUsefulInformationV2Collection);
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
