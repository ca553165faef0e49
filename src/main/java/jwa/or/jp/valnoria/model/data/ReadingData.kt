/*
 * Groups the most recent reading entry, the full entry list and a timestamp string parsed from
 * JSON.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

data class ReadingData(
        @SerializedName("recent_entry") val recentEntry: ReadingEntryData,
        @SerializedName("entries") val entryDataList: List<ReadingEntryData>,
        val timestamp: String
)
