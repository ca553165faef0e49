package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

/**
 * 天気図のJSONデコード用
 */
data class ChartData(
    @SerializedName("type") val dataType: String,             // データのタイプ
    @SerializedName("generalcondition") val generalCondition: GeneralCondition,     // 概況
    @SerializedName("chart") val weatherChart: WeatherChart,  // 天気図
    @SerializedName("satellite") val satelliteChart: SatelliteChart,    // 気象衛星画像
    @SerializedName("particulate_matter") val pm25Chart: Pm25Chart,     // 微小粒子状物質
    @SerializedName("timestamp") val timestamp: String        // タイムスタンプ
) {
    // 概況のみ格納する
    data class GeneralCondition (
        @SerializedName("title") val title: String,                 // タイトル
        @SerializedName("body") val summary: String,                // 本文
        @SerializedName("public_datetime") val releaseDate: String  // 最終更新日時
    )

    // 天気図のみ格納する
    data class WeatherChart(
        @SerializedName("entries") val entries: List<String>,       // URLリスト
        @SerializedName("recent_entry") val recentEntry: String,    // 最新の天気図 URL
        @SerializedName("public_datetime") val releaseDate: String  // 最終更新日時
    )

    // 気象衛星画像
    data class SatelliteChart(
        @SerializedName("entries") val entries: List<String>,       // URLリスト
        @SerializedName("recent_entry") val recentEntry: String,    // 最新の気象衛星画像
        @SerializedName("public_datetime") val releaseDate: String  // 最終更新日時
    )

    // 微小粒子状物質
    data class Pm25Chart(
        @SerializedName("entries") val entries: List<String>,       // URLリスト
        @SerializedName("recent_entry") val recentEntry: String,    // 最新の微小粒子状物質画像 URL
        @SerializedName("public_datetime") val releaseDate: String  // 最終更新日時
    )
}
