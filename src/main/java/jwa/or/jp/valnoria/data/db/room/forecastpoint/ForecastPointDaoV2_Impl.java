/*
 * Implements the forecast point DAO over one SQLite table, forecast_point_v2, using Room's
 * connection API. Each public suspend method builds or picks its SQL and passes a lambda to
 * DBUtil.performSuspending, which runs it on a connection from the shared RoomDatabase and
 * completes the caller's continuation with the result. findAllAsFlow instead wraps its query in a
 * Flow that reruns when the table changes. The private static query helpers prepare a statement,
 * bind arguments by 1-based position, step it, then either map rows to ForecastPointEntityV2 or
 * read the changed-row count, and close the statement in a finally block. Whole-entity insert and
 * update go through two adapters built once in the constructor and reused for every call.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The only state is the three final fields set in the constructor, so one instance serves all
 * calls. Each suspend method returns Object under the Kotlin suspend-function calling convention:
 * the value is either the result itself or a suspension marker, and in the second case the result
 * arrives later through the Continuation.
 */
@SuppressWarnings("FunctionName")
public final class ForecastPointDaoV2_Impl implements ForecastPointDaoV2 {
	/**
	 * Every query runs against this database. DBUtil and FlowUtil use it to obtain a connection,
	 * and FlowUtil also uses it to watch forecast_point_v2 for changes.
	 */
	private final RoomDatabase __db;

	/**
	 * Used by insertQuery on every insert. It pairs the INSERT OR REPLACE text with the mapping
	 * from entity properties to statement parameters, so that mapping is written in one place.
	 */
	private final EntityInsertAdapter<ForecastPointEntityV2> __insertAdapterOfForecastPointEntityV2;

	/**
	 * Used by updateQuery. It holds the UPDATE OR REPLACE text keyed on id, with the matching
	 * parameter binding.
	 */
	private final EntityDeleteOrUpdateAdapter<ForecastPointEntityV2> __updateAdapterOfForecastPointEntityV2;

	public ForecastPointDaoV2_Impl(@NonNull final RoomDatabase __db) {
		this.__db = __db;
		// Binds the ten entity properties to positions 1 to 10 in the same order as the column
		// list in createQuery. Reordering either side would store values in the wrong columns.
		// Null strings are bound as SQL NULL instead of being skipped, so every position is filled
		// on every call.
		this.__insertAdapterOfForecastPointEntityV2 = new EntityInsertAdapter<ForecastPointEntityV2>() {
			@Override
			public void bind(@NonNull final SQLiteStatement statement,
					@NonNull final ForecastPointEntityV2 entity) {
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
				// orderNumber is a primitive int, so it has no null branch and is widened to long
				// for binding.
				statement.bindLong(10, entity.getOrderNumber());
			}

			@Override
			@NonNull
			public String createQuery() {
				// OR REPLACE means a new row that collides with an existing row on a uniqueness
				// constraint deletes that row first instead of failing. An insert with an existing
				// key therefore overwrites the stored row.
				return "INSERT OR REPLACE INTO `forecast_point_v2` (`id`,`forecastPointType`,`areaID`,`prefectureID`,`municipalityID`,`leisureFacilityID`,`forecastPointName`,`amedasID`,`amedasName`,`orderNumber`) VALUES (?,?,?,?,?,?,?,?,?,?)";
			}
		};
		// Binds the same ten positions as the insert adapter, then binds the id again at position
		// 11 for the WHERE clause. Both copies come from the same entity, so the statement
		// rewrites the row whose id equals the entity's id and leaves that id unchanged. When no
		// row has that id, nothing is written.
		this.__updateAdapterOfForecastPointEntityV2 = new EntityDeleteOrUpdateAdapter<ForecastPointEntityV2>() {
			@Override
			public void bind(@NonNull final SQLiteStatement statement,
					@NonNull final ForecastPointEntityV2 entity) {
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
				// Position 11 is the WHERE id = ? parameter. In SQLite an unbound parameter reads
				// as NULL, and id = NULL matches no row, so leaving this out would make every
				// update a no-op.
				if (entity.getId() == null) {
					statement.bindNull(11);
				} else {
					statement.bindText(11, entity.getId());
				}
			}

			@Override
			@NonNull
			public String createQuery() {
				// UPDATE OR REPLACE handles a uniqueness collision caused by the new values by
				// deleting the conflicting row instead of aborting the statement.
				return "UPDATE OR REPLACE `forecast_point_v2` SET `id` = ?,`forecastPointType` = ?,`areaID` = ?,`prefectureID` = ?,`municipalityID` = ?,`leisureFacilityID` = ?,`forecastPointName` = ?,`amedasID` = ?,`amedasName` = ?,`orderNumber` = ? WHERE `id` = ?";
			}
		};
	}

