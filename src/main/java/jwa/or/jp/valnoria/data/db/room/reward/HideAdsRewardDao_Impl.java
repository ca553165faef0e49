/*
 * Implements the reward DAO on the hide_ads_reward table, where the reads and the delete all
 * target the row whose _id is 0. Writes go through one insert adapter whose INSERT OR REPLACE
 * overwrites any row that clashes on a key. The suspend methods run their SQL through
 * DBUtil.performSuspending with the Continuation they are given. findAsFlow returns a Flow that
 * reruns the same select whenever hide_ads_reward changes, so its collectors see each upsert or
 * delete.
 */
package jwa.or.jp.valnoria.data.db.room.reward;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class HideAdsRewardDao_Impl implements HideAdsRewardDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every upsert.
   */
  private final EntityInsertAdapter<HideAdsRewardEntity> __insertAdapterOfHideAdsRewardEntity;

  public HideAdsRewardDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHideAdsRewardEntity = new EntityInsertAdapter<HideAdsRewardEntity>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final HideAdsRewardEntity entity) {
        // Positions 1 to 3 follow the column list count, lastUpdate, _id of the INSERT, so
        // changing one side alone would put values into the wrong columns.
        statement.bindLong(1, entity.getCount());
        statement.bindLong(2, entity.getLastUpdate());
        statement.bindLong(3, entity.get_id());
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `hide_ads_reward` (`count`,`lastUpdate`,`_id`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public Object upsert(final HideAdsRewardEntity hideAdsRewardEntity,
      final Continuation<? super Unit> $completion) {
    // The flags false, true ask for a writable connection inside a transaction, and the Unit
    // result completes the continuation.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfHideAdsRewardEntity.insert(_connection, hideAdsRewardEntity);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Integer> $completion) {
    // The delete always targets _id 0, whatever _id was upserted, and getTotalChangedRows reports
    // how many rows it removed, 0 when none matched.
    final String _sql = "DELETE FROM hide_ads_reward WHERE _id = 0";
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object find(final Continuation<? super HideAdsRewardEntity> $completion) {
    final String _sql = "SELECT `hide_ads_reward`.`count` AS `count`, `hide_ads_reward`.`lastUpdate` AS `lastUpdate`, `hide_ads_reward`.`_id` AS `_id` FROM `hide_ads_reward` WHERE _id = 0";
    // Read-only and outside a transaction. The column indexes are fixed at 0 to 2 because the
    // select names its columns in that order. If no row has _id 0 the result is null, which is the
    // case before the first upsert or after delete.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCount = 0;
        final int _columnIndexOfLastUpdate = 1;
        final int _columnIndexOfId = 2;
        final HideAdsRewardEntity _result;
        if (_stmt.step()) {
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          // _id is not a constructor argument, so it is set afterwards from column 2.
          _result = new HideAdsRewardEntity(_tmpCount,_tmpLastUpdate);
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfId));
          _result.set_id(_tmp);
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
  public Flow<HideAdsRewardEntity> findAsFlow() {
    final String _sql = "SELECT `hide_ads_reward`.`count` AS `count`, `hide_ads_reward`.`lastUpdate` AS `lastUpdate`, `hide_ads_reward`.`_id` AS `_id` FROM `hide_ads_reward` WHERE _id = 0";
    // The table array is what the flow watches: each change to hide_ads_reward reruns this block
    // and emits the new result, including null after a delete.
    return FlowUtil.createFlow(__db, false, new String[] {"hide_ads_reward"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCount = 0;
        final int _columnIndexOfLastUpdate = 1;
        final int _columnIndexOfId = 2;
        final HideAdsRewardEntity _result;
        if (_stmt.step()) {
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(_columnIndexOfCount));
          final long _tmpLastUpdate;
          _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate);
          _result = new HideAdsRewardEntity(_tmpCount,_tmpLastUpdate);
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfId));
          _result.set_id(_tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list because these columns need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
