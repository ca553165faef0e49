/*
 * Gson maps the weather-check reward JSON onto these types by @SerializedName keys: a base coin
 * grant, a list of bonus grants and a reported total, with only the outer type being ApiData.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import com.google.gson.annotations.SerializedName

data class WeatherCheckRewardData(
    @SerializedName("coin")
    val coin: CoinInfoData,
    @SerializedName("bonuses")
    val bonuses: List<BonusData>,
    @SerializedName("total_coin")
    val totalCoin: Int,
) : ApiData {
    data class CoinInfoData(
        @SerializedName("coin_id")
        val coinId: Int,
        @SerializedName("coins")
        val coins: Int,
        @SerializedName("name")
        val name: String,
    )
    /**
     * Each bonus reuses the base grant's CoinInfoData shape, and displayPriority is kept as sent,
     * with no sorting here.
     */
    data class BonusData(
        @SerializedName("display_priority")
        val displayPriority: Int,
        @SerializedName("display_header_text")
        val displayHeaderText: String,
        @SerializedName("coin")
        val coin: CoinInfoData,
    )
}
