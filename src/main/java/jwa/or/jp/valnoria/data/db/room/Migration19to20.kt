/*
 * Room migration from schema 19 to 20 that replaces the map_type table with radar_type_selected
 * and seeds its single row with MapType.DEFAULT. The old map_type selection is dropped, not copied
 * over.
 */
package jwa.or.jp.valnoria.data.db.room

import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import jwa.or.jp.valnoria.data.db.room.maptype.MapType

import timber.log.Timber

class Migration19to20 : Migration(19, 20) {
  
  override fun migrate(database: SupportSQLiteDatabase) {
    Timber.d("migrate19to20()")
    
    database.apply {
      try {
        execSQL("DROP TABLE IF EXISTS `map_type`")
        // IF NOT EXISTS lets this step pass if the table is already present. The insert below then
        // overwrites id 1 through CONFLICT_REPLACE.
        execSQL(
          "CREATE TABLE IF NOT EXISTS `radar_type_selected` (\n    `id` INTEGER NOT NULL,\n    `selectedMapType` TEXT NOT NULL,\n    PRIMARY KEY(`id`)\n)".trim()
        )
        insert(
          "radar_type_selected",
          SQLiteDatabase.CONFLICT_REPLACE,
          ContentValues(2).apply {
            put("id", 1)
            put("selectedMapType", MapType.DEFAULT.value)
          }
        )
      } catch (e: SQLException) {
        Timber.e(e, "migrate19to20()")
        throw e
      } catch (e: Exception) {
        Timber.e(e, "migrate19to20()")
        throw e
      }
    }
  }
}
