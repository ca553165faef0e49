/*
 * Room migration from schema 10 to 11 that creates the hide_ads_reward table and seeds it with one
 * zeroed row.
 */
package jwa.or.jp.valnoria.data.db.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration10to11 : Migration(10, 11) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Timber.d("migrate10to11() ")
    database.apply {
      execSQL(
        "CREATE TABLE `hide_ads_reward` (\n\t`_id` INTEGER NOT NULL,\n\t`count` INTEGER NOT NULL,\n\t`lastUpdate` INTEGER NOT NULL,\n\tPRIMARY KEY(`_id`)\n)".trim()
      )
      // CONFLICT_REPLACE overwrites a row already holding _id 0 instead of failing. On the freshly
      // created table, the result is one row with _id, count and lastUpdate all 0.
      insert(
        "hide_ads_reward",
        SQLiteDatabase.CONFLICT_REPLACE,
        ContentValues(3).apply {
          put("_id", 0)
          put("count", 0)
          put("lastUpdate", 0)
        }
      )
    }
  }
}
