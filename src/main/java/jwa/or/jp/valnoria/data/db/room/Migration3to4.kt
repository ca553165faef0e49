/*
 * Adds the integer_cache table for schema version 4, keyed by cacheType, with one integer value
 * and its last update time in milliseconds per key.
 */
package jwa.or.jp.valnoria.data.db.room

import android.database.SQLException

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration3to4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {

        Timber.d("migrate() Migration(3, 4)")
        try {

            val CREATE_TABLE_INTEGER_CACHE =
                    "CREATE TABLE `integer_cache` (" +
                    "`cacheType` TEXT NOT NULL," +
                    " `value` INTEGER NOT NULL," +
                    " `lastUpdateMillis` INTEGER NOT NULL," +
                    " PRIMARY KEY(`cacheType`)" +
                    ")"
            database.execSQL(CREATE_TABLE_INTEGER_CACHE)

        } catch (e: SQLException) {
            // Only SQLException is logged here before being rethrown; other exceptions propagate
            // without a log entry.
            Timber.e(e, "migrate() Migration(3, 4)")
            throw e
        }
    }

}
