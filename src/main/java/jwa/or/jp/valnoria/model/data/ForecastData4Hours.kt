/*
 * Gson deserialization model for a fourteen-day hourly forecast. The JSON nests from the root,
 * through "fourteendays_point" and its "daily_entries" days, down to each day's "point_entries"
 * hours, and the nested classes mirror that path. Short JSON keys map to readable names through
 * @SerializedName. Unannotated fields such as property, timestamp, name and jiscode map by their
 * Kotlin names. Every value, including temperatures and probabilities, stays a String, so callers
 * convert numbers themselves.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

// 14日間毎時データクラス
data class ForecastData4Hours(

    @SerializedName("fourteendays_point")
    val fourteenDaysForecast: FourteenDaysForecast,

    val property: Property,

    // 更新日時
    val timestamp: String

) {

    /**
     * Gson sets these non-null properties reflectively, so a key absent from the JSON can still
     * leave a null here. dailyDataList keeps the order of the JSON array.
     */
    data class FourteenDaysForecast(
        // 当日の時間
        @SerializedName("current_hour")
        val currentHour: String,

        // 日別データリスト
        @SerializedName("daily_entries")
        val dailyDataList: List<DaysData>

    )

    // 日別データ
    data class DaysData(

        // 年月日
        @SerializedName("dt")
        val date: String,

        // 曜日
        @SerializedName("dy")
        val dayOfWeek: String,

        // 祝日
        @SerializedName("holy")
        val isHolyDay: String,

        // 天気アイコン
        @SerializedName("wh")
        val weatherIconIdName: String,

        // 性質
        @SerializedName("acc")
        val acc: String,

        // 気象エントリー
        @SerializedName("point_entries")
        val pointEntryList: List<HoursData>

    )

    // 気象エントリーデータ
    data class HoursData(

        // 時間表記（hh：時）
        @SerializedName("hh")
        val hourText: String,

        // 天気アイコン名
        @SerializedName("wh")
        val weatherIconIdName: String,

        // 気温
        @SerializedName("tp")
        val temperature: String,

        // 湿度
        @SerializedName("hm")
        val humidity: String,

        // 降水量
        @SerializedName("pc")
        val precipitation: String,

        // 降水ランク
        @SerializedName("pr")
        val precipitationRank: String,

        // 降水確率
        @SerializedName("pp")
        val precipitationProbability: String,

        // 風速
        @SerializedName("ws")
        val windSpeed: String,

        // 風向アイコン名
        @SerializedName("wd")
        val windIconIdName: String
    )

    // プロパティデータ
    data class Property(

        // 都市名
        val name: String,

        // JISコード
        val jiscode: String,

    )

}
