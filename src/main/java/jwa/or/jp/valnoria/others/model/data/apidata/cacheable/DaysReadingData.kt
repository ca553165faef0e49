/*
 * Cacheable model holding the latest reading entry and the full entry list. The timestamp field
 * has no @SerializedName, so Gson reads it from the key "timestamp".
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.ReadingEntryData

data class DaysReadingData(
    @SerializedName("recent_entry")
    val recentEntry: ReadingEntryData,
    @SerializedName("entries")
    val entryDataList: List<ReadingEntryData>,
    val timestamp: String
) : CacheableData()
