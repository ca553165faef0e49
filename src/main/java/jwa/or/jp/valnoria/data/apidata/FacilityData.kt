/*
 * Describes the facility list in an API response: the JSON "entries" array is decoded into Entry
 * objects, and the SerialName annotations map snake_case JSON keys onto the Kotlin properties.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FacilityData(
    @SerialName("entries")
    val entryList: List<Entry>
): ApiData {
    /**
     * No field is nullable or has a default, so decoding fails if any key is missing; only
     * jwaForecastId is a var and can be reassigned after decoding.
     */
    @Serializable
    data class Entry(
        @SerialName("managed_id")
        val managedId: Int,
        @SerialName("address")
        val address: String,
        @SerialName("name")
        val facilityName: String,
        @SerialName("jiscode")
        val jisCode: Int,
        @SerialName("map_pref_name")
        val mapPrefName: String,
        @SerialName("map_pref_id")
        val mapPrefId: Int,
        @SerialName("map_area_name")
        val mapAreaName: String,
        @SerialName("map_area_id")
        val mapAreaId: Int,
        @SerialName("jwa_forecast_id")
        var jwaForecastId: Int,
    )
}
