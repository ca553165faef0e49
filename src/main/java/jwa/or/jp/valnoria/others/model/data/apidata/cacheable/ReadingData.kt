/*
 * Gson maps the JSON keys onto a CacheableData holding one recent entry plus the full entry list;
 * timestamp has no annotation, so it binds by property name.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.ReadingEntryData

data class ReadingData(
    @SerializedName("recent_entry")
    val recentEntry: ReadingEntryData,
    @SerializedName("entries")
    val entryDataList: List<ReadingEntryData>,
    val timestamp: String
) : CacheableData()
