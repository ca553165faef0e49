/*
 * Room migration from schema 13 to 14 that creates the background_mode table and seeds its single
 * row with id 1 and backgroundMode NONE.
 */
package jwa.or.jp.valnoria.data.db.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration13to14 : Migration(13, 14) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Timber.d("migrate13to14() ")
    database.apply {
      execSQL(
        "CREATE TABLE `background_mode` (\n\t`id` INTEGER NOT NULL,\n\t`backgroundMode` TEXT NOT NULL,\n\tPRIMARY KEY(`id`)\n)".trim()
      )
      // CONFLICT_REPLACE makes this insert overwrite any row already at id 1 rather than throw,
      // leaving one background_mode row.
      insert(
        "background_mode",
        SQLiteDatabase.CONFLICT_REPLACE,
        ContentValues(2).apply {
          put("id", 1)
          put("backgroundMode", "NONE")
        }
      )
    }
  }
}
