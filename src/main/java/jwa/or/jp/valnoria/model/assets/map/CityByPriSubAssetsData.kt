/*
 * Gson model of one per-prefecture point asset entry: city rows under "entries" and the
 * subdivision they belong to under "property".
 */
package jwa.or.jp.valnoria.model.assets.map

import com.google.gson.annotations.SerializedName

class CityByPriSubAssetsData(
    @SerializedName("entries") val innerCityDataList: ArrayList<InnerCityData>,
    @SerializedName("property") val primarySubdivision: PrimarySubdivision
) {
    /**
     * One city row; each SerializedName key fills the matching constructor property.
     */
    class InnerCityData(
        @SerializedName("jiscode") val jisCode: Int,
        @SerializedName("name") val cityName: String,
        @SerializedName("amedascode") val amedasCode: Int,
        @SerializedName("amedasname") val amedasName: String,
        @SerializedName("map_area_id") val mapAreaId: Int,
        @SerializedName("map_area_name") val mapAreaName: String,
        @SerializedName("map_pref_id") val mapPrefId: Int,
        @SerializedName("map_pref_name") val mapPrefName: String,
        @SerializedName("latitude") val lat: Double,
        @SerializedName("longitude") val lon: Double
    )
}
