/*
 * Implements tab position access on a RoomDatabase. Writes go through an upsert adapter that tries
 * an INSERT and, when the id conflicts, falls back to an UPDATE keyed on id. Both reads run the
 * same single-row SELECT for id 1 and map columns 0 and 1 into a TabPositionEntity. The suspending
 * methods hand their work and the caller's Continuation to DBUtil.performSuspending, so they
 * return either the result or the coroutine suspension marker. findAsFlow instead wraps the query
 * in a Flow that reruns when tab_position changes.
 */
package jwa.or.jp.valnoria.others.model.db.room.tabposition;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("deprecation")
public final class TabPositionDao_Impl implements TabPositionDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<TabPositionEntity> __upsertAdapterOfTabPositionEntity;

  public TabPositionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert half binds id, then tabPosition, in column order. The update half below binds id
    // a second time as the WHERE key, so an existing row is overwritten in place.
    this.__upsertAdapterOfTabPositionEntity = new EntityUpsertAdapter<TabPositionEntity>(new EntityInsertAdapter<TabPositionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TabPositionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTabPosition());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `tab_position` (`id`,`tabPosition`) VALUES (?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<TabPositionEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final TabPositionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTabPosition());
        statement.bindLong(3, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `tab_position` SET `id` = ?,`tabPosition` = ? WHERE `id` = ?";
      }
    });
  }

  @Override
  @NonNull
  public Object upsert(@NonNull final TabPositionEntity entity,
      @NonNull final Continuation<? super Unit> $completion) {
    // Rejects a null entity before any database work is scheduled, since the NonNull annotation
    // alone does not stop Java callers.
    if (entity == null) throw new NullPointerException();
    // The flags request a writable connection inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfTabPositionEntity.upsert(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  @NonNull
  public Object find(@NonNull final Continuation<? super TabPositionEntity> $completion) {
    final String _sql = "SELECT `tab_position`.`id` AS `id`, `tab_position`.`tabPosition` AS `tabPosition` FROM tab_position WHERE id = 1";
    // Uses a read-only connection with no transaction. The statement is closed in finally even
    // when mapping throws.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfTabPosition = 1;
        final TabPositionEntity _result;
        // One step is enough because id is matched exactly. While row 1 does not exist the result
        // is null, so callers must handle a missing position.
        if (_stmt.step()) {
          final int _tmpId;
          // SQLite integers come back as long and are narrowed to int, which drops high bits for
          // values outside int range.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpTabPosition;
          _tmpTabPosition = (int) (_stmt.getLong(_columnIndexOfTabPosition));
          _result = new TabPositionEntity(_tmpId,_tmpTabPosition);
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
  public Flow<TabPositionEntity> findAsFlow() {
    final String _sql = "SELECT `tab_position`.`id` AS `id`, `tab_position`.`tabPosition` AS `tabPosition` FROM tab_position WHERE id = 1";
    // Naming tab_position makes the Flow rerun this query whenever that table is invalidated, for
    // example after upsert. It emits null while no row exists.
    return FlowUtil.createFlow(__db, false, new String[] {"tab_position"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfTabPosition = 1;
        final TabPositionEntity _result;
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final int _tmpTabPosition;
          _tmpTabPosition = (int) (_stmt.getLong(_columnIndexOfTabPosition));
          _result = new TabPositionEntity(_tmpId,_tmpTabPosition);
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
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
