/*
 * One Boolean per FlagType in the flags table, keyed by type and defaulting to that type's
 * initialValue.
 */
package jwa.or.jp.valnoria.others.model.db.room.flag

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "flags")
data class FlagEntity(
    @PrimaryKey(autoGenerate = false)
    val flagType: FlagType,
    val value: Boolean = flagType.initialValue,
)
