/*
 * Room migration from schema 16 to 17 that drops the json_cache table. IF EXISTS keeps it from
 * failing when the table is already gone.
 */
package jwa.or.jp.valnoria.data.db.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration16to17 : Migration(16, 17) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Timber.d("migrate16to17() ")
    database.apply {
      execSQL("DROP TABLE IF EXISTS `json_cache`")
    }
  }
}
