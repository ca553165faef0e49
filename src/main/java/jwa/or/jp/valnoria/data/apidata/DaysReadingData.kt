/*
 * Serializable ApiData payload that pairs a list of DaysReadingEntry items with timestamp, version
 * and type strings.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import jwa.or.jp.valnoria.data.apidata.DaysReadingEntry

@Serializable
data class DaysReadingData(
    @SerialName("entries")
    val entryDataList: List<DaysReadingEntry>,
    @SerialName("timstamp")
    val timestamp: String,
    val version: String,
    val type: String
) : ApiData
