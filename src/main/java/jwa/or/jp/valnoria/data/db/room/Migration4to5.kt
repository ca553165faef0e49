/*
 * Runs in two phases. It first creates the flags table, and a failure there is logged and rethrown
 * so Room aborts the upgrade. It then makes a best-effort copy from the legacy database file,
 * where every failure is only logged, so the upgrade still succeeds with whatever rows were
 * copied. The legacy file is opened read-only and closed by use, while all writes go through the
 * database Room passes in.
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

import jwa.or.jp.valnoria.data.db.room.flag.FlagType

import timber.log.Timber

/**
 * Creates the flags table, then copies flag values from the legacy ormlite.valnoria file if it
 * exists.
 */
class Migration4to5(private val app: Application) : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate() Migration(4, 5)")
        try {

            val CREATE_TABLE_FLAGS = "CREATE TABLE `flags` (" +
                "`flagType` TEXT NOT NULL," +
                " `value` INTEGER NOT NULL," +
                " PRIMARY KEY(`flagType`)" +
                ")"

            database.execSQL(CREATE_TABLE_FLAGS)
            Timber.d("migrate() Migration(4, 5) CREATE TABLE")

        } catch (e: SQLException) {
            Timber.e(e, "migrate4to5() ")
            throw e
        } catch (e: Exception) {
            Timber.e(e, "migrate4to5() ")
            throw e
        }

        try {

            val oldDbPath = app.getDatabasePath("ormlite.valnoria")
            Timber.d("migrate() Migration(4, 5) oldDbPath.exists() = ${oldDbPath.exists()}")
            // With no legacy file the method returns here, leaving the flags table created but
            // empty.
            if (!oldDbPath.exists()) {
                Timber.d("migrate() Migration(4, 5) ormlite.valnoria が存在しないので" +
                        "DB移行処理をスキップ")
                return
            }
            val oldDb = SQLiteDatabase.openDatabase(
                oldDbPath.path,
                null,
                SQLiteDatabase.OPEN_READONLY
            )

            oldDb.use { oldDb ->

                val resultFlags = oldDb.query(
                    "flags", // table name
                    arrayOf("*"), // projection
                    null, // selection
                    null, // selectionArgs
                    null, // groupBy
                    null, // having
                    "" // sortOrder
                )

                // Nested loop: for each FlagType the cursor is rewound to the first row and
                // scanned until a row whose flagType text equals the enum name, so the work grows
                // with types × rows. A type with no matching row gets no insert, and with
                // duplicate rows only the first match is copied because of the break.
                resultFlags.use { c ->
                    val typeKeys = FlagType.values()
                    typeKeys.forEach { flagType ->
                        Timber.d("migrate4to5() flagType = $flagType")

                        var moveToFirst = c.moveToFirst()
                        while (moveToFirst) {

                            val oldFlagType = c.getString(c.getColumnIndex("flagType"))
                            Timber.d("migrate4to5() flagType = $flagType, oldFlagType = $oldFlagType")
                            if (flagType.name == oldFlagType) {

                                // The legacy column is named flag, not value. Only 1 counts as
                                // set, so a stored 0 or 2 both become false.
                                val isSet = c.getInt(c.getColumnIndex("flag")) == 1

                                val values = ContentValues()
                                values.put("flagType", flagType.name)
                                values.put("value", isSet)

                                // CONFLICT_REPLACE overwrites any row already present for the same
                                // flagType primary key instead of failing.
                                database.insert(
                                    "flags",
                                    SQLiteDatabase.CONFLICT_REPLACE,
                                    values
                                )
                                break
                            }

                            moveToFirst = c.moveToNext()
                        }
                    }
                }
            }
        } catch (e: SQLiteException) {
            // Errors during the copy are logged and swallowed, so the migration succeeds with any
            // rows inserted so far.
            Timber.e(e, "migrate4to5() ")
        } catch (e: FileNotFoundException) {
            Timber.e(e, "migrate4to5() ")
        } catch (e: Exception) {
            Timber.e(e, "migrate4to5() ")
        }
    }

}
