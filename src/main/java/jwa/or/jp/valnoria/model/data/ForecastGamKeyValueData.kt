/*
 * Holds one city's list of key/value forecast entries as read by Gson. timestamp has no
 * annotation, so its JSON key must be exactly timestamp.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

data class ForecastGamKeyValueData(

        @SerializedName("jiscode")
        val jisCode: Int = 0,

        @SerializedName("name")
        val jisName: String? = null,

        val timestamp: String? = null,

        @SerializedName("entry")
        val keyValueList: MutableList<KeyValue> = mutableListOf()
) {

    data class KeyValue(
            val key: String,
            val value: String
    )
}
