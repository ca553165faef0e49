/*
 * Decodes a reading response with kotlinx.serialization: a type, a timestamp, a list of entries,
 * and the recent entry read from the JSON key recent_entry.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReadingResponseData(
    val type: String,
    val timestamp: String,
    val entries: List<ReadingEntry>,
    @SerialName("recent_entry") val recentEntry: ReadingEntry
) : ApiData
