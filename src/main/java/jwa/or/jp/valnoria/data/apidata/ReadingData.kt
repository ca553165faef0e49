/*
 * Describes a reading feed decoded via kotlinx.serialization; JSON "entries" fill entryDataList,
 * with timestamp and type kept as strings.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import jwa.or.jp.valnoria.data.apidata.ReadingEntry

@Serializable
data class ReadingData(
    @SerialName("entries")
    val entryDataList: List<ReadingEntry>,
    val timestamp: String,
    val type: String
) : ApiData
