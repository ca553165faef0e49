/*
 * Models a disaster-information payload that Gson reads: a timestamp and a list of entries, each
 * tagged with an information type whose enum constant supplies the image resource and title used
 * to present it.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.AppResources

@StabilityInferred(parameters = 0)
data class DisasterData(
    val timestamp: String,
    val entries: List<DisasterEntry>
) : ApiData {

    @StabilityInferred(parameters = 1)
    data class DisasterEntry(
        /** 災害のトピック名(ex.東京駅、駿河湾、雲仙・普賢岳 など) */
        val name: String,
        /** 情報の種類 */
        @SerializedName("type")
        val type: EltavikInformationType,
        /** 参照するデータのパーマリンク */
        val permalink: String,
        @SerializedName("is_display")
        val isDisplay: String,
    )

    /**
     * Gson matches the JSON "type" string to each constant's SerializedName, so "typhoon",
     * "volcano" and "tsunami" select TYPHOON, VOLCANO and TSUNAMI.
     */
    enum class EltavikInformationType {

        @SerializedName("typhoon")
        TYPHOON {
            override val imageResId = AppResources.DrawableIds.typhoon
            override val title = "台風が発生しています。"
        },
        @SerializedName("volcano")
        VOLCANO {
            // Only TYPHOON has an image, so anyone reading imageResId must handle null.
            override val imageResId = null
            override val title = "火山情報"
        },
        @SerializedName("tsunami")
        TSUNAMI {
            override val imageResId = null
            override val title = "津波警報・注意報"
        };

        abstract val imageResId: Int?
        abstract val title: String?
    }

}
