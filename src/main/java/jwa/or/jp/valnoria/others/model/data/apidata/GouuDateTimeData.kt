/*
 * Gson model for a response holding one recent item ("r") and a list of entries ("e") of the same
 * item type.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class GouuDateTimeData(
    @SerializedName("r") val recent: GouuDateTimeInfoItem,
    @SerializedName("e") val entries: List<GouuDateTimeInfoItem>
) :
    ApiData {
    /**
     * Each item pairs a tile URL ("t") with a label ("s").
     */
    data class GouuDateTimeInfoItem(
        @SerializedName("t") val tileUrl: String,
        @SerializedName("s") val label: String
    )
}
