/*
 * Serializable forecast point record with JSON keys mapped through SerialName, holding area,
 * prefecture, municipality, optional leisure facility and AMeDAS identifiers plus a mutable
 * display order; the stored type string becomes a tab type when read.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint

import jwa.or.jp.valnoria.domain_model.forecast.ForecastTabType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForecastPointEntityV2(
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
    var orderNumber: Int
) {
    /**
     * Parsed again on every access; a non-numeric string throws NumberFormatException, and any
     * other number, such as 7 or -1, falls through to REGISTERED_FACILITY.
     */
    val forecastTabType: ForecastTabType get() =
        when (forecastPointType.toInt()) {
            0 -> ForecastTabType.CURRENT_LOCATION
            1 -> ForecastTabType.HOME
            2 -> ForecastTabType.REGISTERED_CITY
            else -> ForecastTabType.REGISTERED_FACILITY
        }
}
