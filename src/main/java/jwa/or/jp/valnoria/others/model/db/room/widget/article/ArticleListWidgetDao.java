/*
 * Declares suspending operations for the `article_list_widget` table, keyed by appWidgetId: a
 * lookup, an insert-or-replace, and deletion of one row or of all rows.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.article;

import androidx.room.Dao;

import kotlin.Metadata;

@Dao
@Metadata
public abstract interface ArticleListWidgetDao {
    
    /**
     * Resumes with the row for that widget, or null when none exists.
     */
    @androidx.room.Query(value = "select * from `article_list_widget` where appWidgetId = :appWidgetId")
    @annotations3.Nullable()
    public abstract java.lang.Object find(int appWidgetId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetEntity> continuation);
    
    /**
     * REPLACE means that saving an entity which conflicts with a stored row overwrites that row.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    @annotations3.Nullable()
    public abstract java.lang.Object upsert(@org.jetbrains.annotations.NotNull()
    jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetEntity item, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    
    /**
     * Unlike the app_widget DAO, deletion here is by id only; there is no entity-based delete.
     */
    @androidx.room.Query(value = "delete from `article_list_widget` where appWidgetId = :appWidgetId")
    @annotations3.Nullable()
    public abstract java.lang.Object delete(int appWidgetId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    
    @androidx.room.Query(value = "delete from `article_list_widget`")
    @annotations3.Nullable()
    public abstract java.lang.Object deleteAll(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
