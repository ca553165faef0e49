package jwa.or.jp.valnoria.data.db.room.widget.currentweather

/**
 * Widget情報を管理する.
 */
data class CurrentWeatherInformationWidgetEntity(
        val appWidgetId: Int,
        val municipalityID: String,
        val isUseCurrentLocation: Boolean
)
