/*
 * Adds the weather_radar_custom_pin table for schema version 23, with one row per pin keyed by a
 * text id. Any exception is logged and rethrown so Room treats the upgrade as failed.
 */
package jwa.or.jp.valnoria.data.db.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration22to23 : Migration(22, 23) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate22to23() ")
        try {

            // Coordinates are stored as REAL and isVisible as INTEGER, since SQLite has no boolean
            // column type. These definitions must match the entity that Room checks after
            // migration.
            val CREATE_TABLE_WEATHER_RADAR_CUSTOM_PIN = "CREATE TABLE `weather_radar_custom_pin` (" +
            "\n    `id` TEXT NOT NULL," +
            "\n    `name` TEXT NOT NULL," +
            "\n    `latitude` REAL NOT NULL," +
            "\n    `longitude` REAL NOT NULL," +
            "\n    `municipalityID` TEXT NOT NULL," +
            "\n    `iconType` TEXT NOT NULL," +
            "\n    `colorType` TEXT NOT NULL," +
            "\n    `shapeType` TEXT NOT NULL," +
            "\n    `sizeType` TEXT NOT NULL," +
            "\n    `isVisible` INTEGER NOT NULL," +
            "\n    `orderNumber` INTEGER NOT NULL," +
            "\n    PRIMARY KEY(`id`)" +
            "\n)"
            database.execSQL(CREATE_TABLE_WEATHER_RADAR_CUSTOM_PIN.trim())

        } catch (e: Exception) {
            Timber.e(e, "migrate22to23() ")
            throw e
        }
    }

}
