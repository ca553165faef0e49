package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName

/**
 * アメダス地点のライブ情報
 * @property type 種類
 * @property timestamp タイムスタンプ
 * @property prefectureId 都道府県コード
 * @property jisCode JISコード
 * @property dateTime データ時刻
 * @property windDirectionIconId 風向アイコンID
 * @property windDirection 風向
 * @property windSpeed 風速
 * @property temperature 気温
 * @property temperatureDifference 気温差
 * @property precipitation 降水量
 */
data class AmedasLiveSummaryApiData(
    @SerializedName("type")
    val type: String,
    @SerializedName("tp")
    val timestamp: String,
    @SerializedName("pref")
    val prefectureId: String,
    @SerializedName("code")
    val jisCode: String,
    @SerializedName("dt")
    val dateTime: String,
    @SerializedName("w_d")
    val windDirectionIconId: String,
    @SerializedName("w_d_s")
    val windDirection: String,
    @SerializedName("w_s")
    val windSpeed: String,
    @SerializedName("t")
    val temperature: String,
    @SerializedName("diff")
    val temperatureDifference: String,
    @SerializedName("p")
    val precipitation: String,
) : NonCacheableData
