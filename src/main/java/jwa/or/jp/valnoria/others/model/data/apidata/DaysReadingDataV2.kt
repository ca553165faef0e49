/*
 * Second reading response format: ReadingEntryDataV2 entries with no separate recent entry, plus
 * timestamp, version and type strings, each bound by an explicit Gson key.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2

data class DaysReadingDataV2(
    @SerializedName("entries")
    val entryDataList: List<ReadingEntryDataV2>,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("type")
    val type: String
) : ApiData
