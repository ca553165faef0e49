package jwa.or.jp.valnoria.others.model.db.room.maptype

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * idに対して地図の種類を保存
 */
@Entity(tableName = "map_type")
@TypeConverters(MapTypeConverter::class)
data class MapTypeEntity(
        @PrimaryKey(autoGenerate = false)
        val id: Int = 1,
        val mapType: MapType
)
