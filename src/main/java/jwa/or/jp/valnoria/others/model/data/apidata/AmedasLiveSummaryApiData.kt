/*
 * Holds one AMeDAS live summary record that Gson fills from short JSON keys such as tp, dt and
 * w_s. Every value, readings included, stays a String, with no parsing or unit conversion here.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class AmedasLiveSummaryApiData(
        @SerializedName("type") val type: String,
        @SerializedName("tp") val timestamp: String,
        @SerializedName("pref") val prefectureId: String,
        @SerializedName("code") val jisCode: String,
        @SerializedName("dt") val dateTime: String,

        /**
         * 風向のアイコンファイル名
         */
        @SerializedName("w_d") val windDirectionIconId: String,
        @SerializedName("w_d_s") val windDirection: String,
        @SerializedName("w_s") val windSpeed: String,
        @SerializedName("t") val temperature: String,
        @SerializedName("diff") val temperatureDifference: String,
        @SerializedName("p") val precipitation: String): ApiData
