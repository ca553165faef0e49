/*
 * Creates the Room flags table for the step from schema version 4 to 5, then copies flag values
 * out of the legacy ormlite.valnoria database when that file exists. Table creation must succeed,
 * so its errors are logged and rethrown, which makes the migration fail. The copy step logs and
 * swallows any exception instead, so a missing or unreadable legacy file still lets the migration
 * finish, with only the rows inserted before the failure.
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
import jwa.or.jp.valnoria.others.model.db.room.flag.FlagType
import timber.log.Timber

/**
 * RoomDBへの移行
 *
 * 旧DB(ormlite.valnoria)の flags テーブルのフラグを新しい flags テーブルへ移行する
 * @param app Application
 */
class Migration4to5(private val app: Application) :
    Migration(4, 5) {
    /**
     * Suppresses the lint warning that getColumnIndex may return -1. If a column is absent, the
     * getter given -1 throws, and the outer catch below logs it.
     */
    @SuppressLint("Range")
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate() Migration(4, 5)")

        // ****** CREATE TABLE ******
        try {
            // The column names, types and key here must match the flags entity, because Room
            // checks the schema after the migration runs.
            database.execSQL(
                "CREATE TABLE `flags` (" +
                        "`flagType` TEXT NOT NULL, " +
                        "`value` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`flagType`)" +
                        ")"
            )
            Timber.d("migrate() Migration(4, 5) CREATE TABLE")
        } catch (e: SQLException) {
            Timber.e(e, "migrate4to5() ")
            throw e
        } catch (e: Exception) {
            Timber.e(e, "migrate4to5() ")
            throw e
        }

        // ****** migrate ******
        try {
            // Resolves the legacy file in the app's databases directory. It is opened read-only,
            // so this migration never changes it.
            val oldDbPath = app.getDatabasePath("ormlite.valnoria")
            Timber.d("migrate() Migration(4, 5) oldDbPath.exists() = ${oldDbPath.exists()}")
            if (oldDbPath.exists()) {
                //DBからのデータ移行
                with(
                    SQLiteDatabase.openDatabase(
                        oldDbPath.path,
                        null,
                        SQLiteDatabase.OPEN_READONLY
                    )
                ) {
                    // use closes the legacy database when the block ends, also when an exception
                    // escapes it.
                    use {
                        with(
                            query(
                                "flags",
                                arrayOf("*"),
                                null,
                                null,
                                null,
                                null,
                                ""
                            )
                        ) {
                            use {
                                // For each FlagType, the cursor is scanned again from its first
                                // row until a row whose flagType text equals the enum name turns
                                // up. Enum values with no matching row get no row in the new
                                // table, and an empty cursor inserts nothing at all.
                                FlagType.values().forEach { flagType ->
                                    Timber.d("migrate4to5() flagType = $flagType")
                                    if (moveToFirst()) {
                                        do {
                                            val oldFlagType =
                                                getString(getColumnIndex("flagType"))
                                            Timber.d("migrate4to5() flagType = $flagType, oldFlagType = $oldFlagType")
                                            if (flagType.name == oldFlagType) {
                                                // The old flag column is an integer, and only 1
                                                // becomes true, so both 0 and 2 migrate as false.
                                                val isShowPointAddGuide =
                                                    getInt(getColumnIndex("flag")) == 1
                                                ContentValues().apply {
                                                    put("flagType", flagType.name)
                                                    // ContentValues keeps the Boolean, and SQLite stores
                                                    // it in the INTEGER value column as 1 or 0.
                                                    put("value", isShowPointAddGuide)
                                                }.let {
                                                    database.insert(
                                                        table = "flags",
                                                        conflictAlgorithm = 5,
                                                        values = it
                                                    )
                                                }
                                                // break leaves only the do-while loop. The first
                                                // matching row wins, and the outer forEach moves on
                                                // to the next FlagType.
                                                break
                                            }
                                        } while (moveToNext())
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                Timber.d("migrate() Migration(4, 5) ormlite.valnoria が存在しないのでDB移行処理をスキップ")
            }
        } catch (e: SQLiteException) {
            Timber.e(e, "migrate4to5() ")
        } catch (e: FileNotFoundException) {
            Timber.e(e, "migrate4to5() ")
        } catch (e: Exception) {
            Timber.e(e, "migrate4to5() ")
        }
    }
}
