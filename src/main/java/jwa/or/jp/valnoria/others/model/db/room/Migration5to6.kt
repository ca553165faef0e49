/*
 * Adds an empty tab_position table for the step from schema version 5 to 6, keyed by id. No data
 * is copied, and any failure while creating the table is logged and rethrown so that Room fails
 * the migration.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.database.SQLException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class Migration5to6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate5to6() ")

        // ****** CREATE TABLE ******
        try {
            database.execSQL(
                "CREATE TABLE `tab_position` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`tabPosition` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            )
        } catch (e: SQLException) {
            Timber.e(e, "migrate5to6() ")
            throw e
        } catch (e: Exception) {
            Timber.e(e, "migrate5to6() ")
            throw e
        }
    }
}
