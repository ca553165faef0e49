/*
 * Gson-mapped facility list response: each entry links a facility's managed id, name and address
 * to its JIS code, map prefecture and area ids and names, and a forecast id. The list is mutable
 * and jwaForecastId is a var, so both can change after parsing.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class FacilityData(
    @SerializedName("entries")
    val entryList:MutableList<Entry>,
):ApiData{
    data class Entry(
        @SerializedName("managed_id")
        val managedId:Int,
        @SerializedName("address")
        val address:String,
        @SerializedName("name")
        val facilityName:String,
        @SerializedName("jiscode")
        val jisCode:Int,
        @SerializedName("map_pref_name")
        val mapPrefName:String,
        @SerializedName("map_pref_id")
        val mapPrefId:Int,
        @SerializedName("map_area_name")
        val mapAreaName:String,
        @SerializedName("map_area_id")
        val mapAreaId:Int,
        @SerializedName("jwa_forecast_id")
        var jwaForecastId:Int, // 地点予報ID
    )
}
