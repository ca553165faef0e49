/*
 * Moves each forecast point's chosen index types from the old ormlite.valnoria database into two
 * new Room tables when upgrading from schema 9 to 10. migrate creates both tables, then walks the
 * old days_indexes rows. For each row it queries registered_indexes_table for the rows whose
 * parent_id equals that row's _id. Each of these child rows goes either to
 * current_location_days_indexes, keyed by index type alone, or to days_indexes, keyed by managedId
 * and index type. Failures while copying are logged and swallowed; failures while creating the
 * tables are not.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.data.IndexesType
import timber.log.Timber

/*
[アップデート時の移行対応]
ormlite の DB の汎用指標を room の DB へ移行する。
*/

class Migration9To10(private val app: Application) : Migration(9, 10) {

    override fun migrate(database: SupportSQLiteDatabase) {

        Timber.d("migrate9to10() ")


        // days_indexes references forecast_point, which Migration8To9 creates, with ON DELETE
        // CASCADE, so deleting a forecast point removes its index rows.
        val createDaysIndexesTableSQL = /*language=sql*/"""
CREATE TABLE `days_indexes` (
	`managedId` INTEGER NOT NULL,
	`indexesType` TEXT NOT NULL,
	`sortOrder` INTEGER NOT NULL,
	PRIMARY KEY(`managedId`, `indexesType`),
	foreign key(`managedId`) references `forecast_point`(`managedId`) ON DELETE CASCADE
)
""".trim()
        val createCurrentLocationDaysIndexesTableSQL = /*language=sql*/"""
CREATE TABLE `current_location_days_indexes` (
	`indexesType` TEXT NOT NULL,
	`sortOrder` INTEGER NOT NULL,
	PRIMARY KEY(`indexesType`)
)
""".trim()
        // These statements sit outside the try, so an SQL error here propagates out of migrate
        // instead of being logged.
        database.execSQL(createCurrentLocationDaysIndexesTableSQL)
        database.execSQL(createDaysIndexesTableSQL)

        try {

            /*
             ormlite の DB の days_indexes と registered_indexes_table からレコードを抽出して、room の DB へINSERTする
             */
            val oldDbPath = app.getDatabasePath("ormlite.valnoria")
            Timber.d("migrate9to10() oldDbPath.exists() = ${oldDbPath.exists()}")
            if (!oldDbPath.exists()) {
                // ormlite の DB が存在しない場合は処理を終了する
                Timber.d("migrate9to10() ormlite.valnoria が存在しないのでDB移行処理をスキップ")
                return
            }

            // The old database is opened read-only; use closes it and each cursor even when a read
            // throws.
            SQLiteDatabase.openDatabase(oldDbPath.path, null, SQLiteDatabase.OPEN_READONLY).use { oldDatabase ->

                oldDatabase.query(
                    "days_indexes",
                    arrayOf("*"),
                    null,
                    null,
                    null,
                    null,
                    ""
                ).use { daysIndexesCursor ->

                    Timber.d("migrate9to10() daysIndexesCursor.count = ${daysIndexesCursor.count}")

                    while (daysIndexesCursor.moveToNext()) {
                        val _id = daysIndexesCursor.getInt(daysIndexesCursor.getColumnIndex("_id"))
                        // The old _id becomes the bound argument that links this row to its
                        // registered_indexes_table children through parent_id.
                        val selectionArgs = arrayOf(_id.toString())
                        val managedId = daysIndexesCursor.getInt(daysIndexesCursor.getColumnIndex("managed_id"))
                        // valueOf throws on a name that is not in ForecastPointType; the outer
                        // catch logs this, and the rest of the copy stops.
                        val tabType =
                            ForecastPointType.valueOf(daysIndexesCursor.getString(daysIndexesCursor.getColumnIndex("tabType")))

                        Timber.d("migrate8to9() _id = $_id managedId = $managedId  tabType = $tabType")

                        oldDatabase.query(
                            "registered_indexes_table",
                            arrayOf("*"),
                            "parent_id = ?",
                            selectionArgs,
                            null,
                            null,
                            ""
                        ).use { regIndexesCursor ->

                            while (regIndexesCursor.moveToNext()) {

                                val parentId = regIndexesCursor.getInt(regIndexesCursor.getColumnIndex("parent_id"))
                                // indexes_type passes through IndexesType and is written back by
                                // name, so only names of existing constants reach the new tables.
                                val indexesType = IndexesType.valueOf(regIndexesCursor.getString(regIndexesCursor.getColumnIndex("indexes_type")))
                                val sortOrder = regIndexesCursor.getInt(regIndexesCursor.getColumnIndex("sort_order"))
                                Timber.d("migrate9to10() parentId: $parentId, managedId: $managedId, indexesType: $indexesType, sortOrder: $sortOrder")


                                // A managedId of 0 or the CURRENT_LOCATION tab both route to the
                                // current-location table, which has no managedId column.
                                if (managedId == 0 || tabType == ForecastPointType.CURRENT_LOCATION) {
                                    // 現在地の汎用指標の場合
                                    val cv = ContentValues(2).apply {
                                        put("indexesType", indexesType.name)
                                        put("sortOrder", sortOrder)
                                    }
                                    // This table is keyed only by indexesType, so when two
                                    // current-location parents hold the same type, the row read
                                    // last replaces the other; for example, sortOrder 1 read
                                    // before sortOrder 3 leaves 3.
                                    database.insert("current_location_days_indexes", SQLiteDatabase.CONFLICT_REPLACE, cv)
                                } else {
                                    // 現在地以外の汎用指標の場合
                                    val cv = ContentValues(3).apply {
                                        put("managedId", managedId)
                                        put("indexesType", indexesType.name)
                                        put("sortOrder", sortOrder)
                                    }
                                    // With CONFLICT_REPLACE, each managedId and indexesType pair
                                    // keeps only the last row read.
                                    database.insert("days_indexes", SQLiteDatabase.CONFLICT_REPLACE, cv)
                                }
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Rows inserted before the exception stay in the tables, and migrate returns normally.
            Timber.e(e, "migrate9to10()")
        }
    }

}
