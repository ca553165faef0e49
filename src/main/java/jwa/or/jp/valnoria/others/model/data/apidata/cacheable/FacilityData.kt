/*
 * Gson maps a JSON object's "entries" array to entryList, turning each element into an Entry whose
 * properties are bound to the snake_case keys named in SerializedName.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

/**
 * 施設情報のJSONをマッピングするデータクラス
 */
data class FacilityData(
    @SerializedName("entries")
    val entryList: List<Entry>
) : CacheableData() {

    /**
     * One facility record from the array; jwaForecastId is the only var, so it alone can be
     * reassigned after parsing.
     */
    data class Entry(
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
}
