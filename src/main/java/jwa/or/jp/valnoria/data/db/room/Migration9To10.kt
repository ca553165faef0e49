/*
 * Room migration from schema 9 to 10 that creates two index-settings tables, then fills them from
 * the legacy ormlite.valnoria database if the app still has that file. The outer cursor walks the
 * old days_indexes rows. For each, an inner cursor reads the child rows in
 * registered_indexes_table whose parent_id matches that row's _id. Each child becomes one row in
 * the new current_location_days_indexes or days_indexes table. The copy is best effort: any error
 * is logged and swallowed, so the migration still completes with whatever rows were written.
 */
package jwa.or.jp.valnoria.data.db.room

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import jwa.or.jp.valnoria.data.apidata.IndexesType
import jwa.or.jp.valnoria.domain_model.forecast.ForecastTabType
import timber.log.Timber
import java.io.FileNotFoundException

/**
 * Room migration from schema 9 to 10. It also copies index settings from the older
 * ormlite.valnoria file when that file exists.
 */
class Migration9To10(
    private val app: Application
) : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate9to10() ")

        // Current-location settings need no point id, so the index type alone is the key and each
        // type is stored once.
        val createCurrentLocationDaysIndexesTableSql = """
            CREATE TABLE `current_location_days_indexes` (
                `indexesType` TEXT NOT NULL,
                `sortOrder` INTEGER NOT NULL,
                PRIMARY KEY(`indexesType`)
            )
        """.trimIndent()

        // Keyed by point and index type; the cascade removes a point's settings when its
        // forecast_point row is deleted.
        val createDaysIndexesTableSql = """
            CREATE TABLE `days_indexes` (
                `managedId` INTEGER NOT NULL,
                `indexesType` TEXT NOT NULL,
                `sortOrder` INTEGER NOT NULL,
                PRIMARY KEY(`managedId`, `indexesType`),
                foreign key(`managedId`) references `forecast_point`(`managedId`) ON DELETE CASCADE
            )
        """.trimIndent()

        // The tables are created before the file check so they exist even when there is nothing to
        // copy.
        database.execSQL(createCurrentLocationDaysIndexesTableSql)
        database.execSQL(createDaysIndexesTableSql)

        try {
            val oldDbFile = app.getDatabasePath("ormlite.valnoria")
            Timber.d("migrate9to10() oldDbPath.exists() = ${oldDbFile.exists()}")
            if (!oldDbFile.exists()) {
                Timber.d("migrate9to10() ormlite.valnoria が存在しないのでDB移行処理をスキップ")
                // Returns from migrate itself, leaving the new tables empty.
                return
            }
            // Opened read-only, so this migration leaves the legacy file unchanged.
            val oldDb =
                SQLiteDatabase.openDatabase(oldDbFile.path, null, SQLiteDatabase.OPEN_READONLY)

            // use closes the old database, and each nested use closes its cursor, even when an
            // exception escapes.
            oldDb.use {
                it.query(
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
                        val id =
                            daysIndexesCursor.getInt(daysIndexesCursor.getColumnIndex("_id"))
                        val managedId =
                            daysIndexesCursor.getInt(daysIndexesCursor.getColumnIndex("managed_id"))
                        val tabType =
                            daysIndexesCursor.getString(daysIndexesCursor.getColumnIndex("tabType"))

                        // valueOf throws on a name the enum lacks; the catch-all below then ends
                        // the whole copy, and rows already inserted stay.
                        val type = ForecastTabType.valueOf(tabType)

                        Timber.d("migrate8to9() _id = $id managedId = $managedId  tabType = $type")

                        // Child rows point to their parent through parent_id, which is matched
                        // against the outer row's _id.
                        val selection = "parent_id = ?"
                        val selectionArgs = arrayOf(id.toString())
                        it.query(
                            "registered_indexes_table",
                            arrayOf("*"),
                            selection,
                            selectionArgs,
                            null,
                            null,
                            ""
                        ).use { indexesMapTableCursor ->
                            while (indexesMapTableCursor.moveToNext()) {
                                val parentId = indexesMapTableCursor
                                    .getInt(indexesMapTableCursor.getColumnIndex("parent_id"))

                                val indexesTypeString =
                                    indexesMapTableCursor.getString(
                                        indexesMapTableCursor
                                            .getColumnIndex("indexes_type")
                                    )

                                val indexesType =
                                    IndexesType.valueOf(indexesTypeString)

                                val sortOrder =
                                    indexesMapTableCursor.getInt(
                                        indexesMapTableCursor.getColumnIndex("sort_order")
                                    )

                                Timber.d("migrate9to10() parentId: $parentId, managedId: $managedId, indexesType: $indexesType, sortOrder: $sortOrder")

                                // Rows with point id 0 or a CURRENT_LOCATION tab go to the
                                // current-location table. For example, managedId 0 with any tab
                                // type lands there, while managedId 5 with another tab type goes
                                // to days_indexes under 5.
                                if (managedId == 0 || type == ForecastTabType.CURRENT_LOCATION) {
                                    val values = ContentValues(2).apply {
                                        put("indexesType", indexesType.name)
                                        put("sortOrder", sortOrder)
                                    }
                                    // CONFLICT_REPLACE keeps the last row per key: if two old
                                    // parents both yield indexesType X for the current location,
                                    // with sortOrder 1 and then 3, only sortOrder 3 remains.
                                    database.insert(
                                        "current_location_days_indexes",
                                        SQLiteDatabase.CONFLICT_REPLACE,
                                        values
                                    )
                                } else {
                                    val values = ContentValues(3).apply {
                                        put("managedId", managedId)
                                        put("indexesType", indexesType.name)
                                        put("sortOrder", sortOrder)
                                    }
                                    database.insert(
                                        "days_indexes",
                                        SQLiteDatabase.CONFLICT_REPLACE,
                                        values
                                    )
                                }
                            } // end while (indexesMapTableCursor.moveToNext())
                        } // end use (indexesMapTableCursor)
                    } // end while (daysIndexesCursor.moveToNext())
                }// end use (daysIndexesCursor)
            } //end use (oldDb)
        } catch (e: SQLiteException) {
            // Errors are logged without rethrowing, so migrate returns normally and the move to
            // schema 10 goes ahead.
            Timber.e(e, "migrate9to10()")
        } catch (e: FileNotFoundException) {
            Timber.e(e, "migrate9to10()")
        } catch (e: Exception) {
            Timber.e(e, "migrate9to10()")
        }
    }

}
