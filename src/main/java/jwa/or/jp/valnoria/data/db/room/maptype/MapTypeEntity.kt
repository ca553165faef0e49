/*
 * Room entity holding a map type string per integer id, with defaults of id 1 and "0".
 */
package jwa.or.jp.valnoria.data.db.room.maptype

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "map_type_table")
data class MapTypeEntity(
    @PrimaryKey val id: Int = 1,
    @ColumnInfo(name = "map_type") val selectedMapType: String = "0"
)
