/*
 * Maps a JSON object keyed by "jiscode", "name", "timestamp" and "entry" into typed fields, with
 * defaults when a key is absent.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 天気画像のKeyValueを取得するためのJsonClass
 */
@Suppress("unused")
@Keep
data class ForecastGamKeyValueData(
    @SerializedName("jiscode")
    val jisCode: Int = 0,
    @SerializedName("name")
    val jisName: String? = null,
    val timestamp: String? = null,
    @SerializedName("entry")
    val keyValueList: List<KeyValue> = arrayListOf()
) : ApiData {

    /**
     * One element of the "entry" array; unlike the outer fields, key and value have no defaults.
     */
    @Keep
    data class KeyValue(val key: String, val value: String)
}
