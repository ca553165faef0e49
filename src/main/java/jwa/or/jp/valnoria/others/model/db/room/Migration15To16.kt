/*
 * Migrates schema 15 to 16 without changing any structure; it only rewrites values in the steps
 * table.
 */
package jwa.or.jp.valnoria.others.model.db.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import jwa.or.jp.valnoria.others.model.db.room.step.StepType

import timber.log.Timber

class Migration15To16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("migrate15to16() ")
        // 2以上かつ完了値未満のステップを完了値に更新
        val declareIndex = StepType.POINT_GUIDE_STEP.finishValue
        // For example, if finishValue were 5, steps 2, 3 and 4 would become 5, while 0, 1 and
        // anything at or above 5 would stay as they are.
        database.execSQL("""
                        UPDATE `steps`
                        SET `step` = $declareIndex
                        WHERE `step` >= 2 AND `step` < $declareIndex
                    """.trimIndent())
    }
}
