/*
 * Holds a reading response: its most recent entry, the full entry list and a timestamp, with JSON
 * keys mapped through SerializedName.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

import jwa.or.jp.valnoria.others.model.data.ReadingEntryData

data class ReadingData(
    @SerializedName("recent_entry") val recentEntry: ReadingEntryData,
    @SerializedName("entries") val entryDataList : List<ReadingEntryData>,
    val timestamp : String
) : ApiData
