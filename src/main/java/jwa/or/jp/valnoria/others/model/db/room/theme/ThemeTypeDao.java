/*
 * Declares access to the theme_type table: a suspending insert-or-replace write, reads of every
 * row or of just the row with id 1 (once or as a Flow), and deletes of all rows or of row 1.
 */
package jwa.or.jp.valnoria.others.model.db.room.theme;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ThemeTypeDao {
    /**
     * REPLACE makes this insert act as an upsert: when the entity's id already exists, the old row
     * is removed and the new one is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NonNull
    Object upsert(@NonNull ThemeTypeEntity entity, @NonNull Continuation<? super Unit> $completion);

    @Query("Select * From theme_type")
    @NonNull
    Object findAll(@NonNull Continuation<? super List<ThemeTypeEntity>> $completion);

    @Query("Select * From theme_type Where id = 1")
    Object find(@NonNull Continuation<? super ThemeTypeEntity> $completion);

    @Query("Select * From theme_type Where id = 1")
    @NonNull
    Flow<ThemeTypeEntity> findAsFlow();

    @Query("DELETE FROM theme_type")
    @NonNull
    Object deleteAll(@NonNull Continuation<? super Integer> $completion);

    @Query("DELETE From theme_type Where id = 1")
    @NonNull
    Object delete(@NonNull Continuation<? super Integer> $completion);
}
