/*
 * Implements TabPositionDao over a RoomDatabase, and both reads always target the tab_position row
 * whose id is 1. Writes go through an upsert adapter built once in the constructor, which pairs an
 * INSERT with an UPDATE keyed by id. find runs the query once inside a suspending call, while
 * findAsFlow reruns the same query each time Room reports the tab_position table as changed. Both
 * reads map columns 0 and 1 to id and tabPosition, and yield null when no such row exists.
 */
package jwa.or.jp.valnoria.data.db.room.tabposition;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class TabPositionDao_Impl implements TabPositionDao {
  private final RoomDatabase __db;

  private final EntityUpsertAdapter<TabPositionEntity> __upsertAdapterOfTabPositionEntity;

  public TabPositionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The upsert adapter tries the insert first. When the insert fails on a uniqueness conflict,
    // it runs the update with the same entity instead.
    this.__upsertAdapterOfTabPositionEntity = new EntityUpsertAdapter<TabPositionEntity>(new EntityInsertAdapter<TabPositionEntity>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final TabPositionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTabPosition());
      }

      @Override
      protected String createQuery() {
        return "INSERT INTO `tab_position` (`id`,`tabPosition`) VALUES (?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<TabPositionEntity>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final TabPositionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTabPosition());
        // The third parameter is the WHERE id, so the row is matched by the entity's own id and
        // keeps it.
        statement.bindLong(3, entity.getId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE `tab_position` SET `id` = ?,`tabPosition` = ? WHERE `id` = ?";
      }
    });
  }

  @Override
  public Object find(final Continuation<? super TabPositionEntity> p1) {
    // These arguments request a read-only connection and do not wrap the work in a transaction.
    return DBUtil.performSuspending(__db, true, false, (connection) -> {
      final SQLiteStatement statement = connection.prepare("SELECT `tab_position`.`id` AS `id`, `tab_position`.`tabPosition` AS `tabPosition` FROM tab_position WHERE id = 1");
      TabPositionEntity entity;
      try {
        if (statement.step()) {
          final int id = (int) statement.getLong(0);
          final int tabPosition = (int) statement.getLong(1);
          entity = new TabPositionEntity(id, tabPosition);
        } else {
          entity = null;
        }
      } finally {
        statement.close();
      }
      return entity;
    },
        p1);
  }

  @Override
  public Flow<TabPositionEntity> findAsFlow() {
    // This is not run in a transaction. The table list tells Room which invalidations trigger a
    // fresh query and a new emission.
    return FlowUtil.createFlow(__db, false, new String[] {"tab_position"}, (connection) -> {
      final SQLiteStatement statement = connection.prepare("SELECT `tab_position`.`id` AS `id`, `tab_position`.`tabPosition` AS `tabPosition` FROM tab_position WHERE id = 1");
      TabPositionEntity entity;
      try {
        if (statement.step()) {
          final int id = (int) statement.getLong(0);
          final int tabPosition = (int) statement.getLong(1);
          entity = new TabPositionEntity(id, tabPosition);
        } else {
          entity = null;
        }
      } finally {
        statement.close();
      }
      return entity;
    });
  }

  @Override
  public Object upsert(final TabPositionEntity tabPosition,
      final Continuation<? super Unit> p1) {
    // Uses a write connection inside a transaction, so the insert attempt and any fallback update
    // commit together.
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      __upsertAdapterOfTabPositionEntity.upsert(connection, tabPosition);
      return Unit.INSTANCE;
    },
        p1);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
