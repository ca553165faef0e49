/*
 * Serializable record of one forecast point, where @SerialName maps snake_case keys onto some
 * fields. forecastTabType turns the numeric text in forecastPointType into a tab category.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint

import jwa.or.jp.valnoria.domain_model.forecast.ForecastTabType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForecastPointEntityV3(
    val id: String,
    @SerialName("forecast_point_type")
    val forecastPointType: String,
    @SerialName("area_id")
    val areaID: String,
    @SerialName("pref_id")
    val prefectureID: String,
    @SerialName("jis_id")
    val municipalityID: String,
    @SerialName("leisure_point_id")
    val leisureFacilityID: String?,
    val forecastPointName: String,
    @SerialName("amedas_code")
    val amedasID: String,
    val amedasName: String,
    var orderNumber: Int,
    val weatherForecastCardType: String = DEFAULT_WEATHER_FORECAST_CARD_TYPE
) {

    /**
     * Recomputed on each read and has no backing field, so it is not serialized. Non-numeric text
     * makes parseInt throw NumberFormatException, and any number outside 0–2, such as "3" or "-1",
     * falls to REGISTERED_FACILITY.
     */
    val forecastTabType
        get() = when (Integer.parseInt(this.forecastPointType)) {
            0 -> ForecastTabType.CURRENT_LOCATION
            1 -> ForecastTabType.HOME
            2 -> ForecastTabType.REGISTERED_CITY
            else -> ForecastTabType.REGISTERED_FACILITY
        }

    companion object {
        /**
         * Used when the weatherForecastCardType key is absent while decoding, or the argument is
         * omitted.
         */
        const val DEFAULT_WEATHER_FORECAST_CARD_TYPE = "hourly_weather_forecast"
    }

}
