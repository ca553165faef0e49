/*
 * Moves a Room database from schema version 17 to 18 by creating three widget tables that share
 * one layout: an integer appWidgetId primary key, a non-null municipalityID text column and an
 * isUseCurrentLocation flag stored as INTEGER.
 */
package jwa.or.jp.valnoria.data.db.room;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class MyRoomDatabase_AutoMigration_17_18_Impl extends Migration {
    public MyRoomDatabase_AutoMigration_17_18_Impl() {
        super(17, 18);
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        // IF NOT EXISTS lets this step run against a database that already has the table without
        // failing.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `article_list_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hourly_temperature_graph_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `current_weather_information_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
    }
}
