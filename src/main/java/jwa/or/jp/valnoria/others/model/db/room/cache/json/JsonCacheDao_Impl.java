/*
 * Implements JsonCacheDao on Room's SQLiteConnection API. find and findAsFlow share readOne, which
 * binds the key, steps once and maps the four columns to an entity or null. delete, deleteAll and
 * upsert run through DBUtil.performSuspending on a writable connection inside a transaction. The
 * upsert adapter pairs an INSERT with an UPDATE keyed on cacheKey, and bindEntity fills both of
 * them, so the column order 1 to 4 must match in both statements.
 */
package jwa.or.jp.valnoria.others.model.db.room.cache.json;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.others.model.db.room.CommonTypeConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * JsonCacheDao in the form Room 2.7 generates: reads run outside a transaction, writes inside one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JsonCacheDao_Impl implements JsonCacheDao {
  // The columns are listed explicitly because readOne reads them by index 0 to 3, and reordering
  // this list would shift every getter.
  private static final String FIND_SQL = "SELECT `cacheKey`, `cacheType`, `json`, `lastUpdate` FROM json_cache WHERE cacheKey = ?";

  private final RoomDatabase __db;

  // This converter reads cacheType back from text, while writing uses
  // CommonTypeConverter.fromEnum. The two must stay inverse for a cacheType to round-trip.
  private final JsonCacheTypeConverter __jsonCacheTypeConverter = new JsonCacheTypeConverter();

  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  private final EntityUpsertAdapter<JsonCacheEntity> __upsertAdapterOfJsonCacheEntity;

  public JsonCacheDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // EntityUpsertAdapter tries the INSERT first and runs the UPDATE when the insert hits a unique
    // conflict on cacheKey.
    this.__upsertAdapterOfJsonCacheEntity = new EntityUpsertAdapter<JsonCacheEntity>(new EntityInsertAdapter<JsonCacheEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final JsonCacheEntity entity) {
        bindEntity(statement, entity);
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `json_cache` (`cacheKey`,`cacheType`,`json`,`lastUpdate`) VALUES (?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<JsonCacheEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final JsonCacheEntity entity) {
        bindEntity(statement, entity);
        // Index 5 fills the trailing WHERE cacheKey = ? after the four SET values, so the update
        // targets the row with the entity's own key.
        statement.bindText(5, entity.getCacheKey());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `json_cache` SET `cacheKey` = ?,`cacheType` = ?,`json` = ?,`lastUpdate` = ? WHERE `cacheKey` = ?";
      }
    });
  }

  private void bindEntity(@NonNull final SQLiteStatement statement, @NonNull final JsonCacheEntity entity) {
    statement.bindText(1, entity.getCacheKey());
    statement.bindText(2, __commonTypeConverter.fromEnum(entity.getCacheType()));
    statement.bindText(3, entity.getJson());
    statement.bindLong(4, entity.getLastUpdate());
  }

  private JsonCacheEntity readOne(@NonNull final SQLiteConnection _connection, final String cacheKey) {
    final SQLiteStatement _stmt = _connection.prepare(FIND_SQL);
    try {
      _stmt.bindText(1, cacheKey);
      // step returns false when no row matches, for example an unknown key, so the caller gets
      // null instead of an exception.
      if (!_stmt.step()) {
        return null;
      }
      return new JsonCacheEntity(_stmt.getText(0), __jsonCacheTypeConverter.fromString(_stmt.getText(1)),
          _stmt.getText(2), _stmt.getLong(3));
    } finally {
      // Closing in finally releases the statement even when binding or mapping throws.
      _stmt.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object find(final String cacheKey, @NonNull final Continuation<? super JsonCacheEntity> $completion) {
    // true and false mean a read-only connection with no transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> readOne(_connection, cacheKey), $completion);
  }

  @Override
  @NonNull
  public Flow<JsonCacheEntity> findAsFlow(final String cacheKey) {
    // The flow re-runs readOne whenever the listed json_cache table changes, so a write to any key
    // causes a fresh read for this one.
    return FlowUtil.createFlow(__db, false, new String[] {"json_cache"}, (_connection) -> readOne(_connection, cacheKey));
  }

  @Override
  public Object delete(final String cacheKey, @NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM json_cache WHERE cacheKey = ?");
      try {
        _stmt.bindText(1, cacheKey);
        _stmt.step();
        // The count is the rows that this delete removed, for example 0 when the key has no row.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(@NonNull final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM json_cache");
      try {
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object upsert(final JsonCacheEntity entity, @NonNull final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfJsonCacheEntity.upsert(_connection, entity);
      // The block must return a value, so Unit stands in for the void upsert.
      return Unit.INSTANCE;
    }, $completion);
  }
}
