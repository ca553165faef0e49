/*
 * Describes one forecast point with its JIS, prefecture, area and station codes and optional
 * coordinates, and is parcelable and serializable. The prefecture name is kept private and raw, so
 * callers read it through getPrefName, which adds the missing suffix. forecastPointType derives
 * the point's category from managedId.
 */
package jwa.or.jp.valnoria.domain.model.location

import android.os.Parcelable
import androidx.annotation.Keep
import jwa.or.jp.valnoria.domain_model.forecast.ForecastTabType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import jwa.or.jp.valnoria.others.model.assets.map.PrimarySubdivision

@Serializable
@Parcelize
@Keep
data class PointData(
    val id: String? = null,     // system serial
    val managedId: Int = 0,     // location serial
    val jisName: String,        // 地点名(JIS漢字)
    val jisCode: Int,           // JISコード
    val prefId: Int,
    @SerialName(value = "prefName")
    private val prefName: String,    // 府県名
    val primarySubdivision: PrimarySubdivision? = null,  // 一次細分
    val areaId: Int,            // エリアID
    val areaName: String,       // エリア名
    val amedasCode: Int,        // 地点コード
    val amedasName: String,     // 地点名
    val lat: Double?,           // 緯度
    val lon: Double?,           // 経度
    val orderNumber: Int = 0    // 順番
) : Parcelable {

    // prefNameの末尾に　府、県、都　を補う（不要なケースはそのまま）
    fun getPrefName(): String {
        // Example: a stored "京都" returns "京都府" and "東京" returns "東京都", while names that already
        // carry a suffix, and the Hokkaido region names, pass through unchanged.
        return when (prefName) {
            "京都", "大阪" -> "${prefName}府"
            "東京" -> "${prefName}都"
            "北海道", "道央", "道北", "道東", "道南", "東京都", "京都府", "大阪府" -> prefName
            else -> {
                // Any other name gets 県 appended unless it already ends with it, so "静岡" becomes
                // "静岡県".
                if (prefName.endsWith("県")) {
                    prefName
                } else {
                    "${prefName}県"
                }
            }
        }
    }

    //　地点の種類
    val forecastPointType: String
        get() {
            // 地点管理の種類
            val type = when (managedId) {
                // A managedId of 0 (the default) means the current location. Any other value below
                // 1000000, negatives included, means a registered city (e.g. 25). A value of
                // 1000000 or more means a registered facility.
                0 -> ForecastTabType.CURRENT_LOCATION.value
                else -> if (managedId - 1000000 < 0) {
                    ForecastTabType.REGISTERED_CITY.value
                } else {
                    ForecastTabType.REGISTERED_FACILITY.value
                }
            }
            // Converts the chosen tab value to its string form.
            return type.toString()
        }
}
