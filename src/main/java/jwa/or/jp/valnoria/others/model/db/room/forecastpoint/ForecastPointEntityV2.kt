/*
 * Room row for the forecast_point_v2 table, keyed by a String id. Gson @SerializedName gives most
 * fields snake_case JSON keys. The point type is read from the numeric text in forecastPointType,
 * not from an id range.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint

import androidx.annotation.IntRange
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType

/**
 * forecast_point_v2 テーブルに対応するRoomのエンティティ<br>
 * forecastPointType(String) の値から種別を判定する。
 * */
@Entity(tableName = "forecast_point_v2")
data class ForecastPointEntityV2(
        @PrimaryKey(autoGenerate = false)
        val id: String,
        @SerializedName("forecast_point_type")
        val forecastPointType: String,
        @SerializedName("area_id")
        val areaID: String,
        @SerializedName("pref_id")
        val prefectureID: String,
        @SerializedName("jis_id")
        val municipalityID: String,
        /**
         * 当値は必須ではない。*/
        @SerializedName("leisure_point_id")
        val leisureFacilityID: String?,
        val forecastPointName: String,
        @SerializedName("amedas_code")
        val amedasID: String,
        val amedasName: String,
        @IntRange(from = 0) var orderNumber: Int
) {
    /**
     * Parses the text on every access, and text that is not an integer makes toInt throw
     * NumberFormatException. Any integer other than 0, 1 or 2, including negatives, maps to a
     * registered facility.
     */
    val forecastTabType: ForecastPointType
        get() = when (forecastPointType.toInt()) {
            0 -> ForecastPointType.CURRENT_LOCATION
            1 -> ForecastPointType.HOME
            2 -> ForecastPointType.REGISTERED_CITY
            else -> ForecastPointType.REGISTERED_FACILITY
        }
}
