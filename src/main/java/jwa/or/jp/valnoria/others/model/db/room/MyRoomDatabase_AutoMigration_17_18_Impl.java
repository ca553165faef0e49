/*
 * Room migration from schema 17 to 18 that only creates four tables: three widget tables sharing
 * one column layout keyed by appWidgetId, and a json_cache table keyed by cacheKey. No existing
 * table or row is read, altered or copied.
 */
package jwa.or.jp.valnoria.others.model.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class MyRoomDatabase_AutoMigration_17_18_Impl extends Migration {
    public MyRoomDatabase_AutoMigration_17_18_Impl() {
        // The start and end versions Room matches when it opens a version-17 database that is
        // expected at 18.
        super(17, 18);
    }

    @Override
    public void migrate(@NonNull SQLiteConnection connection) {
        // IF NOT EXISTS lets this run where the table already exists without failing; such a table
        // is left as it is, even if its columns differ.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `article_list_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hourly_temperature_graph_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `current_weather_information_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `json_cache` (`cacheKey` TEXT NOT NULL, `cacheType` TEXT NOT NULL, `json` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`cacheKey`))");
    }
}
