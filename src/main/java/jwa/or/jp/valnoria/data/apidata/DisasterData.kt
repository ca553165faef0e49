/*
 * Models a serializable disaster payload: a timestamp and entries, each tagged with one of three
 * enum types carrying a title and optional drawable.
 */
package jwa.or.jp.valnoria.data.apidata

import jwa.or.jp.tenkijp3.data.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DisasterData(val timestamp: String, val entries: List<DisasterEntry>) : ApiData {

    @Serializable
    enum class EltavikInformationType(val title: String, val imageResId: Int?) {
        @SerialName("typhoon")
        TYPHOON("台風が発生しています。", R.drawable.ic_header_typhoon),

        @SerialName("volcano")
        VOLCANO("火山情報", null),

        @SerialName("tsunami")
        TSUNAMI("津波警報・注意報", null);
    }

    @Serializable
    data class DisasterEntry(
        val name: String,
        val type: EltavikInformationType,
        val permalink: String,
        @SerialName("is_display")
        val isDisplay: String
    )
}
