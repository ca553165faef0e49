/*
 * Wraps point search results read from the JSON entries key, with timestamp and type mapped by
 * their own names.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

data class ForecastPointSearchApiData(
        @SerializedName("entries")
        val forecastPointSearchDataList: List<ForecastPointSearchData>,
        val timestamp: Long = 0,
        val type: String? = null)
