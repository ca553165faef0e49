/*
 * Room row holding one temperature graph widget's settings, keyed by appWidgetId, with a
 * municipality ID and a current-location flag.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.temperature

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hourly_temperature_graph_widget")
data class HourlyTemperatureGraphWidgetEntity(
    @PrimaryKey(autoGenerate = false)
    val appWidgetId: Int,
    val municipalityID: String,
    val isUseCurrentLocation: Boolean
)
