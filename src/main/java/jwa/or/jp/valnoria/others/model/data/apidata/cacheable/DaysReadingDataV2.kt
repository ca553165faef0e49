/*
 * Holds one reading payload as Gson maps it from the JSON keys entries, timestamp, version and
 * type.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2

data class DaysReadingDataV2(
        @SerializedName("entries") val entryDataList: List<ReadingEntryDataV2>,
        @SerializedName("timestamp") val timestamp: String,
        @SerializedName("version") val version: String,
        @SerializedName("type") val type: String
): CacheableData()
