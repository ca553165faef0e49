/*
 * Moves the schema from version 18 to 19 by adding one more widget table with the same three
 * columns and appWidgetId primary key as the earlier widget tables.
 */
package jwa.or.jp.valnoria.data.db.room;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

final class MyRoomDatabase_AutoMigration_18_19_Impl extends Migration {
    public MyRoomDatabase_AutoMigration_18_19_Impl() {
        super(18, 19);
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `six_hours_air_pressure_widget` (`appWidgetId` INTEGER NOT NULL, `municipalityID` TEXT NOT NULL, `isUseCurrentLocation` INTEGER NOT NULL, PRIMARY KEY(`appWidgetId`))");
    }
}
