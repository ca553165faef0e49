/*
 * Room implementation of BackgroundModeDao that runs each query on a connection taken from the
 * given RoomDatabase. Writes turn an entity into the id and backgroundMode columns through one
 * shared insert adapter, and reads rebuild entities from those same two columns. Suspending
 * methods go through DBUtil.performSuspending, with reads flagged read-only and writes run inside
 * a transaction, while findAsFlow re-runs its query whenever background_mode changes. Mode text is
 * written with CommonTypeConverter but read with BackgroundModeConverter, so both must agree on
 * the string form for a stored mode to read back as the same constant.
 */
package jwa.or.jp.valnoria.others.model.db.room.backgroundmode;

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

public final class BackgroundModeDao_Impl implements BackgroundModeDao {
    /**
     * Used only on the write path, in bind, to turn the enum into the text stored in column 2.
     */
    private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();
    /**
     * Used only on the read paths to turn stored text, or null, back into a BackgroundMode.
     */
    private final BackgroundModeConverter __backgroundModeConverter = new BackgroundModeConverter();
    private final RoomDatabase __db;
    /**
     * Created once per DAO and reused by every upsert; it prepares the INSERT OR REPLACE statement
     * and fills it through bind.
     */
    private final EntityInsertAdapter<BackgroundModeEntity> __insertAdapterOfBackgroundModeEntity;

    public BackgroundModeDao_Impl(@NonNull RoomDatabase db) {
        this.__db = db;
        this.__insertAdapterOfBackgroundModeEntity = new EntityInsertAdapter<BackgroundModeEntity>() {
            @Override
            protected void bind(@NonNull SQLiteStatement statement, @NonNull BackgroundModeEntity entity) {
                // Placeholders are 1-based: index 1 is id and 2 is backgroundMode, matching the
                // column order in createQuery.
                statement.bindLong(1, (long) entity.getId());
                String fromEnum = BackgroundModeDao_Impl.this.__commonTypeConverter.fromEnum(entity.getBackgroundMode());
                // A null string from the converter is bound as SQL NULL rather than as text.
                boolean shouldBeNull = fromEnum == null;
                if (shouldBeNull) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, fromEnum);
                }
            }

            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `background_mode` (`id`,`backgroundMode`) VALUES (?,?)";
            }
        };
    }
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(Continuation<? super Integer> continuation) {
        // The flags are read-only false and in-transaction true, so the delete runs in a write
        // transaction.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            String _sql = "DELETE From background_mode Where id = 1";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                // The Integer result is the count of rows changed by the DELETE just stepped, 0
                // when no id-1 row existed.
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                // Closing in finally releases the statement even when step throws.
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            String _sql = "DELETE FROM background_mode";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                // Count of removed rows, for example 3 if the table held three rows, 0 when it was
                // already empty.
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object find(Continuation<? super BackgroundModeEntity> continuation) {
        final String _sql = "Select `background_mode`.`id` AS `id`, `background_mode`.`backgroundMode` AS `backgroundMode` From background_mode Where id = 1";
        // Read-only and without a transaction, since this only selects.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Indices follow the aliased SELECT order, id first, so reordering the SELECT
                // columns means changing these.
                final int _columnIndexOfId = 0;
                final int _columnIndexOfBackgroundMode = 1;
                final BackgroundModeEntity _result;
                if (_stmt.step()) {
                    final int _tmpId;
                    // The id is read as a long and narrowed to int to match the entity
                    // constructor.
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final BackgroundMode _tmpBackgroundMode;
                    final String _tmp;
                    // A NULL column is passed on as null, leaving the converter to decide what
                    // mode, if any, it becomes.
                    if (_stmt.isNull(_columnIndexOfBackgroundMode)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBackgroundMode);
                    }
                    _tmpBackgroundMode = __backgroundModeConverter.fromString(_tmp);
                    _result = new BackgroundModeEntity(_tmpId,_tmpBackgroundMode);
                } else {
                    // With no id-1 row the result is null rather than an exception.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object findAll(Continuation<? super List<BackgroundModeEntity>> continuation) {
        final String _sql = "Select `background_mode`.`id` AS `id`, `background_mode`.`backgroundMode` AS `backgroundMode` From background_mode";
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = 0;
                final int _columnIndexOfBackgroundMode = 1;
                // Starts empty, so an empty table yields an empty list, never null.
                final List<BackgroundModeEntity> _result = new ArrayList<BackgroundModeEntity>();
                while (_stmt.step()) {
                    final BackgroundModeEntity _item;
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final BackgroundMode _tmpBackgroundMode;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBackgroundMode)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBackgroundMode);
                    }
                    _tmpBackgroundMode = __backgroundModeConverter.fromString(_tmp);
                    _item = new BackgroundModeEntity(_tmpId,_tmpBackgroundMode);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Flow<BackgroundModeEntity> findAsFlow() {
        final String _sql = "Select `background_mode`.`id` AS `id`, `background_mode`.`backgroundMode` AS `backgroundMode` From background_mode Where id = 1";
        // The table-name array tells Room whose changes re-run this query; each change emits a
        // fresh result.
        return FlowUtil.createFlow(__db, false, new String[]{"background_mode"}, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = 0;
                final int _columnIndexOfBackgroundMode = 1;
                final BackgroundModeEntity _result;
                if (_stmt.step()) {
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final BackgroundMode _tmpBackgroundMode;
                    final String _tmp;
                    if (_stmt.isNull(_columnIndexOfBackgroundMode)) {
                        _tmp = null;
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfBackgroundMode);
                    }
                    _tmpBackgroundMode = __backgroundModeConverter.fromString(_tmp);
                    _result = new BackgroundModeEntity(_tmpId,_tmpBackgroundMode);
                } else {
                    // With no id-1 row the flow emits null.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Object upsert(BackgroundModeEntity backgroundModeEntity,
            Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Runs the adapter's INSERT OR REPLACE inside the write transaction that
            // performSuspending opened; Unit is returned because the caller gets no value.
            __insertAdapterOfBackgroundModeEntity.insert(_connection, backgroundModeEntity);
            return Unit.INSTANCE;
        }, continuation);
    }
}
