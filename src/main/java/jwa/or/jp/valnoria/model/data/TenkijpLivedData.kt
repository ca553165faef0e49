package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

/**
 * 実況データ。
 *
 */
data class TenkijpLivedData(
    /**
     * 直近のデータ。
     */
    @SerializedName("recent_entry")
    val recentData: RecentData,

    /**
     * 10分毎のデータ。
     */
    @SerializedName("ten_entries")
    val tenMinuteDataList: List<ObservationData>,

    /**
     * 1時間毎のデータ。
     */
    @SerializedName("sixty_entries")
    val oneHourDataList: List<ObservationData>,

    /**
     * 最小最大データ。
     */
    @SerializedName("extreme")
    val extreme: Extreme,

    /**
     * プロパティ
     */
    @SerializedName("property")
    val property: Property,

    /**
     * データタイプ
     */
    @SerializedName("type")
    val type: String,

    /**
     * 生成日時
     */
    @SerializedName("timestamp")
    val timestamp: String
) {

    /**
     * 直近のデータ。
     *
     * @property[windDirectionText] 風方向（文字列表現）
     * @property[date] 日付
     * @property[hour] 時間
     * @property[temp] 気温
     * @property[precipitation] 降水量(mm)
     * @property[precipitationRank] 降水量ランク
     * @property[hourOfSunlight] 日射時間
     * @property[windSpeed] 風速
     * @property[windDirection] 風向
     * @property[windVectorIconSuffix] 風方向アイコンサフィックス
     */
    data class RecentData(
        @SerializedName("w_d_s")
        val windDirectionText: String,
        @SerializedName("d")
        val date: String,
        @SerializedName("h")
        val hour: String,
        @SerializedName("t")
        val temp: String,
        @SerializedName("p")
        val precipitation: String,
        @SerializedName("p_r")
        val precipitationRank: String,
        @SerializedName("s")
        val hourOfSunlight: String,
        @SerializedName("w_s")
        val windSpeed: String,
        @SerializedName("w_d")
        val windDirection: String,
        @SerializedName("w_r")
        val windVectorIconSuffix: String
    )

    /**
     * 観測データ。
     *
     * @property[date] 日付
     * @property[hour] 時間
     * @property[temp] 気温
     * @property[precipitation] 降水量(mm)
     * @property[precipitationRank] 降水量ランク
     * @property[hourOfSunlight] 日射時間
     * @property[windSpeed] 風速
     * @property[windDirection] 風向
     * @property[windVectorIconSuffix] 風方向アイコンサフィックス
     */
    data class ObservationData(
        @SerializedName("d")
        val date: String,
        @SerializedName("h")
        val hour: String,
        @SerializedName("t")
        val temp: String,
        @SerializedName("p")
        val precipitation: String,
        @SerializedName("p_r")
        val precipitationRank: String,
        @SerializedName("s")
        val hourOfSunlight: String,
        @SerializedName("w_s")
        val windSpeed: String,
        @SerializedName("w_d")
        val windDirection: String,
        @SerializedName("w_r")
        val windVectorIconSuffix: String
    )

    /**
     * 最小最大データ。
     *
     * @property[maxTemp] 最大気温
     * @property[minTemp] 最小気温
     * @property[maxTempTime] 最大気温の時間
     * @property[minTempTime] 最小気温の時間
     * @property[windSpeed] 最大風速
     * @property[windDirection] 最大風向
     * @property[windDirectionText] 最大風向（文字列表現）
     * @property[windSpeedTime] 最大風速の時間
     */
    data class Extreme(
        @SerializedName("max_t")
        val maxTemp: String,
        @SerializedName("min_t")
        val minTemp: String,
        @SerializedName("max_t_t")
        val maxTempTime: String,
        @SerializedName("min_t_t")
        val minTempTime: String,
        @SerializedName("w_s")
        val windSpeed: String,
        @SerializedName("w_d")
        val windDirection: String,
        @SerializedName("w_d_s")
        val windDirectionText: String,
        @SerializedName("w_s_t")
        val windSpeedTime: String
    )

    /**
     * プロパティの情報。
     *
     * @property[amedasCode] アメダスコード
     * @property[mapPrefId] 都道府県ID
     * @property[mapPrefName] 都道府県名
     * @property[mapAreaId] 地方ID
     * @property[mapAreaName] 地方名
     * @property[publishedDatetimeText] 発表日時(文字列)
     * @property[every10MinuteObservationDataPublishedDatetime] 10分毎データの発表日時
     * @property[everyHourObservationDataPublishedDatetime] 1時間毎データの発表日時
     */
    data class Property(
        /**
         * アメダス地点のコード。
         */
        @SerializedName("code")
        val amedasCode: String,

        /**
         * 地点の都道府県ID。
         */
        @SerializedName("map_pref_id")
        val mapPrefId: Int,

        /**
         * 地点の都道府県名。
         */
        @SerializedName("map_pref_name")
        val mapPrefName: String,

        /**
         * 地点の地域ID。
         */
        @SerializedName("map_area_id")
        val mapAreaId: Int,

        @SerializedName("map_area_name")
        val mapAreaName: String,

        @SerializedName("ten_dt")
        val publishedDatetimeText: String,

        /**
         * 10分毎データの発表日時
         */
        @SerializedName("ten_dt_public_datetime")
        val every10MinuteObservationDataPublishedDatetime: String,

        /**
         * 1時間毎データの発表日時
         */
        @SerializedName("sixty_dt_public_datetime")
        val everyHourObservationDataPublishedDatetime: String
    )
}
