/*
 * A suspending Room DAO that maps each app widget id to its WidgetType. find returns null for an
 * unknown id, and upsert uses REPLACE, so saving an existing id overwrites its type.
 */
package jwa.or.jp.valnoria.model.db.room.widget

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppWidgetDao {

    @Query("SELECT * FROM app_widget_table WHERE appWidgetId = :appWidgetId")
    suspend fun find(appWidgetId: Int): AppWidgetEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: AppWidgetEntity)

    @Query("DELETE FROM app_widget_table WHERE appWidgetId = :appWidgetId")
    suspend fun delete(appWidgetId: Int)

    /**
     * Matches only on the primary key appWidgetId, not on widgetType.
     */
    @Delete
    suspend fun delete(entity: AppWidgetEntity)

    @Query("DELETE FROM app_widget_table")
    suspend fun deleteAll()
}
