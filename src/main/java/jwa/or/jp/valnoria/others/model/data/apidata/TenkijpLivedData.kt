/*
 * Describes the JSON of an observation-station response for Gson to read: each property's
 * SerializedName gives its JSON key, and the nested classes map the nested objects. Most values,
 * numbers included, stay as the text the JSON holds. Only the two map ids in Property are typed
 * Int.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties reflectively by key, so if a key is missing, Kotlin's non-null types
 * do not stop a null from being stored.
 */
data class TenkijpLivedData (
    @SerializedName("recent_entry")
    val recentData: RecentData, //直近のデータ
    @SerializedName("ten_entries")
    val tenMinuteDataList: List<ObservationData>, //10分間隔のデータ
    @SerializedName("sixty_entries")
    val oneHourDataList: List<ObservationData>, //1時間間隔のデータ
    @SerializedName("extreme")
    val extreme: Extreme, //気温等の極値と風速の極値
    @SerializedName("property")
    val property: Property,
    @SerializedName("type")
    val type: String,
    @SerializedName("timestamp")
    val timestamp: String
) : ApiData {

    /** 観測の極値 (気温等の極値と風速の極値) */
    data class Extreme(
        @SerializedName("max_t") val maxTemp: String, //最高気温
        @SerializedName("min_t") val minTemp: String, //最低気温
        @SerializedName("max_t_t") val maxTempTime: String, //最高気温の時刻
        @SerializedName("min_t_t") val minTempTime: String, //最低気温の時刻
        @SerializedName("w_s") val windSpeed: String, //最大風速
        @SerializedName("w_d") val windDirection: String, //最多風向(text用)
        @SerializedName("w_d_s") val windDirectionText: String, //最多風向(text)
        @SerializedName("w_s_t") val windSpeedTime: String, //最大風速の時刻
    )

    /**
     * One class serves as the element type of both tenMinuteDataList and oneHourDataList, so their
     * entries share one shape. Its keys match RecentData's, except that it has no w_d_s. The same
     * key can mean a different value in another class: w_s is the wind speed here but the maximum
     * wind speed in Extreme.
     */
    data class ObservationData(
        @SerializedName("d") val date: String,                      // 日付
        @SerializedName("h") val hour: String,                      // 時刻
        @SerializedName("t") val temp: String,                      // 気温
        @SerializedName("p") val precipitation: String,             // 降水量
        @SerializedName("p_r") val precipitationRank: String,       // 降水量のランク(suffix)
        @SerializedName("s") val hourOfSunlight: String,            // 日照時間
        @SerializedName("w_s") val windSpeed: String,               // 風速
        @SerializedName("w_d") val windDirection: String,           // 風向(text用)
        @SerializedName("w_r") val windVectorIconSuffix: String     // 風向アイコン名のsuffix
    )

    /**
     * The two public datetime fields belong to the two lists. ten_dt_public_datetime goes with
     * tenMinuteDataList, and sixty_dt_public_datetime goes with oneHourDataList.
     */
    data class Property(
        @SerializedName("code") val amedasCode: String,             // Amedasの観測所のコード
        @SerializedName("map_pref_id") val mapPrefId: Int,
        @SerializedName("map_pref_name") val mapPrefName: String,   // 都道府県の名前
        @SerializedName("map_area_id") val mapAreaId: Int,
        @SerializedName("map_area_name") val mapAreaName: String,   // 地域の名前
        @SerializedName("ten_dt") val publishedDatetimeText: String, // 公開日時(文字列)
        @SerializedName("ten_dt_public_datetime") val every10MinuteObservationDataPublishedDatetime: String, // 10分間隔データの公開日時
        @SerializedName("sixty_dt_public_datetime") val everyHourObservationDataPublishedDatetime: String // 60分間隔データの公開日時
    )
    /** 直近のデータ(地点データ) */
    data class RecentData(
        @SerializedName("w_d_s") val windDirectionText: String, //風向(text)

        @SerializedName("d") val date: String, //日付
        @SerializedName("h") val hour: String, //時刻
        @SerializedName("t") val temp: String, //気温

        @SerializedName("p") val precipitation: String, //降水量
        @SerializedName("p_r") val precipitationRank: String, //降水量のランク(suffix)

        @SerializedName("s") val hourOfSunlight: String, //日照時間

        @SerializedName("w_s") val windSpeed: String, //風速
        @SerializedName("w_d") val windDirection: String, //風向(text用)
        @SerializedName("w_r") val windVectorIconSuffix: String //風向アイコン名のsuffix
    )
}
