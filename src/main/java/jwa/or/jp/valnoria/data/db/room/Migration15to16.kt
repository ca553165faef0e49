/*
 * Room migration from schema 15 to 16 that moves partly finished steps in the steps table forward
 * to the POINT_GUIDE_STEP finish value.
 */
package jwa.or.jp.valnoria.data.db.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import jwa.or.jp.valnoria.model.db.room.step.StepType

import timber.log.Timber

class Migration15to16 : Migration(15, 16) {
  override fun migrate(database: SupportSQLiteDatabase) {
    Timber.d("migrate15to16() ")
    val type = StepType.POINT_GUIDE_STEP
    database.apply {
      // Rows with step at least 2 and below finishValue are set to finishValue. If finishValue
      // were 5, steps 2 to 4 would become 5, while 0, 1 and 5 or more stay unchanged.
      execSQL(
        "\n\t\t\t\t\t\tUPDATE `steps`\n\t\t\t\t\t\tSET `step` = ${type.finishValue}\n\t\t\t\t\t\tWHERE `step` >= 2 AND `step` < ${type.finishValue}\n\t\t\t\t\t".trimIndent().trim()
      )
    }
  }
}
