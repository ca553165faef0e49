package jwa.or.jp.valnoria.model.db.room.step

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * stepType別に任意の`step`を保存するデータ構造
 */
@Entity(tableName = "steps_table")
data class StepsEntity(
        /**
         *　stepType
         */
        @PrimaryKey
        val stepType: StepType,
        /**
         * 任意のstep数
         * default値として当該のstepTypeのinitialValueが挿入される
         */
        val step: Int = stepType.initialValue
)
