/*
 * Room entity storing one step count per StepType, keyed by the type; step starts at that type's
 * initialValue when omitted.
 */
package jwa.or.jp.valnoria.others.model.db.room.step

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "steps")
@TypeConverters(StepTypeConverter::class)
data class StepsEntity(
    @PrimaryKey
    val stepType: StepType,
    val step: Int = stepType.initialValue
)
