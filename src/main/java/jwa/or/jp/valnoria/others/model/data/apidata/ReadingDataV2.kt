/*
 * Gson-mapped response: a reading entry list plus raw timestamp and type strings, under the keys
 * entries, timestamp and type.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2

data class ReadingDataV2(
        @SerializedName("entries") val entryDataList: List<ReadingEntryDataV2>,
        @SerializedName("timestamp") val timestamp: String,
        @SerializedName("type") val type: String) : ApiData
