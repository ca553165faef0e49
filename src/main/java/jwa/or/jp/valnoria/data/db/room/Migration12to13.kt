/*
 * Room migration from schema 12 to 13 that creates the theme_type table and seeds its single row
 * with id 1 and themeType FOLLOW_OS.
 */
package jwa.or.jp.valnoria.data.db.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration12to13 : Migration(12, 13) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Timber.d("migrate12to13() ")
    database.apply {
      execSQL(
        "CREATE TABLE `theme_type` (\n\t`id` INTEGER NOT NULL,\n\t`themeType` TEXT NOT NULL,\n\tPRIMARY KEY(`id`)\n)".trim()
      )
      // CONFLICT_REPLACE makes this insert overwrite any row already at id 1 rather than throw,
      // leaving exactly one theme_type row.
      insert(
        "theme_type",
        SQLiteDatabase.CONFLICT_REPLACE,
        ContentValues(2).apply {
          put("id", 1)
          put("themeType", "FOLLOW_OS")
        }
      )
    }
  }
}
