/*
 * Maps an air-pressure code string onto a closed set of states: a low, middle or high level with a
 * rising or falling trend, no change, or no data.
 */
package jwa.or.jp.valnoria.others.model.data

sealed class AirPressureImpactType {
	data object Unchanged : AirPressureImpactType()

	enum class TrendType {
		RISING,
		FALLING,
	}

	data class Low(
		val trend: TrendType,
	) : AirPressureImpactType()

	data class Middle(
		val trend: TrendType,
	) : AirPressureImpactType()

	data class High(
		val trend: TrendType,
	) : AirPressureImpactType()

	data object NoData : AirPressureImpactType()

	companion object {
		/**
		 * Null and any unlisted code give NoData, so no input throws; p_low_none yields Unchanged
		 * rather than a Low level.
		 */
		fun from(type: String?): AirPressureImpactType = when (type) {
			// 低気圧、上昇
			"p_low_up" -> Low(TrendType.RISING)
			// 低気圧、下降
			"p_low_down" -> Low(TrendType.FALLING)
			// 低気圧、変化なし
			"p_low_none" -> Unchanged
			// 中気圧、上昇
			"p_mid_up" -> Middle(TrendType.RISING)
			// 中気圧、下降
			"p_mid_down" -> Middle(TrendType.FALLING)
			// 高気圧、上昇
			"p_high_up" -> High(TrendType.RISING)
			// 高気圧、下降
			"p_high_down" -> High(TrendType.FALLING)
			else -> NoData
		}
	}
}
