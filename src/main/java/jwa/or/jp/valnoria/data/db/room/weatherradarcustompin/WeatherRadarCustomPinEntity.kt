/*
 * Defines one stored custom map pin for the weather radar, holding its position, display styling
 * and visibility, as a Room table row that kotlinx.serialization can also encode.
 */
package jwa.or.jp.valnoria.data.db.room.weatherradarcustompin

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Rows are keyed by id alone; orderNumber is the only mutable field, and its schema default of 0
 * applies only at the SQL level, since the constructor still requires a value.
 */
@Serializable
@Entity(tableName = "custom_pin")
data class WeatherRadarCustomPinEntity(

    @PrimaryKey
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val municipalityID :String,

    val iconType: String,
    val colorType: String,
    val shapeType: String,
    val sizeType: String,

    val isVisible: Boolean,

    @ColumnInfo(defaultValue = "0")
    var orderNumber: Int ,
)
