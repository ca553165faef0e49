/*
 * Room migration from schema 11 to 12 that creates the map_type table and inserts its single row
 * with id 1 and mapType NONE.
 */
package jwa.or.jp.valnoria.data.db.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration11to12 : Migration(11, 12) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Timber.d("migrate11to12() ")
    database.apply {
      execSQL(
        "CREATE TABLE `map_type` (\n\t`id` INTEGER NOT NULL,\n\t`mapType` TEXT NOT NULL,\n\tPRIMARY KEY(`id`)\n)".trim()
      )
      // The row is keyed at id 1, and CONFLICT_REPLACE replaces an existing id instead of
      // aborting. Migration19to20 later drops this table.
      insert(
        "map_type",
        SQLiteDatabase.CONFLICT_REPLACE,
        ContentValues(2).apply {
          put("id", 1)
          put("mapType", "NONE")
        }
      )
    }
  }
}
