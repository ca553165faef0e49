/*
 * Room table row keyed by app widget id, storing a municipality id and whether the widget follows
 * the current location.
 */
package jwa.or.jp.valnoria.data.db.room.widget.temperature

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "temperature_graph_day_widgets")
data class HourlyTemperatureGraphWidgetEntity(
        @PrimaryKey
        val appWidgetId: Int,
        val municipalityID: String,
        val isUseCurrentLocation: Boolean
)
