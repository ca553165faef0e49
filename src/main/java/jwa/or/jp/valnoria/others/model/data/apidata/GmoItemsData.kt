/*
 * Holds the list under the JSON key "gmo_items", falling back to an empty list when absent; each
 * entry maps its name, point, url and icon_image keys to strings.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * GMOの広告APIに情報を送信・受信するためのデータ
 */
@Keep
data class GmoItemsData(
        @SerializedName("gmo_items")
        val items: List<GmoItemData> = listOf()
) : ApiData {

    /**
     * Every field is nullable and defaults to null, so an entry missing some keys still builds.
     */
    @Keep
    data class GmoItemData(
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("point")
            val point: String? = null,
            @SerializedName("url")
            val url: String? = null,
            @SerializedName("icon_image")
            val iconImage: String? = null
    )
}
