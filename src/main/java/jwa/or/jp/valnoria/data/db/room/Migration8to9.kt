/*
 * Upgrades the Room schema from version 8 to 9 by creating the forecast_point table. If the
 * ormlite.valnoria database file exists, it then copies each row of that file's forecast_point
 * table into the new one. Old snake_case columns are read by name and written under new camelCase
 * names, for example map_pref_id into prefId and amedascode into amedasId. Whether the table is
 * created decides whether any copying happens. Errors in the copy are logged and swallowed, so the
 * upgrade still completes.
 */
package jwa.or.jp.valnoria.data.db.room

import android.app.Application
import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.FileNotFoundException
import timber.log.Timber

class Migration8to9(val app: Application) : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {

        Timber.d("migrate8to9() ")

        try {
            // trim drops the newlines around the raw string. lat and lon are the only columns
            // without NOT NULL, which matches the nullable reads below.
            database.execSQL(
                """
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
            )

        } catch (e: SQLException) {
            Timber.e(e,"migrate8to9() ")
            // On failure the error is logged and migrate returns at once, so the copy is skipped
            // and no exception leaves this method.
            return
        }

        try {

            val oldDbPath = app.getDatabasePath("ormlite.valnoria")
            Timber.d("migrate8to9() oldDbPath.exists() = ${oldDbPath.exists()}")
            if(oldDbPath.exists()) {

                // The file is opened read-only and closed by use after the loop, including when
                // the loop throws.
                val oldDb = SQLiteDatabase.openDatabase(oldDbPath.path, null, SQLiteDatabase.OPEN_READONLY)

                oldDb.use {
                    // Copy the forecast points of the old ORMLite database into the new table
                    val oldGroupCursor = oldDb.query("forecast_point", arrayOf("*"), null, null, null, null, "")
                    oldGroupCursor.use { cursor ->
                        Timber.d("migrate8to9() cursor.count = ${oldGroupCursor.count}")
                        while (cursor.moveToNext()) {
                            // managed_id becomes the primary key managedId, so with
                            // CONFLICT_REPLACE below a repeated id keeps only the last row read.
                            val managedId = cursor.getInt(cursor.getColumnIndex("managed_id"))
                            val name = cursor.getString(cursor.getColumnIndex("name"))
                            val jisCode = cursor.getInt(cursor.getColumnIndex("jiscode"))
                            val mapPrefId = cursor.getInt(cursor.getColumnIndex("map_pref_id"))
                            val mapPrefName = cursor.getString(cursor.getColumnIndex("map_pref_name"))
                            val mapAreaId = cursor.getInt(cursor.getColumnIndex("map_area_id"))
                            val mapAreaName = cursor.getString(cursor.getColumnIndex("map_area_name"))
                            // isNull is checked first because getDouble cannot return null for an
                            // empty cell. This way a missing coordinate stays NULL in the new
                            // table instead of becoming a number. lon below is read the same way.
                            val lat = cursor.getColumnIndex("lat").let { index ->
                                if (cursor.isNull(index)) {
                                    null
                                } else {
                                    cursor.getDouble(index)
                                }
                            }
                            val lon = cursor.getColumnIndex("lon").let { index ->
                                if (cursor.isNull(index)) {
                                    null
                                } else {
                                    cursor.getDouble(index)
                                }
                            }
                            val amedasId = cursor.getInt(cursor.getColumnIndex("amedascode"))
                            val amedasName = cursor.getString(cursor.getColumnIndex("amedasname"))
                            val sortOrder = cursor.getInt(cursor.getColumnIndex("sort_order"))
                            Timber.d("migrate8to9() managedId = $managedId  name = $name")

                            // The twelve values cover every column of the new table. A null lat or
                            // lon is written as SQL NULL, which the schema above allows.
                            ContentValues(12).apply {
                                put("managedId", managedId)
                                put("name", name)
                                put("jisCode", jisCode)
                                put("prefId", mapPrefId)
                                put("prefName", mapPrefName)
                                put("areaId", mapAreaId)
                                put("areaName", mapAreaName)
                                put("lat", lat)
                                put("lon", lon)
                                put("amedasId", amedasId)
                                put("amedasName", amedasName)
                                put("sortOrder", sortOrder)
                                database.insert("forecast_point", SQLiteDatabase.CONFLICT_REPLACE, this)
                            }

                        }
                    }
                }
            } else {
                Timber.d("migrate8to9() ormlite.valnoria が存在しないのでDB移行処理をスキップ")
            }

        } catch (e: SQLiteException) {
            // Every handler here only logs, so the table stays in place with whatever rows were
            // inserted before the error.
            Timber.e(e, "migrate8to9()")
        } catch (e: FileNotFoundException) {
            Timber.e(e, "migrate8to9()")
        } catch (e: Exception) {
            Timber.e(e, "migrate8to9()")
        }

    }
}
