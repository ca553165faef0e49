package jwa.or.jp.valnoria.data.apidata

/**
 * 天気チェックの連続ボーナス結果
 */
@kotlinx.serialization.Serializable
data class WeatherCheckConsecutiveResult(
    val from: String,
    val to: String,
    val days: Int,
    @kotlinx.serialization.SerialName("consecutive_bonuses")
    val consecutiveBonuses: List<String>
) : ApiData
