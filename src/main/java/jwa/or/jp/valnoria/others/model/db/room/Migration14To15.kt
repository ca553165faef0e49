/*
 * Migrates schema 14 to 15 by creating three tables: forecast_point_v2, useful_information and
 * common_useful_information. Each has a text id primary key and an integer orderNumber. No rows
 * are inserted and no existing table is changed, so all three start empty. useful_information
 * points to forecast_point_v2 through forecastPointID with ON DELETE CASCADE, and it is created
 * after that table.
 */
package jwa.or.jp.valnoria.others.model.db.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration14To15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // leisureFacilityID is the only nullable column in these three tables; every other column
        // is NOT NULL.
        Timber.d("migrate14to15() ")
        // 予報地点テーブルV2を作成
        database.execSQL("""
            CREATE TABLE `forecast_point_v2` (
            	`id` TEXT NOT NULL,
            	`forecastPointType` TEXT NOT NULL,
            	`areaID` TEXT NOT NULL,
            	`prefectureID` TEXT NOT NULL,
            	`municipalityID` TEXT NOT NULL,
            	`leisureFacilityID` TEXT,
            	`forecastPointName` TEXT NOT NULL,
            	`amedasID` TEXT NOT NULL,
            	`amedasName` TEXT NOT NULL,
            	`orderNumber` INTEGER NOT NULL,
            	PRIMARY KEY(`id`)
            )
        """.trimIndent())

        // 有用情報IDテーブルを作成
        database.execSQL("""
            CREATE TABLE `useful_information` (
            	`id` TEXT NOT NULL,
            	`forecastPointID` TEXT NOT NULL,
            	`usefulInformationID` TEXT NOT NULL,
            	`orderNumber` INTEGER NOT NULL,
            	PRIMARY KEY(`id`),
            	FOREIGN KEY(`forecastPointID`) REFERENCES `forecast_point_v2`(`id`) ON DELETE CASCADE
            )
        """.trimIndent())

        // 有用情報IDテーブルを作成
        database.execSQL("""
            CREATE TABLE `common_useful_information` (
            	`id` TEXT NOT NULL,
            	`usefulInformationID` TEXT NOT NULL,
            	`orderNumber` INTEGER NOT NULL,
            	PRIMARY KEY(`id`)
            )
        """.trimIndent())
    }
}
