/*
 * Maps a city's list of key/value pairs from JSON into cacheable data; every constructor parameter
 * has a default, so missing keys keep those defaults.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

data class ForecastGamKeyValueData(
    @SerializedName("jiscode") val jisCode: Int = 0,
    @SerializedName("name") val jisName: String? = null,
    val timestamp: String? = null,
    @SerializedName("entry") val keyValueList: List<KeyValue> = mutableListOf()
) : CacheableData() {
    data class KeyValue(
        val key: String,
        val value: String
    )
}
