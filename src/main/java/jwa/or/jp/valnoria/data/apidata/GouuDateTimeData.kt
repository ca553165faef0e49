/*
 * Deserializes short-keyed JSON into one recent item plus a list of entries, each pairing a tile
 * URL with a label, as ApiData.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GouuDateTimeData(
    @SerialName("r")
    val recent: GouuDateTimeInfoItem,
    @SerialName("e")
    val entries: List<GouuDateTimeInfoItem>,
) : ApiData {
    @Serializable
    data class GouuDateTimeInfoItem(
        @SerialName("t")
        val tileUrl: String,
        @SerialName("s")
        val label: String,
    )
}
