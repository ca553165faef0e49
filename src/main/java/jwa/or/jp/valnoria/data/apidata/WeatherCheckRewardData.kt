/*
 * Models a coin reward that kotlinx.serialization decodes from JSON: a base coin grant, a list of
 * bonuses that each carry their own grant, and a total, with snake_case keys mapped through
 * @SerialName.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherCheckRewardData(
    val coin: CoinInfoData,
    val bonuses: List<BonusData>,
    @SerialName("total_coin")
    val totalCoin: Int,
) : ApiData {
    /**
     * Each bonus carries a display priority and header text alongside its coins; nothing in this
     * class sorts the bonuses.
     */
    @Serializable
    data class BonusData(
        @SerialName("display_priority")
        val displayPriority: Int,
        @SerialName("display_header_text")
        val displayHeaderText: String,
        val coin: CoinInfoData,
    )

    @Serializable
    data class CoinInfoData(
        @SerialName("coin_id")
        val coinId: Int,
        val coins: Int,
        val name: String,
    )
}
