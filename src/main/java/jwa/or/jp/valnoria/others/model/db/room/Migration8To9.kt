/*
 * Copies forecast points from the old ormlite.valnoria database into a new Room forecast_point
 * table when upgrading from schema 8 to 9. migrate first creates the table. Then, if the old
 * database file exists, it opens that file read-only, reads every forecast_point row, maps the old
 * column names onto the new ones and inserts each row. If creating the table fails, the migration
 * ends early. Any exception while copying is logged and swallowed, so migrate still returns
 * normally.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.app.Application
import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/*
[アップデート時の移行対応]
ormlite の DB の forecast_point を room の DB へ移行する。
*/
class Migration8To9(private val app: Application) : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {

        Timber.d("migrate8to9() ")

        try {
            val createForecastPointTableSQL = /*language=sql*/"""
CREATE TABLE `forecast_point` (
	`managedId` INTEGER NOT NULL,
	`jisCode` INTEGER NOT NULL,
	`name` TEXT NOT NULL,
	`prefId` INTEGER NOT NULL,
	`prefName` TEXT NOT NULL,
	`areaId` INTEGER NOT NULL,
	`areaName` TEXT NOT NULL,
	`lat` REAL,
	`lon` REAL,
	`amedasId` INTEGER NOT NULL,
	`amedasName` TEXT NOT NULL,
	`sortOrder` INTEGER NOT NULL,
	PRIMARY KEY(`managedId`)
)
""".trim()

            // The columns and types here must match what Room expects for version 9; lat and lon
            // are the only nullable columns.
            database.execSQL(createForecastPointTableSQL)

        } catch (e: SQLException) {
            // テーブル作成に失敗した場合は移行処理を終了する
            Timber.e(e, "migrate8to9() ")
            // Without the table there is nowhere to copy into, so the old data is left untouched
            // and migrate returns without error.
            return
        }


        try {
            /*
             ormlite の DB からレコードを抽出して、room の DB へINSERTする
             */
            val oldDbPath = app.getDatabasePath("ormlite.valnoria")
            Timber.d("migrate8to9() oldDbPath.exists() = ${oldDbPath.exists()}")
            // Without the old file, the new table stays empty.
            if (!oldDbPath.exists()) {
                // ormlite の DB が存在しない場合は処理を終了する
                Timber.d("migrate8to9() ormlite.valnoria が存在しないのでDB移行処理をスキップ")
                return
            }

            // use closes the old database, and the inner use closes the cursor, even when a read
            // throws.
            SQLiteDatabase.openDatabase(oldDbPath.path, null, SQLiteDatabase.OPEN_READONLY).use { oldDatabase ->

                oldDatabase.query(
                    "forecast_point",
                    arrayOf("*"),
                    null,
                    null,
                    null,
                    null,
                    ""
                ).use { cursor ->

                    Timber.d("migrate8to9() cursor.count = ${cursor.count}")

                    while (cursor.moveToNext()) {
                        // getColumnIndex gives -1 for a missing column, and the following read
                        // then throws; the outer catch logs this and the copy stops.
                        val managedId = cursor.getInt(cursor.getColumnIndex("managed_id"))
                        val name = cursor.getString(cursor.getColumnIndex("name"))
                        val jisCode = cursor.getInt(cursor.getColumnIndex("jiscode"))
                        val prefId = cursor.getInt(cursor.getColumnIndex("map_pref_id"))
                        val prefName = cursor.getString(cursor.getColumnIndex("map_pref_name"))
                        val areaId = cursor.getInt(cursor.getColumnIndex("map_area_id"))
                        val areaName = cursor.getString(cursor.getColumnIndex("map_area_name"))

                        // lat and lon are checked with isNull first, so a missing coordinate
                        // becomes null rather than 0.0, matching the nullable REAL columns.
                        val latNullableIfx = cursor.getColumnIndex("lat")
                        val lat = if (cursor.isNull(latNullableIfx)) null else cursor.getDouble(latNullableIfx)
                        val lonNullableIfx = cursor.getColumnIndex("lon")
                        val lon = if (cursor.isNull(lonNullableIfx)) null else cursor.getDouble(lonNullableIfx)

                        val amedasId = cursor.getInt(cursor.getColumnIndex("amedascode"))
                        val amedasName = cursor.getString(cursor.getColumnIndex("amedasname"))
                        val sortOrder = cursor.getInt(cursor.getColumnIndex("sort_order"))

                        Timber.d("migrate8to9() managedId = $managedId  name = $name")

                        val cv = ContentValues(12).apply {
                            put("managedId", managedId)
                            put("name", name)
                            put("jisCode", jisCode)
                            put("prefId", prefId)
                            put("prefName", prefName)
                            put("areaId", areaId)
                            put("areaName", areaName)
                            put("lat", lat)
                            put("lon", lon)
                            put("amedasId", amedasId)
                            put("amedasName", amedasName)
                            put("sortOrder", sortOrder)
                        }
                        // With CONFLICT_REPLACE, a repeated managedId overwrites the earlier row,
                        // so the table ends with one row per managedId.
                        database.insert("forecast_point", SQLiteDatabase.CONFLICT_REPLACE, cv)

                    }
                }
            }

        } catch (e: Exception) {
            // Catching here lets migrate return normally even when the old data cannot be read;
            // rows inserted before the failure stay in the table.
            Timber.e(e, "migrate8to9()")
        }
    }

}
