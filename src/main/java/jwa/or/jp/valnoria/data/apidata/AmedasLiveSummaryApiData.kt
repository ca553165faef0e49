/*
 * Holds one live summary record decoded with kotlinx.serialization, mapping short JSON keys such
 * as "tp" and "w_s" to readable property names. Every property, including the measurements, stays
 * a string, so callers parse the numbers themselves, and each key must be present or decoding
 * fails.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AmedasLiveSummaryApiData(
    val type: String,

    @SerialName("tp")
    val timestamp: String,

    @SerialName("pref")
    val prefectureId: String,

    @SerialName("code")
    val jisCode: String,

    @SerialName("dt")
    val dateTime: String,

    @SerialName("w_d")
    val windDirectionIconId: String,
    @SerialName("w_d_s")
    val windDirection: String,
    @SerialName("w_s")
    val windSpeed: String,

    @SerialName("t")
    val temperature: String,
    @SerialName("diff")
    val temperatureDifference: String,

    @SerialName("p")
    val precipitation: String,
) : ApiData
