/*
 * A Room row in table "flag" holding one Boolean per FlagType, which starts at that type's
 * initialValue.
 */
package jwa.or.jp.valnoria.data.db.room.flag

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "flag", primaryKeys = ["flagType"])
data class FlagEntity(
    val flagType : FlagType,
    @ColumnInfo(name = "boolean") val value: Boolean = flagType.initialValue
)
