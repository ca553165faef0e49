/*
 * Holds forecast point search results taken from the entries JSON array as cacheable data.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.ForecastPointSearchData

/**
 * timestamp and type match JSON keys of the same name; a missing timestamp ends up 0 and a missing
 * type null.
 */
data class ForecastPointSearchApiData(
    @SerializedName("entries") val forecastPointSearchDataList: List<ForecastPointSearchData>,
    val timestamp: Long = 0,
    val type: String? = null
) : CacheableData()
