/*
 * Migrates schema 3 to 4 by creating the integer_cache table, keyed by cacheType text, with an
 * integer value and lastUpdateMillis.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.database.SQLException

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate() Migration(3, 4)")
        try {
            // 整数値キャッシュテーブルを作成
            database.execSQL("CREATE TABLE `integer_cache` (`cacheType` TEXT NOT NULL, `value` INTEGER NOT NULL, `lastUpdateMillis` INTEGER NOT NULL, PRIMARY KEY(`cacheType`))")
        } catch (e: SQLException) {
            Timber.e(e, "migrate() Migration(3, 4)")
            // The exception is rethrown after logging, so a failure still aborts the migration.
            throw e
        }
    }
}
