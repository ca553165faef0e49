/*
 * Room row storing one Boolean per FlagType. flag_type is both the primary key and a unique index,
 * so each flag has at most one row.
 */
package jwa.or.jp.valnoria.model.db.room.flag

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

@Entity(
        tableName = "flag_table",
        indices = [Index(value = ["flag_type"], unique = true)]
)
/**
 * When no value is passed, value falls back to the flag's initialValue.
 */
data class FlagEntity(
        @PrimaryKey
        @ColumnInfo(name = "flag_type")
        @NotNull
        val flagType: FlagType,

        @ColumnInfo(name = "value")
        val value: Boolean = flagType.initialValue
)
