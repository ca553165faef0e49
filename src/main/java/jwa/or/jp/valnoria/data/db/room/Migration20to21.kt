/*
 * Room migration from schema 20 to 21 that renames the usefulInformationID value heat_shock to
 * heatshock in useful_information and common_useful_information. Any exception is logged and
 * rethrown.
 */
package jwa.or.jp.valnoria.data.db.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration20to21 : Migration(20, 21) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Timber.d("migrate20to21() ")
    
    try {
      database.apply {
        execSQL(
          "UPDATE `useful_information`\nSET `usefulInformationID` = 'heatshock'\nWHERE `usefulInformationID` = 'heat_shock'".trim()
        )
        // The shared table gets the same rename, so both tables use one spelling for this ID.
        execSQL(
          "UPDATE `common_useful_information`\nSET `usefulInformationID` = 'heatshock'\nWHERE `usefulInformationID` = 'heat_shock'".trim()
        )
      }
    } catch (e: Exception) {
      Timber.e(e, "migrate20to21() ")
      throw e
    }
  }
}
