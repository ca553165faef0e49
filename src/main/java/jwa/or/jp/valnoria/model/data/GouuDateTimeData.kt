/*
 * Gson maps the short keys r and e to the most recent item and the list of entries, each pairing a
 * tile URL with its label.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName

/**
 * 豪雨情報の日時データ
 *
 */
data class GouuDateTimeData(
    @SerializedName(value = "r") val recent : GouuDateTimeInfoItem,
    @SerializedName(value = "e") val entries : List<GouuDateTimeInfoItem>
) {
    data class GouuDateTimeInfoItem(
        @SerializedName(value = "t") val tileUrl: String,
        @SerializedName(value = "s") val label: String
    )
}
