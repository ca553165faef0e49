/*
 * Adds the tab_position table for schema version 6, with an integer id primary key and one stored
 * tab position per id.
 */
package jwa.or.jp.valnoria.data.db.room

import android.database.SQLException

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration5to6 : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate5to6() ")
        try {

            val table_tabPosition_v2 =
                "CREATE TABLE `tab_position` (" +
                "`id` INTEGER NOT NULL," +
                " `tabPosition` INTEGER NOT NULL," +
                " PRIMARY KEY(`id`))"
            database.execSQL(table_tabPosition_v2)

        } catch (e: SQLException) {
            // Both catch branches log and rethrow, so any failure reaches Room and stops the
            // upgrade.
            Timber.e(e, "migrate5to6() ")
            throw e
        } catch (e: Exception) {
            Timber.e(e, "migrate5to6() ")
            throw e
        }
    }
}
