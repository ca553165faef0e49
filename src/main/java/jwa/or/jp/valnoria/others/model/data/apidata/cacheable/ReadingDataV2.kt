/*
 * Gson-mapped CacheableData with entries, timestamp and type; unlike ReadingData, there is no
 * separate recent entry, so callers read it from entryDataList.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2

data class ReadingDataV2(
    @SerializedName("entries")
    val entryDataList: List<ReadingEntryDataV2>,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("type")
    val type: String
) : CacheableData()
