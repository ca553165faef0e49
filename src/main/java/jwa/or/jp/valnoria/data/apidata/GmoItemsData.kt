/*
 * Decodes a JSON response, turning its "gmo_items" array into a list of nested item records.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the "gmo_items" key is absent, the list decodes as empty.
 */
@Serializable
data class GmoItemsData(
    @SerialName("gmo_items")
    val items: List<GmoItemData> = listOf(),
) : ApiData {
    /**
     * Every field defaults to null, so an item with missing keys still decodes.
     */
    @Serializable
    data class GmoItemData(
        val name: String? = null,
        val point: String? = null,
        val url: String? = null,
        @SerialName("icon_image")
        val iconImage: String? = null,
    )
}
