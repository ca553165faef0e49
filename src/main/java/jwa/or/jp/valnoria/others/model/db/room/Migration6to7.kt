/*
 * Creates the Room steps table for the step from schema version 6 to 7. It then turns the
 * point-guide progress stored in the legacy ormlite.valnoria states table into a numeric step. A
 * failure to create the table is logged and rethrown, which fails the migration. An error while
 * reading the legacy file is logged and swallowed, so the migration still completes and steps may
 * stay empty.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.app.Application
import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import android.annotation.SuppressLint
import java.io.FileNotFoundException
import jwa.or.jp.valnoria.others.model.db.room.step.StepType
import timber.log.Timber

/**
 * RoomDBへの移行
 *
 * 旧DB(ormlite.valnoria)の states テーブルから steps テーブルへ移行する
 * @param app Application
 */
class Migration6to7(private val app: Application) :
    Migration(6, 7) {
    /**
     * Suppresses the lint warning about getColumnIndex returning -1. A missing column makes the
     * getter throw, and the outer catch logs it.
     */
    @SuppressLint("Range")
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate6to7() ")

        // ****** CREATE TABLE ******
        try {
            database.execSQL(
                "CREATE TABLE `steps` (" +
                        "`stepType` TEXT NOT NULL, " +
                        "`step` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`stepType`)" +
                        ")"
            )
        } catch (e: SQLException) {
            // SQLiteException is a subclass of SQLException, so it is caught here too. Other
            // exception types pass up without being logged.
            Timber.e(e, "migrate6to7()")
            throw e
        }

        // **************** migrate ******
        try {
            val oldDbPath = app.getDatabasePath("ormlite.valnoria")
            Timber.d("migrate6to7() oldDbPath.exists() = ${oldDbPath.exists()}")
            if (oldDbPath.exists()) {
                with(
                    SQLiteDatabase.openDatabase(
                        oldDbPath.path,
                        null,
                        SQLiteDatabase.OPEN_READONLY
                    )
                ) {
                    use {
                        with(
                            query(
                                "states",
                                arrayOf("*"),
                                null,
                                null,
                                null,
                                null,
                                ""
                            )
                        ) {
                            use {
                                // A fresh cursor sits before its first row, so moveToNext visits
                                // every row exactly once. An empty states table inserts nothing.
                                while (moveToNext()) {
                                    val stateType =
                                        getString(getColumnIndex("stateType"))
                                    // Only the POINT_GUIDE_STEP row is migrated. Every other
                                    // stateType is logged as an error and dropped.
                                    if (stateType == "POINT_GUIDE_STEP") {
                                        val state = getString(getColumnIndex("state"))
                                        // Maps the old state name to a step number. STEP_1 through
                                        // STEP_4 keep their digit, so STEP_3 becomes 3. YET takes
                                        // the enum's initial value. FINISH, any unknown name and a
                                        // null state all fall to the finish value.
                                        val step: Int = when (state) {
                                            "YET" -> StepType.POINT_GUIDE_STEP.initialValue
                                            "STEP_1" -> 1
                                            "STEP_2" -> 2
                                            "STEP_3" -> 3
                                            "STEP_4" -> 4
                                            "FINISH" -> StepType.POINT_GUIDE_STEP.finishValue
                                            else -> StepType.POINT_GUIDE_STEP.finishValue
                                        }
                                        ContentValues().apply {
                                            put("stepType", "POINT_GUIDE_STEP")
                                            put("step", step)
                                        }.let {
                                            //古いテーブルのデータから"POINT_GUIDE_STEP"の行をピックアップして新しいデータにstepとして移行する
                                            database.insert(
                                                table = "steps",
                                                conflictAlgorithm = 5,
                                                values = it
                                            )
                                        }
                                    } else {
                                        Timber.e("migrate 6 -> 7  未定義のstateType: $stateType")
                                    }
                                }
                            }
                        }
                    }
                }
            }else{
                Timber.d("migrate6to7() ormlite.valnoria が存在しないのでDB移行処理をスキップ")
            }
        } catch (e: SQLiteException) {
            Timber.e(e, "migrate6to7()")
        } catch (e: FileNotFoundException) {
            Timber.e(e, "migrate6to7()")
        } catch (e: Exception) {
            Timber.e(e, "migrate6to7()")
        }
    }
}
