/*
 * Implements the article_list_widget data access over a RoomDatabase, wrapping each operation in
 * DBUtil.performSuspending so callers suspend until it completes. Saving uses one insert adapter,
 * built in the constructor, that binds an entity to an INSERT OR REPLACE statement. Delete,
 * deleteAll and find each prepare, bind, step and close their own statement. The boolean location
 * flag is stored as an integer and converted on both write and read, and a null municipalityID is
 * kept as SQL NULL in both directions.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.article;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleListWidgetDao_Impl implements ArticleListWidgetDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ArticleListWidgetEntity> __insertAdapterOfArticleListWidgetEntity;

  public ArticleListWidgetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfArticleListWidgetEntity = new EntityInsertAdapter<ArticleListWidgetEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ArticleListWidgetEntity entity) {
        statement.bindLong(1, entity.getAppWidgetId());
        // A null municipality id is bound as SQL NULL, which matches the null check on read in
        // find.
        if (entity.getMunicipalityID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMunicipalityID());
        }
        // The flag is stored as 1 for true and 0 for false.
        final int _tmp = entity.isUseCurrentLocation() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `article_list_widget` (`appWidgetId`,`municipalityID`,`isUseCurrentLocation`) VALUES (?,?,?)";
      }
    };
  }

  // No external converters are needed, because every column here maps to an int, a String or a
  // boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final ArticleListWidgetEntity item,
      final Continuation<? super Unit> $completion) {
    if (item == null) throw new NullPointerException();
    // Runs as a write inside a transaction, like the other write methods here.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfArticleListWidgetEntity.insert(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object delete(final int widgetID, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `article_list_widget` where appWidgetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, widgetID);
        // Stepping once runs the delete; a missing id simply removes nothing.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `article_list_widget`";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object find(final int widgetID,
      final Continuation<? super ArticleListWidgetEntity> $completion) {
    final String _sql = "select * from `article_list_widget` where appWidgetId = ?";
    // The flags mark this as a read-only call that runs without a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, widgetID);
        // Columns are found by name, so a table that lacks one throws instead of reading another
        // column.
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfIsUseCurrentLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseCurrentLocation");
        final ArticleListWidgetEntity _result;
        // Only the first matching row is read; with no match, the call resumes with null.
        if (_stmt.step()) {
          final int _tmpAppWidgetId;
          _tmpAppWidgetId = (int) (_stmt.getLong(_columnIndexOfAppWidgetId));
          final String _tmpMunicipalityID;
          if (_stmt.isNull(_columnIndexOfMunicipalityID)) {
            _tmpMunicipalityID = null;
          } else {
            _tmpMunicipalityID = _stmt.getText(_columnIndexOfMunicipalityID);
          }
          final boolean _tmpIsUseCurrentLocation;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsUseCurrentLocation));
          // Any nonzero stored value reads as true, so a stored 2 still gives true; only 0 gives
          // false.
          _tmpIsUseCurrentLocation = _tmp != 0;
          _result = new ArticleListWidgetEntity(_tmpAppWidgetId,_tmpMunicipalityID,_tmpIsUseCurrentLocation);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}
