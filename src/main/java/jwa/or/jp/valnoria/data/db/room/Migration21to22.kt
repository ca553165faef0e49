/*
 * Adds three new tables for schema version 22 without touching existing ones: forecast_point_v3,
 * useful_information_v2 which points at it, and common_useful_information_v2. The statements run
 * one after another inside a single try, and any failure is logged and rethrown so Room aborts the
 * upgrade.
 */
package jwa.or.jp.valnoria.data.db.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration21to22 : Migration(21, 22) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate21to22() ")
        try {

            // Column names, types and nullability must match what Room expects for version 22,
            // since Room compares the resulting schema after migrate returns; leisureFacilityID is
            // the only nullable column here.
            val CREATE_TABLE_FORECAST_POINT_V3 = "CREATE TABLE `forecast_point_v3` (" +
            "\n    `id` TEXT NOT NULL," +
            "\n    `forecastPointType` TEXT NOT NULL," +
            "\n    `areaID` TEXT NOT NULL," +
            "\n    `prefectureID` TEXT NOT NULL," +
            "\n    `municipalityID` TEXT NOT NULL," +
            "\n    `leisureFacilityID` TEXT," +
            "\n    `forecastPointName` TEXT NOT NULL," +
            "\n    `amedasID` TEXT NOT NULL," +
            "\n    `amedasName` TEXT NOT NULL," +
            "\n    `orderNumber` INTEGER NOT NULL," +
            "\n    `weatherForecastCardType` TEXT NOT NULL," +
            "\n    PRIMARY KEY(`id`)" +
            "\n)"
            database.execSQL(CREATE_TABLE_FORECAST_POINT_V3.trim())

            // Created after forecast_point_v3 so that the referenced table already exists.
            // Deleting a forecast point row also deletes its useful_information_v2 rows through ON
            // DELETE CASCADE.
            val CREATE_TABLE_USEFUL_INFORMATION_V2 = "CREATE TABLE `useful_information_v2` (" +
            "\n    `id` TEXT NOT NULL," +
            "\n    `forecastPointID` TEXT NOT NULL," +
            "\n    `usefulInformationID` TEXT NOT NULL," +
            "\n    `orderNumber` INTEGER NOT NULL," +
            "\n    PRIMARY KEY(`id`)," +
            "\n    FOREIGN KEY(`forecastPointID`) REFERENCES `forecast_point_v3`(`id`) ON DELETE CASCADE" +
            "\n)"
            database.execSQL(CREATE_TABLE_USEFUL_INFORMATION_V2.trim())

            val CREATE_TABLE_COMMON_USEFUL_INFORMATION_V2 = "CREATE TABLE `common_useful_information_v2` (" +
            "\n    `id` TEXT NOT NULL," +
            "\n    `usefulInformationID` TEXT NOT NULL," +
            "\n    `orderNumber` INTEGER NOT NULL," +
            "\n    PRIMARY KEY(`id`)" +
            "\n)"
            database.execSQL(CREATE_TABLE_COMMON_USEFUL_INFORMATION_V2.trim())

        } catch (e: Exception) {
            Timber.e(e, "migrate21to22() ")
            throw e
        }
    }

}
