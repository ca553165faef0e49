/*
 * Models a widget's settings as three variants, each carrying an appWidgetId, a municipality ID
 * and a forecast point type; as their fields match, only the variant's type tells them apart,
 * which a when over the sealed class can check exhaustively.
 */
package jwa.or.jp.valnoria.others.model.data

sealed class WidgetConfigModel {
    abstract val appWidgetId: Int

    data class HourlyTemperatureGraphWidgetConfigModel(
        override val appWidgetId: Int,
        val municipalityID :String,
        val forecastPointType: ForecastPointType,
    ) : WidgetConfigModel()

    data class CurrentWeatherInformationWidgetConfigModel(
        override val appWidgetId: Int,
        val municipalityID :String,
        val forecastPointType: ForecastPointType,
    ) : WidgetConfigModel()

    data class ArticleListWidgetConfigModel(
        override val appWidgetId: Int,
        val municipalityID :String,
        val forecastPointType: ForecastPointType,
    ) : WidgetConfigModel()

    enum class ForecastPointType{
        CURRENT_LOCATION,
        USER_REGISTRATION,
    }

}
