/*
 * Migrates schema 11 to 12 by creating the map_type table. It then inserts a single row with id 1
 * and mapType NONE.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

class Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate11to12() ")
        // テーブルを作成
        database.execSQL("""
            CREATE TABLE `map_type` (
            	`id` INTEGER NOT NULL,
            	`mapType` TEXT NOT NULL,
            	PRIMARY KEY(`id`)
            )
        """.trimIndent())

        // The CREATE TABLE above has no IF NOT EXISTS, so if map_type already exists the migration
        // fails before this insert.
        database.insert("map_type", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("id", 1)
            put("mapType", "NONE")
        })
    }
}
