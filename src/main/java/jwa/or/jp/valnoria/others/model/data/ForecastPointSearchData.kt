/*
 * Describes one forecast point search result, with JSON keys mapped to fields through
 * SerializedName, and derives the point type and a numeric id from it.
 */
package jwa.or.jp.valnoria.others.model.data

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType

data class ForecastPointSearchData(
        @SerializedName("jiscode") val jisCode: Int = 0,
        val name: String,
        val yomi: String?,
        @SerializedName("map_area_id") val areaId: Int = 0,
        @SerializedName("map_area_name") val areaName: String?,
        @SerializedName("map_pref_id") val prefId: Int = 0,
        @SerializedName("map_pref_name") val prefName: String?,
        @SerializedName("managed_id") val managedId: String?,
        @SerializedName("managed_type") var facilityType: FacilityType? = FacilityType.non,
        @SerializedName("amedascode") val amedasCode: Int = 0,
        @SerializedName("amedasname") val amedasName: String?,
        val address: String?
) {
    /**
     * A null or non facility type counts as a registered city, and every other facility type
     * counts as a registered facility.
     */
    fun getPointType(): ForecastPointType {
        return when (facilityType) {
            null,
            FacilityType.non -> ForecastPointType.REGISTERED_CITY
            else -> ForecastPointType.REGISTERED_FACILITY
        }
    }

    /**
     * A non-empty managedId is parsed, so "123" gives 123, and a null or empty one falls back to
     * jisCode. A non-numeric managedId makes toInt throw NumberFormatException.
     */
    fun getManagedIdCode(): Int {
        return managedId?.let {
            if (it.isNotEmpty()) {
                it.toInt()
            } else {
                jisCode
            }
        } ?: jisCode
    }
}
