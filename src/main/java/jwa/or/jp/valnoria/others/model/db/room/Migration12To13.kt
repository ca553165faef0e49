/*
 * Migrates schema 12 to 13 by creating the theme_type table. It then inserts a single row with id
 * 1 and themeType FOLLOW_OS.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate12to13() ")
        // テーブルを作成
        database.execSQL("""
            CREATE TABLE `theme_type` (
            	`id` INTEGER NOT NULL,
            	`themeType` TEXT NOT NULL,
            	PRIMARY KEY(`id`)
            )
        """.trimIndent())

        // The id is 1 here, unlike the _id of 0 used for the hide_ads_reward row.
        database.insert("theme_type", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("id", 1)
            put("themeType", "FOLLOW_OS")
        })
    }
}
