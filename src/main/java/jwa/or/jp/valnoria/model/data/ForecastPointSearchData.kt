/*
 * Holds one registered forecast point read by Gson from snake_case JSON keys. pointType is
 * recomputed from facilityType, the only var, on every read, and getManagedId always yields a
 * non-null ID string, falling back to the JIS code.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

import jwa.or.jp.valnoria.contents.forecast.ForecastTabType

/**
 * 登録地点のデータ
 */
data class ForecastPointSearchData(
    @SerializedName(value = "jiscode") val jisCode: Int = 0,
    val name : String,
    val yomi : String?,
    @SerializedName(value = "map_area_id") val areaId: Int = 0,
    @SerializedName(value = "map_area_name") val areaName: String?,
    @SerializedName(value = "map_pref_id") val prefId: Int = 0,
    @SerializedName(value = "map_pref_name") val prefName: String?,
    @SerializedName(value = "managed_id") private val managedId: String?,
    @SerializedName(value = "managed_type") var facilityType: FacilityType? = FacilityType.non,
    @SerializedName(value = "amedascode") val amedasCode: Int = 0,
    @SerializedName(value = "amedasname") val amedasName: String?,
    val address : String?
) {
    /**
     * 施設タイプから判定した地点の種別
     *
     */
    val pointType : ForecastTabType get() = if(facilityType == FacilityType.non || facilityType == null){
        // A null facilityType counts the same as non, so it also gives the city tab.
        ForecastTabType.REGISTERED_CITY
    } else {
        ForecastTabType.REGISTERED_FACILITY
    }

    /**
     * 管理ID。未設定または空なら JIS コードを返す
     *
     */
    fun getManagedId(): String {
        return managedId?.run {
            if (isNotEmpty()) {
                managedId
            } else {
                // An empty managedId falls back too: with jisCode 13101 the result is "13101".
                jisCode.toString()
            }
        } ?: jisCode.toString()
    }
}
