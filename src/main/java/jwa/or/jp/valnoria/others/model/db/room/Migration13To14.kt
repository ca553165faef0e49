/*
 * Migrates schema 13 to 14 by creating the background_mode table. It then inserts a single row
 * with id 1 and backgroundMode NONE.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration13To14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate13to14() ")
        // テーブルを作成
        database.execSQL("""
            CREATE TABLE `background_mode` (
            	`id` INTEGER NOT NULL,
            	`backgroundMode` TEXT NOT NULL,
            	PRIMARY KEY(`id`)
            )
        """.trimIndent())

        // The text NONE is also the starting value for mapType in map_type.
        database.insert("background_mode", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("id", 1)
            put("backgroundMode", "NONE")
        })
    }
}
