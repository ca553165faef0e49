/*
 * Gson model for one JSON object whose "entries" array holds city records and whose "property"
 * object maps to PrimarySubdivision; MapAssetsManager reads each per-prefecture point file as an
 * array of these.
 */
package jwa.or.jp.valnoria.others.model.assets.map

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class CityByPriSubAssetsData(
    @SerializedName("entries") val innerCityDataList: ArrayList<InnerCityData>,
    @SerializedName("property") val primarySubdivision: PrimarySubdivision
) {
    /**
     * One element of "entries"; each JSON key differs from its Kotlin property name, so properties
     * may be renamed freely but each annotation string must keep matching the asset key.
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
        @SerializedName("longitude") val lon: Double,
    )
}
