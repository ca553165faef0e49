/*
 * Maps one point-search API response: the JSON "entries" array fills forecastPointSearchDataList,
 * with timestamp and type kept as strings.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ForecastPointSearchData

/**
 * No property has a default, so decoding throws if any of the three keys is missing.
 */
@Serializable
data class ForecastPointSearchApiData(
    @SerialName("entries")
    val forecastPointSearchDataList: List<ForecastPointSearchData>,
    val timestamp: String,
    val type: String
) : ApiData
