/*
 * Room migration from schema 10 to 11. It creates the hide_ads_reward table and seeds it with one
 * row whose _id, count and lastUpdate are all 0.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate10to11() ")
        // テーブルを作成
        database.execSQL("""
            CREATE TABLE `hide_ads_reward` (
            	`_id` INTEGER NOT NULL,
            	`count` INTEGER NOT NULL,
            	`lastUpdate` INTEGER NOT NULL,
            	PRIMARY KEY(`_id`)
            )
        """.trimIndent())

        // 広告除去用リワードテーブルの初期値を挿入
        database.insert("hide_ads_reward", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            // The table is created just above without IF NOT EXISTS, so it starts empty and this
            // is its only row.
            put("_id", 0)
            put("count", 0)
            put("lastUpdate", 0)
        })
    }
}
