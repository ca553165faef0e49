/*
 * Room migration from schema 14 to 15 that adds three empty tables: forecast_point_v2,
 * useful_information linked to it, and common_useful_information with no point link. No rows are
 * seeded.
 */
package jwa.or.jp.valnoria.data.db.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration14to15 : Migration(14, 15) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Timber.d("migrate14to15() ")
    database.apply {
      // leisureFacilityID is the only nullable column, and every id is a TEXT primary key.
      execSQL(
        "CREATE TABLE `forecast_point_v2` (\n\t`id` TEXT NOT NULL,\n\t`forecastPointType` TEXT NOT NULL,\n\t`areaID` TEXT NOT NULL,\n\t`prefectureID` TEXT NOT NULL,\n\t`municipalityID` TEXT NOT NULL,\n\t`leisureFacilityID` TEXT,\n\t`forecastPointName` TEXT NOT NULL,\n\t`amedasID` TEXT NOT NULL,\n\t`amedasName` TEXT NOT NULL,\n\t`orderNumber` INTEGER NOT NULL,\n\tPRIMARY KEY(`id`)\n)".trim()
      )
      
      // Created after forecast_point_v2 because forecastPointID references that table. ON DELETE
      // CASCADE removes a point's rows when the point is deleted, but only while SQLite foreign
      // key enforcement is on.
      execSQL(
        "CREATE TABLE `useful_information` (\n\t`id` TEXT NOT NULL,\n\t`forecastPointID` TEXT NOT NULL,\n\t`usefulInformationID` TEXT NOT NULL,\n\t`orderNumber` INTEGER NOT NULL,\n\tPRIMARY KEY(`id`),\n\tFOREIGN KEY(`forecastPointID`) REFERENCES `forecast_point_v2`(`id`) ON DELETE CASCADE\n)".trim()
      )
      
      execSQL(
        "CREATE TABLE `common_useful_information` (\n\t`id` TEXT NOT NULL,\n\t`usefulInformationID` TEXT NOT NULL,\n\t`orderNumber` INTEGER NOT NULL,\n\tPRIMARY KEY(`id`)\n)".trim()
      )
    }
  }
}
