/*
 * Room entity keyed by StepType, so there is one row per type; the step value defaults to that
 * type's initialValue when omitted.
 */
package jwa.or.jp.valnoria.data.db.room.step

import jwa.or.jp.valnoria.model.db.room.step.StepType

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "steps")
data class StepsEntity(
    @PrimaryKey
    @ColumnInfo(name = "stepType")
    val stepType: StepType,
    @ColumnInfo(name = "step")
    val step: Int = stepType.initialValue
)
