/*
 * Keeps one settings row per article list widget in the article_list_widget table. Each operation
 * runs its SQL through DBUtil.performSuspending on the shared RoomDatabase and completes through
 * the caller's Continuation. Saves go through one insert adapter built in the constructor. find
 * maps a matching row back into an ArticleListWidgetEntity, or returns null.
 */
package jwa.or.jp.valnoria.data.db.room.widget.article;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ArticleListWidgetDao_Impl implements ArticleListWidgetDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by every upsert; it pairs the INSERT OR REPLACE text with the
   * binding of an entity's three fields.
   */
  private final EntityInsertAdapter<ArticleListWidgetEntity> __insertAdapterOfArticleListWidgetEntity;


  public ArticleListWidgetDao_Impl(RoomDatabase __db) {
    this.__db = __db;

    this.__insertAdapterOfArticleListWidgetEntity = new EntityInsertAdapter<ArticleListWidgetEntity>() {
      @Override
      public void bind(SQLiteStatement statement, ArticleListWidgetEntity entity) {
        // Placeholders are 1-based and follow createQuery's column order: appWidgetId,
        // municipalityID, isUseCurrentLocation.
        statement.bindLong(1, entity.getAppWidgetId());
        // A missing municipality is written as SQL NULL rather than as text, so find can return
        // null for it.
        if (entity.getMunicipalityID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMunicipalityID());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp2 = entity.isUseCurrentLocation() ? 1 : 0;
        statement.bindLong(3, _tmp2);
      }

      @Override
      public String createQuery() {
        // OR REPLACE turns this into an upsert: a row that clashes on the table's primary or
        // unique key is removed before the new one is written, so saving twice under one key
        // leaves one row.
        return "INSERT OR REPLACE INTO `article_list_widget` (`appWidgetId`,`municipalityID`,`isUseCurrentLocation`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public Object upsert(final ArticleListWidgetEntity entity,
      final Continuation<? super Unit> $completion) {
    // Writes run with the read-only flag off and inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      upsertRow(entity, _connection);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object find(final int appWidgetId,
      final Continuation<? super ArticleListWidgetEntity> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final String _sql = "select * from `article_list_widget` where appWidgetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
        // Columns are located by name in the result, so the mapping does not depend on the table's
        // column order; a missing column throws.
        final int _columnIndexOfAppWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appWidgetId");
        final int _columnIndexOfMunicipalityID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "municipalityID");
        final int _columnIndexOfIsUseCurrentLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUseCurrentLocation");
        final ArticleListWidgetEntity _result;
        // step() returns false when no row has this appWidgetId, which yields null; only the first
        // returned row is read.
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
          // Any nonzero stored value reads as true, matching the 1 or 0 written by the adapter.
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

  @Override
  public Object delete(final int appWidgetId, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "delete from `article_list_widget` where appWidgetId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, appWidgetId);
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

  /**
   * No converter classes are listed because every column maps straight to an int, a String or a
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Unit upsertRow(final ArticleListWidgetEntity entity, final SQLiteConnection _connection) {
    __insertAdapterOfArticleListWidgetEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }
}
