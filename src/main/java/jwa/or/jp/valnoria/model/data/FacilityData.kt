/*
 * Gson binding for one facility record, mapping snake_case JSON keys onto ids, name, address and
 * map prefecture and area fields; only jwaForecastId is a var, so it can be reassigned after
 * parsing.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

data class FacilityData(
    @SerializedName("managed_id")
    val managedId: Int,
    @SerializedName("address")
    val address: String,
    @SerializedName("name")
    val facilityName: String,
    @SerializedName("jiscode")
    val jisCode: Int,
    @SerializedName("map_pref_name")
    val mapPrefName: String,
    @SerializedName("map_pref_id")
    val mapPrefId: Int,
    @SerializedName("map_area_name")
    val mapAreaName: String,
    @SerializedName("map_area_id")
    val mapAreaId: Int,
    @SerializedName("jwa_forecast_id")
    var jwaForecastId: Int
)