	/**
	 * The two booleans passed to performSuspending are read-only and in-transaction. A count only
	 * reads, so it runs read-only and outside a transaction.
	 */
	@Override
	public Object countByForecastPointType(@NonNull final String forecastPointType,
			@NonNull final Continuation<? super Integer> $completion) {
		return DBUtil.performSuspending(__db, true, false,
				(_connection) -> countByForecastPointTypeQuery(forecastPointType, _connection), $completion);
	}

	/**
	 * Deletes run with read-only false and inside a transaction. The continuation receives the
	 * number of rows removed, which is 0 for an empty table.
	 */
	@Override
	public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
		return DBUtil.performSuspending(__db, false, true, ForecastPointDaoV2_Impl::deleteAllQuery,
				$completion);
	}

	/**
	 * Completes with the number of rows whose id matched, so 0 means no such row existed.
	 */
	@Override
	public Object deleteById(@NonNull final String id,
			@NonNull final Continuation<? super Integer> $completion) {
		return DBUtil.performSuspending(__db, false, true,
				(_connection) -> deleteByIdQuery(id, _connection), $completion);
	}

	/**
	 * The SQL is assembled here, before any database work, because the number of placeholders
	 * depends on the size of the list passed in.
	 */
	@Override
	public Object deleteByIds(@NonNull final List<String> ids,
			@NonNull final Continuation<? super Integer> $completion) {
		final StringBuilder _stringBuilder = new StringBuilder("delete from `forecast_point_v2` where id IN (");
		// appendPlaceholders writes one question mark per element, separated by commas. For ids
		// [a, b, c] the finished text ends in IN (?,?,?).
		StringUtil.appendPlaceholders(_stringBuilder, ids.size());
		final String _sql = _stringBuilder.append(")").toString();
		// The list is captured by the lambda and bound later, in iteration order, by
		// deleteByIdsQuery. Its size at binding time must equal the placeholder count fixed above.
		return DBUtil.performSuspending(__db, false, true,
				(_connection) -> deleteByIdsQuery(_sql, ids, _connection), $completion);
	}

	/**
	 * Removes every row that carries this leisure facility id and completes with how many were
	 * removed.
	 */
	@Override
	public Object deleteByLeisureFacilityId(@NonNull final String leisureFacilityId,
			@NonNull final Continuation<? super Integer> $completion) {
		return DBUtil.performSuspending(__db, false, true,
				(_connection) -> deleteByLeisureFacilityIdQuery(leisureFacilityId, _connection), $completion);
	}

	/**
	 * Removes every row with this municipality id and completes with the count.
	 */
	@Override
	public Object deleteByMunicipalityId(@NonNull final String municipalityId,
			@NonNull final Continuation<? super Integer> $completion) {
		return DBUtil.performSuspending(__db, false, true,
				(_connection) -> deleteByMunicipalityIdQuery(municipalityId, _connection), $completion);
	}

	/**
	 * Deletes all rows whose orderNumber is 2 or higher; deleteUserRegistrationsPointQuery has a
	 * worked example. Completes with the number of rows deleted.
	 */
	@Override
	public Object deleteUserRegistrationsPoint(@NonNull final Continuation<? super Integer> $completion) {
		return DBUtil.performSuspending(__db, false, true,
				ForecastPointDaoV2_Impl::deleteUserRegistrationsPointQuery, $completion);
	}

	/**
	 * Read-only and outside a transaction. The list comes back ordered by orderNumber, ascending.
	 */
	@Override
	public Object findAll(@NonNull final Continuation<? super List<ForecastPointEntityV2>> $completion) {
		return DBUtil.performSuspending(__db, true, false, ForecastPointDaoV2_Impl::findAllQuery,
				$completion);
	}

	/**
	 * This is not a suspend method. It returns a Flow that runs findAllAsFlowQuery when collected,
	 * and runs it again each time Room reports a write to forecast_point_v2. The false argument
	 * means each run happens outside a transaction.
	 */
	@NonNull
	@Override
	public Flow<List<ForecastPointEntityV2>> findAllAsFlow() {
		return FlowUtil.createFlow(__db, false, new String[] {"forecast_point_v2"},
				ForecastPointDaoV2_Impl::findAllAsFlowQuery);
	}

	/**
	 * Like deleteByIds, this builds an IN list with one placeholder per requested type before
	 * running. For types [1, 3] the clause becomes IN (?,?). Unlike the other reads, its third
	 * argument is true, so the query runs inside a transaction.
	 */
	@Override
	public Object findByForecastPointType(@NonNull final List<Integer> forecastPointTypes,
			@NonNull final Continuation<? super List<ForecastPointEntityV2>> $completion) {
		final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM `forecast_point_v2` WHERE forecastPointType IN (");
		StringUtil.appendPlaceholders(_stringBuilder, forecastPointTypes.size());
		final String _sql = _stringBuilder.append(")").toString();
		return DBUtil.performSuspending(__db, true, true,
				(_connection) -> findByForecastPointTypeQuery(_sql, forecastPointTypes, _connection), $completion);
	}

	/**
	 * Completes with the matching entity, or null when no row has this id.
	 */
	@Override
	public Object findById(@NonNull final String id,
			@NonNull final Continuation<? super ForecastPointEntityV2> $completion) {
		return DBUtil.performSuspending(__db, true, false,
				(_connection) -> findByIdQuery(id, _connection), $completion);
	}

	/**
	 * Completes with every row for the facility id, or an empty list when none match.
	 */
	@NonNull
	@Override
	public Object findByLeisureFacilityId(@NonNull final String leisureFacilityId,
			@NonNull final Continuation<? super List<ForecastPointEntityV2>> $completion) {
		return DBUtil.performSuspending(__db, true, false,
				(_connection) -> findByLeisureFacilityIdQuery(leisureFacilityId, _connection), $completion);
	}

	/**
	 * Completes with every row for the municipality id, or an empty list when none match.
	 */
	@Override
	public Object findByMunicipalityId(@NonNull final String municipalityId,
			@NonNull final Continuation<? super List<ForecastPointEntityV2>> $completion) {
		return DBUtil.performSuspending(__db, true, false,
				(_connection) -> findByMunicipalityIdQuery(municipalityId, _connection), $completion);
	}

	/**
	 * Completes with null rather than a number when the table is empty, so any caller that derives
	 * a next order number from this must handle null.
	 */
	@Override
	public Object getMaxOrderNumber(@NonNull final Continuation<? super Integer> $completion) {
		return DBUtil.performSuspending(__db, true, false, ForecastPointDaoV2_Impl::getMaxOrderNumberQuery,
				$completion);
	}

	/**
	 * Delegates to the shared insert adapter inside a write transaction and completes with Unit.
	 */
	@Override
	public Object insert(@NonNull final ForecastPointEntityV2 entity,
			@NonNull final Continuation<? super Unit> $completion) {
		return DBUtil.performSuspending(__db, false, true,
				(_connection) -> insertQuery(entity, _connection), $completion);
	}

	/**
	 * Delegates to the shared update adapter inside a write transaction. A missing id changes
	 * nothing and is not reported.
	 */
	@Override
	public Object update(@NonNull final ForecastPointEntityV2 entity,
			@NonNull final Continuation<? super Unit> $completion) {
		return DBUtil.performSuspending(__db, false, true,
				(_connection) -> updateQuery(entity, _connection), $completion);
	}

	/**
	 * Unlike update, this selects rows by forecastPointType rather than by id. It overwrites every
	 * column of each matching row with the given arguments.
	 */
	@Override
	public Object updateByForecastPointType(@NonNull final String id,
			@NonNull final String forecastPointType, @NonNull final String areaID,
			@NonNull final String prefectureID, @NonNull final String municipalityID,
			@Nullable final String leisureFacilityID, @NonNull final String forecastPointName,
			@Nullable final String amedasID, @Nullable final String amedasName,
			final int orderNumber, @NonNull final Continuation<? super Unit> $completion) {
		return DBUtil.performSuspending(__db, false, true,
				(connection) -> ForecastPointDaoV2_Impl.updateByForecastPointTypeQuery(id, forecastPointType, areaID, prefectureID, municipalityID, leisureFacilityID, forecastPointName, amedasID, amedasName, orderNumber, connection),
				$completion);
	}

	/**
	 * Returns an empty list because every column maps to a String or an int, so no type converters
	 * are needed to read or write rows.
	 */
	@NonNull
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	/**
	 * Returns Unit.INSTANCE so the lambda's result matches the Unit type that the insert
	 * continuation expects.
	 */
	private Unit insertQuery(final ForecastPointEntityV2 entity, final SQLiteConnection _connection) {
		__insertAdapterOfForecastPointEntityV2.insert(_connection, entity);
		return Unit.INSTANCE;
	}

	/**
	 * handle prepares the adapter's UPDATE, binds this one entity and runs it.
	 */
	private Unit updateQuery(final ForecastPointEntityV2 entity, final SQLiteConnection _connection) {
		__updateAdapterOfForecastPointEntityV2.handle(_connection, entity);
		return Unit.INSTANCE;
	}

	/**
	 * Steps the statement once, which runs the whole DELETE, then asks the connection how many
	 * rows that statement changed. The count reflects the most recent write on the connection, so
	 * it must be read before any other statement runs there.
	 */
	private static Integer deleteAllQuery(final SQLiteConnection _connection) {
		final String _sql = "delete from `forecast_point_v2`";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			_stmt.step();
			return SQLiteConnectionUtil.getTotalChangedRows(_connection);
		} finally {
			// Closing in finally releases the prepared statement even when step or the row count
			// throws.
			_stmt.close();
		}
	}

	/**
	 * A null id is bound as SQL NULL. Because id = NULL is never true in SQLite, that deletes
	 * nothing and returns 0.
	 */
	private static Integer deleteByIdQuery(final String id, final SQLiteConnection _connection) {
		final String _sql = "delete from `forecast_point_v2` where id = ?";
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
	}

	/**
	 * Binds the list elements to positions 1 to n in iteration order, matching the placeholders
	 * built by deleteByIds. Duplicate ids do no harm: each matching row is deleted and counted
	 * once. A null element matches no row.
	 */
	private static Integer deleteByIdsQuery(final String _sql, final List<String> ids, final SQLiteConnection _connection) {
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			int _argIndex = 1;
			for (String _item : ids) {
				if (_item == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindText(_argIndex, _item);
				}
				// The index advances once per element, null ones included, so every later element
				// keeps its own placeholder slot.
				_argIndex++;
			}
			_stmt.step();
			return SQLiteConnectionUtil.getTotalChangedRows(_connection);
		} finally {
			_stmt.close();
		}
	}

	/**
	 * Several rows can share one facility id, so the returned count can be above 1. A null
	 * argument deletes nothing, because the comparison with NULL is never true.
	 */
	private static Integer deleteByLeisureFacilityIdQuery(final String leisureFacilityId,
			final SQLiteConnection _connection) {
		final String _sql = "delete from `forecast_point_v2` where leisureFacilityID = ?";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			int _argIndex = 1;
			if (leisureFacilityId == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindText(_argIndex, leisureFacilityId);
			}
			_stmt.step();
			return SQLiteConnectionUtil.getTotalChangedRows(_connection);
		} finally {
			_stmt.close();
		}
	}

	/**
	 * Same pattern as the facility delete, keyed on municipalityID. A null argument matches no
	 * row.
	 */
	private static Integer deleteByMunicipalityIdQuery(final String municipalityId,
			final SQLiteConnection _connection) {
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
	}

	/**
	 * Keeps rows whose orderNumber is below 2 and deletes the rest. With order numbers 0, 1, 2 and
	 * 5 in the table, the rows holding 2 and 5 are removed and the method returns 2.
	 */
	private static Integer deleteUserRegistrationsPointQuery(final SQLiteConnection _connection) {
		final String _sql = "delete from `forecast_point_v2` where orderNumber >= 2";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			_stmt.step();
			return SQLiteConnectionUtil.getTotalChangedRows(_connection);
		} finally {
			_stmt.close();
		}
	}

	/**
	 * Reads columns by fixed positions 0 to 9 because the SELECT names each column explicitly, in
	 * that order. Changing the select list means changing every index below. Rows arrive sorted by
	 * orderNumber; rows with equal orderNumber come out in no order the query fixes.
	 */
	private static List<ForecastPointEntityV2> findAllQuery(final SQLiteConnection _connection) {
		final String _sql = "select `forecast_point_v2`.`id` AS `id`, `forecast_point_v2`.`forecastPointType` AS `forecastPointType`, `forecast_point_v2`.`areaID` AS `areaID`, `forecast_point_v2`.`prefectureID` AS `prefectureID`, `forecast_point_v2`.`municipalityID` AS `municipalityID`, `forecast_point_v2`.`leisureFacilityID` AS `leisureFacilityID`, `forecast_point_v2`.`forecastPointName` AS `forecastPointName`, `forecast_point_v2`.`amedasID` AS `amedasID`, `forecast_point_v2`.`amedasName` AS `amedasName`, `forecast_point_v2`.`orderNumber` AS `orderNumber` from `forecast_point_v2` order by orderNumber asc ";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			final List<ForecastPointEntityV2> _result = new ArrayList<ForecastPointEntityV2>();
			// step returns true while a row is available, so an empty table produces an empty
			// list, not null.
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
				// The value is read as 64 bits and narrowed to int, so a stored number outside the
				// int range would wrap.
				_tmpOrderNumber = (int) (_stmt.getLong(9));
				_result.add(new ForecastPointEntityV2(_tmpId, _tmpForecastPointType, _tmpAreaID, _tmpPrefectureID, _tmpMunicipalityID, _tmpLeisureFacilityID, _tmpForecastPointName, _tmpAmedasID, _tmpAmedasName, _tmpOrderNumber));
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	/**
	 * Same SQL and row mapping as findAllQuery, kept as the separate block that FlowUtil reruns
	 * after each change to the table. An edit to one mapping does not reach the other.
	 */
	private static List<ForecastPointEntityV2> findAllAsFlowQuery(final SQLiteConnection _connection) {
		final String _sql = "select `forecast_point_v2`.`id` AS `id`, `forecast_point_v2`.`forecastPointType` AS `forecastPointType`, `forecast_point_v2`.`areaID` AS `areaID`, `forecast_point_v2`.`prefectureID` AS `prefectureID`, `forecast_point_v2`.`municipalityID` AS `municipalityID`, `forecast_point_v2`.`leisureFacilityID` AS `leisureFacilityID`, `forecast_point_v2`.`forecastPointName` AS `forecastPointName`, `forecast_point_v2`.`amedasID` AS `amedasID`, `forecast_point_v2`.`amedasName` AS `amedasName`, `forecast_point_v2`.`orderNumber` AS `orderNumber` from `forecast_point_v2` order by orderNumber asc ";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			final List<ForecastPointEntityV2> _result = new ArrayList<ForecastPointEntityV2>();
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
				_result.add(new ForecastPointEntityV2(_tmpId, _tmpForecastPointType, _tmpAreaID, _tmpPrefectureID, _tmpMunicipalityID, _tmpLeisureFacilityID, _tmpForecastPointName, _tmpAmedasID, _tmpAmedasName, _tmpOrderNumber));
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	/**
	 * The SQL arrives with its placeholder count already fixed by findByForecastPointType. Each
	 * Integer is bound as a long in list order. A null element becomes SQL NULL, which matches no
	 * row under IN.
	 */
	private static List<ForecastPointEntityV2> findByForecastPointTypeQuery(final String _sql,
			final List<Integer> forecastPointTypes, final SQLiteConnection _connection) {
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			int _argIndex = 1;
			for (Integer _item : forecastPointTypes) {
				if (_item == null) {
					_stmt.bindNull(_argIndex);
				} else {
					_stmt.bindLong(_argIndex, _item);
				}
				_argIndex++;
			}
			// Because the query selects *, column positions are looked up by name once, before the
			// loop. getColumnIndexOrThrow throws when a named column is absent, so a schema
			// mismatch fails instead of reading the wrong column.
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
			// An empty list is returned when no type matches.
			final List<ForecastPointEntityV2> _result = new ArrayList<ForecastPointEntityV2>();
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
				_result.add(new ForecastPointEntityV2(_tmpId, _tmpForecastPointType, _tmpAreaID, _tmpPrefectureID, _tmpMunicipalityID, _tmpLeisureFacilityID, _tmpForecastPointName, _tmpAmedasID, _tmpAmedasName, _tmpOrderNumber));
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	/**
	 * Reads at most one row. If step finds a row it is mapped; otherwise the result is null. Any
	 * further rows with the same id are never stepped to.
	 */
	private static ForecastPointEntityV2 findByIdQuery(final String id,
			final SQLiteConnection _connection) {
		final String _sql = "select * from `forecast_point_v2` where id = ?";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			int _argIndex = 1;
			if (id == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindText(_argIndex, id);
			}
			// Column indices are resolved by name because select * does not fix the column order
			// in the SQL text.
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
			final ForecastPointEntityV2 _result;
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
				_result = new ForecastPointEntityV2(_tmpId, _tmpForecastPointType, _tmpAreaID, _tmpPrefectureID, _tmpMunicipalityID, _tmpLeisureFacilityID, _tmpForecastPointName, _tmpAmedasID, _tmpAmedasName, _tmpOrderNumber);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	/**
	 * A null facility id binds NULL, and leisureFacilityID = NULL matches nothing. Rows whose
	 * facility id is NULL therefore cannot be fetched this way; the call returns an empty list.
	 */
	private static List<ForecastPointEntityV2> findByLeisureFacilityIdQuery(
			final String leisureFacilityId, final SQLiteConnection _connection) {
		final String _sql = "select * from `forecast_point_v2` where leisureFacilityID = ?";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			int _argIndex = 1;
			if (leisureFacilityId == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindText(_argIndex, leisureFacilityId);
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
			final List<ForecastPointEntityV2> _result = new ArrayList<ForecastPointEntityV2>();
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
				_result.add(new ForecastPointEntityV2(_tmpId, _tmpForecastPointType, _tmpAreaID, _tmpPrefectureID, _tmpMunicipalityID, _tmpLeisureFacilityID, _tmpForecastPointName, _tmpAmedasID, _tmpAmedasName, _tmpOrderNumber));
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	/**
	 * Same lookup-by-name mapping as the facility query, filtered on municipalityID. A null
	 * argument again yields an empty list.
	 */
	private static List<ForecastPointEntityV2> findByMunicipalityIdQuery(
			final String municipalityId, final SQLiteConnection _connection) {
		final String _sql = "select * from `forecast_point_v2` where municipalityID = ?";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			int _argIndex = 1;
			if (municipalityId == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindText(_argIndex, municipalityId);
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
			final List<ForecastPointEntityV2> _result = new ArrayList<ForecastPointEntityV2>();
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
				_result.add(new ForecastPointEntityV2(_tmpId, _tmpForecastPointType, _tmpAreaID, _tmpPrefectureID, _tmpMunicipalityID, _tmpLeisureFacilityID, _tmpForecastPointName, _tmpAmedasID, _tmpAmedasName, _tmpOrderNumber));
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	/**
	 * MAX over an empty table still returns one row, holding NULL, and the isNull check turns that
	 * into a null result. With order numbers 0, 1 and 4 the result is 4. The outer else covers a
	 * step that returns no row at all. The surrounding whitespace in the SQL text has no effect.
	 */
	private static Integer getMaxOrderNumberQuery(final SQLiteConnection _connection) {
		final String _sql = "\n"
				+ "		SELECT MAX(orderNumber) FROM forecast_point_v2\n"
				+ "	";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			final Integer _result;
			if (_stmt.step()) {
				if (_stmt.isNull(0)) {
					_result = null;
				} else {
					_result = (int) (_stmt.getLong(0));
				}
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	/**
	 * COUNT(*) returns one non-null row even when nothing matches, so a type with no rows gives 0
	 * rather than null. For example, three rows of the requested type give 3.
	 */
	private static Integer countByForecastPointTypeQuery(final String forecastPointType,
			final SQLiteConnection _connection) {
		final String _sql = "\n"
				+ "        SELECT COUNT(*) FROM forecast_point_v2\n"
				+ "        WHERE forecastPointType = ?\n"
				+ "    ";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			int _argIndex = 1;
			// A null type binds NULL, and forecastPointType = NULL is never true, so the count is
			// 0.
			if (forecastPointType == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindText(_argIndex, forecastPointType);
			}
			final Integer _result;
			if (_stmt.step()) {
				if (_stmt.isNull(0)) {
					_result = null;
				} else {
					_result = (int) (_stmt.getLong(0));
				}
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_stmt.close();
		}
	}

	/**
	 * Binds the ten new values to positions 1 to 10 in SET order, then binds forecastPointType
	 * again at position 11 for the WHERE clause. The type used to pick rows is therefore also the
	 * type written back. Every row of that type receives the same id, names and orderNumber. This
	 * is a plain UPDATE without OR REPLACE, so a constraint conflict aborts the statement instead
	 * of replacing a row.
	 */
	private static Unit updateByForecastPointTypeQuery(final String id,
			final String forecastPointType, final String areaID, final String prefectureID,
			final String municipalityID, final String leisureFacilityID,
			final String forecastPointName, final String amedasID, final String amedasName,
			final int orderNumber, final SQLiteConnection _connection) {
		final String _sql = "\n"
				+ "		UPDATE `forecast_point_v2`\n"
				+ "		SET\n"
				+ "			id = ?,\n"
				+ "			forecastPointType = ?,\n"
				+ "			areaID = ?,\n"
				+ "			prefectureID = ?,\n"
				+ "			municipalityID = ?,\n"
				+ "			leisureFacilityID = ?,\n"
				+ "			forecastPointName = ?,\n"
				+ "			amedasID = ?,\n"
				+ "			amedasName = ?,\n"
				+ "			orderNumber = ?\n"
				+ "		WHERE forecastPointType = ?\n"
				+ "	";
		final SQLiteStatement _stmt = _connection.prepare(_sql);
		try {
			int _argIndex = 1;
			if (id == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindText(_argIndex, id);
			}
			// Setting _argIndex explicitly before each bind ties each position to its SET entry.
			// Inserting a new column means renumbering every later assignment.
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
			// orderNumber is an int parameter, so it is always bound as a number and never as
			// NULL.
			_argIndex = 10;
			_stmt.bindLong(_argIndex, orderNumber);
			// The WHERE value reuses the forecastPointType argument, not a separate old type. This
			// method cannot move rows from one type to another.
			_argIndex = 11;
			if (forecastPointType == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindText(_argIndex, forecastPointType);
			}
			// A single step runs the UPDATE. No changed-row count is read, so the caller gets Unit
			// whether zero, one or many rows matched.
			_stmt.step();
			return Unit.INSTANCE;
		} finally {
			_stmt.close();
		}
	}
}
