/*
 * Room row in current_weather_information_widget with the same fields as the article list widget
 * row: a widget ID key, a municipality ID and a current-location flag.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.currentweather

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "current_weather_information_widget")
data class CurrentWeatherInformationWidgetEntity(
    @PrimaryKey(autoGenerate = false) val appWidgetId: Int,
    val municipalityID: String,
    val isUseCurrentLocation: Boolean
)
