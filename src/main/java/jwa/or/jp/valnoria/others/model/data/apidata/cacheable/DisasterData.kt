/*
 * Models a disaster payload for Gson as a timestamp string plus a list of entries. Gson picks each
 * entry's type enum constant from the JSON string typhoon, volcano or tsunami. Each constant then
 * supplies its own display title and optional image resource id.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.AppResourceIds

data class DisasterData(
        val timestamp: String,
        val entries: List<DisasterEntry>
): CacheableData() {
    enum class EltavikInformationType() {
        @SerializedName("typhoon")
        TYPHOON() {
            override val imageResId: Int get() = AppResourceIds.IntegerIds.typhoonImage
            override val title: String get() = "台風が発生しています。"
        },
        @SerializedName("volcano")
        VOLCANO() {
            // VOLCANO and TSUNAMI narrow the Int? to Nothing?, so they always yield null; only
            // TYPHOON supplies an image.
            override val imageResId: Nothing? get() = null
            override val title: String get() = "火山情報"
        },
        @SerializedName("tsunami")
        TSUNAMI() {
            override val imageResId: Nothing? get() = null
            override val title: String get() = "津波警報・注意報"
        };

        abstract val title: String?
        abstract val imageResId: Int?
    }
    data class DisasterEntry(
            val name: String,
            @SerializedName("type")
            val type: EltavikInformationType,
            val permalink: String,
            @SerializedName("is_display")
            val isDisplay: String
    )
}
