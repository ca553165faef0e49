/*
 * Migrates schema 16 to 17 by dropping json_cache. IF EXISTS keeps the migration from failing when
 * that table is absent.
 */
package jwa.or.jp.valnoria.others.model.db.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration16To17 : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate16to17() ")
        // json_cacheテーブルを破棄
        database.execSQL("DROP TABLE IF EXISTS `json_cache`")
    }
}
