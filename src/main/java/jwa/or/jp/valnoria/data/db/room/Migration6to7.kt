/*
 * Creates the steps table for schema version 7, then copies the point guide progress from the
 * legacy database file into it. An SQLException during table creation is logged and rethrown.
 * Every failure in the copy phase is only logged, so the upgrade completes even if nothing is
 * copied. The legacy file is opened read-only and closed by use, and an absent file ends the
 * method once the table exists.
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

import jwa.or.jp.valnoria.model.db.room.step.StepType

import timber.log.Timber

class Migration6to7(private val app: Application) : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate6to7() ")
        try {

            val CREATE_TABLE_STEPS = "CREATE TABLE `steps` (" +
                    "`stepType` TEXT NOT NULL," +
                    " `step` INTEGER NOT NULL," +
                    " PRIMARY KEY(`stepType`)" +
                    ")"

            database.execSQL(CREATE_TABLE_STEPS)

        } catch (e: SQLException) {
            Timber.e(e, "migrate6to7()")
            throw e
        }

        try {

            val oldDbPath = app.getDatabasePath("ormlite.valnoria")
            Timber.d("migrate6to7() oldDbPath.exists() = ${oldDbPath.exists()}")
            if (!oldDbPath.exists()) {
                Timber.d("migrate6to7() ormlite.valnoria が存在しないので" +
                        "DB移行処理をスキップ")
                return
            }
            val oldDb = SQLiteDatabase.openDatabase(
                oldDbPath.path,
                null,
                SQLiteDatabase.OPEN_READONLY
            )

            oldDb.use { oldDb ->

                val resultStates = oldDb.query(
                    "states", // table name
                    arrayOf("*"), // projection
                    null, // selection
                    null, // selectionArgs
                    null, // groupBy
                    null, // having
                    "" // sortOrder
                )

                // A fresh cursor sits before the first row, so moveToNext visits every row of
                // states once, in the cursor's order.
                resultStates.use { c ->
                    while (c.moveToNext()) {
                        val stateType = c.getString(c.getColumnIndex("stateType"))
                        if (stateType == "POINT_GUIDE_STEP") {
                            val oldPointGuideStep = c.getString(c.getColumnIndex("state"))
                            // Maps the old text state to a step number: YET gives the enum's
                            // initialValue, STEP_1 to STEP_4 give 1 to 4, and FINISH or any
                            // unrecognized text gives finishValue. For example, "STEP_3" is stored
                            // as step 3.
                            val pointGuideStep = when (oldPointGuideStep) {
                                "YET" -> StepType
                                    .POINT_GUIDE_STEP.initialValue
                                "STEP_1" -> 1
                                "STEP_2" -> 2
                                "STEP_3" -> 3
                                "STEP_4" -> 4
                                "FINISH" -> StepType
                                    .POINT_GUIDE_STEP.finishValue
                                else -> StepType
                                    .POINT_GUIDE_STEP.finishValue
                            }

                            val values = ContentValues()
                            values.put("stepType", "POINT_GUIDE_STEP")
                            values.put("step", pointGuideStep)

                            // The table is keyed by stepType, so with CONFLICT_REPLACE several
                            // POINT_GUIDE_STEP rows leave only the last one read.
                            database.insert(
                                "steps",
                                SQLiteDatabase.CONFLICT_REPLACE,
                                values
                            )
                        } else {
                            // Rows with any other stateType are logged and skipped.
                            Timber.e("migrate 6 -> 7  未定義のstateType: $stateType")
                        }
                    }
                }
            }
        } catch (e: SQLiteException) {
            // Copy errors are swallowed after logging, so the already-created steps table keeps
            // whatever was inserted.
            Timber.e(e, "migrate6to7()")
        } catch (e: FileNotFoundException) {
            Timber.e(e, "migrate6to7()")
        } catch (e: Exception) {
            Timber.e(e, "migrate6to7()")
        }
    }

}
