/*
 * Holds the observation (実況) response as kotlinx.serialization models decoded from JSON, mapping
 * the short keys onto readable names with @SerialName. The top level carries one latest reading,
 * two lists of readings at ten-minute and sixty-minute steps, the extremes and the station
 * properties. No property has a default value, so each key must be present in the input or
 * decoding fails. Measurement values are kept as strings, so any numeric use needs parsing by the
 * caller.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 実況データ */
@Serializable
data class TenkijpLivedData(
    @SerialName("recent_entry")
    val recentData: RecentData,

    @SerialName("ten_entries")
    val tenMinuteDataList: List<ObservationData>,

    @SerialName("sixty_entries")
    val oneHourDataList: List<ObservationData>,

    val extreme: Extreme,
    val property: Property,
    val type: String,
    val timestamp: String,
) : ApiData {
    /**
     * Latest single reading (recent_entry); it has the same keys as ObservationData plus w_d_s,
     * the wind direction as text beside the w_d value.
     */
    @Serializable
    data class RecentData(
        /** 風向 */
        @SerialName("w_d_s")
        val windDirectionText: String,
        /** 日 */
        @SerialName("d")
        val date: String,
        /** 時 */
        @SerialName("h")
        val hour: String,
        /** 気温 */
        @SerialName("t")
        val temp: String,
        /** 降水量 */
        @SerialName("p")
        val precipitation: String,
        /** 降水量順位 */
        @SerialName("p_r")
        val precipitationRank: String,
        /** 日照時間 */
        @SerialName("s")
        val hourOfSunlight: String,
        /** 風速 */
        @SerialName("w_s")
        val windSpeed: String,
        /** 風向 */
        @SerialName("w_d")
        val windDirection: String,
        /** 風ベクトル */
        @SerialName("w_r")
        val windVectorIconSuffix: String,
    )

    /**
     * Element type shared by ten_entries and sixty_entries, so the interval of a reading comes
     * only from which list holds it; an empty JSON array decodes to an empty list.
     */
    @Serializable
    data class ObservationData(
        /** 日 */
        @SerialName("d")
        val date: String,
        /** 時 */
        @SerialName("h")
        val hour: String,
        /** 気温 */
        @SerialName("t")
        val temp: String,
        /** 降水量 */
        @SerialName("p")
        val precipitation: String,
        /** 降水量順位 */
        @SerialName("p_r")
        val precipitationRank: String,
        /** 日照時間 */
        @SerialName("s")
        val hourOfSunlight: String,
        /** 風速 */
        @SerialName("w_s")
        val windSpeed: String,
        /** 風向 */
        @SerialName("w_d")
        val windDirection: String,
        /** 風ベクトル */
        @SerialName("w_r")
        val windVectorIconSuffix: String,
    )

    /**
     * Extremes pair each maximum or minimum with the time it occurred, all as strings; the wind
     * speed also carries its direction as both a value and text.
     */
    @Serializable
    data class Extreme(
        /** 最高気温 */
        @SerialName("max_t")
        val maxTemp: String,
        /** 最低気温 */
        @SerialName("min_t")
        val minTemp: String,
        /** 最高気温時間 */
        @SerialName("max_t_t")
        val maxTempTime: String,
        /** 最低気温時間 */
        @SerialName("min_t_t")
        val minTempTime: String,
        /** 最大風速 */
        @SerialName("w_s")
        val windSpeed: String,
        /** 最大風速風向 */
        @SerialName("w_d")
        val windDirection: String,
        /** 最大風速風向(文字列) */
        @SerialName("w_d_s")
        val windDirectionText: String,
        /** 最大風速時間 */
        @SerialName("w_s_t")
        val windSpeedTime: String,
    )

    /**
     * Station and publication data; mapPrefId and mapAreaId are the only Int fields in this file,
     * so those two keys must hold numbers.
     */
    @Serializable
    data class Property(
        /** アメダスコード */
        @SerialName("code")
        val amedasCode: String,
        @SerialName("map_pref_id")
        val mapPrefId: Int,
        @SerialName("map_pref_name")
        val mapPrefName: String,
        @SerialName("map_area_id")
        val mapAreaId: Int,
        @SerialName("map_area_name")
        val mapAreaName: String,
        /** 公開日時 */
        @SerialName("ten_dt")
        val publishedDatetimeText: String,
        /** 10分毎情報の公開時刻 */
        @SerialName("ten_dt_public_datetime")
        val every10MinuteObservationDataPublishedDatetime: String,
        /** 1時間毎情報の公開時刻 */
        @SerialName("sixty_dt_public_datetime")
        val everyHourObservationDataPublishedDatetime: String,
    )
}
