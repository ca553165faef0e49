/*
 * Declares the coroutine-style data access operations for the `app_widget` table, keyed by
 * appWidgetId. Each method takes a Continuation and returns an Object, so the caller resumes with
 * the result instead of receiving it directly. Room supplies the implementation from the
 * annotations.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget;

import androidx.room.Dao;

import kotlin.Metadata;

@Dao
@Metadata
public abstract interface AppWidgetDao {
    
    /**
     * Resumes with the matching row, or null when no row has that appWidgetId.
     */
    @androidx.room.Query(value = "SELECT * FROM `app_widget` WHERE appWidgetId = :appWidgetId")
    @annotations3.Nullable()
    public abstract java.lang.Object find(int appWidgetId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetEntity> continuation);
    
    /**
     * REPLACE conflict handling makes this an insert-or-overwrite on a conflicting row.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    @annotations3.Nullable()
    public abstract java.lang.Object upsert(@org.jetbrains.annotations.NotNull()
    jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetEntity item, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    
    @androidx.room.Delete()
    @annotations3.Nullable()
    public abstract java.lang.Object delete(@org.jetbrains.annotations.NotNull()
    jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetEntity itemList, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    
    @androidx.room.Query(value = "delete from `app_widget`")
    @annotations3.Nullable()
    public abstract java.lang.Object deleteAll(@org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
    
    /**
     * Removes a row by id alone, so the caller needs no entity; deleting an absent id affects
     * nothing.
     */
    @androidx.room.Query(value = "delete from `app_widget` where appWidgetId = :appWidgetId")
    @annotations3.Nullable()
    public abstract java.lang.Object delete(int appWidgetId, @org.jetbrains.annotations.NotNull()
    kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
