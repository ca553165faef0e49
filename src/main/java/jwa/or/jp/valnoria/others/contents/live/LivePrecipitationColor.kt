package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.runtime.Composable
import app.daylight.AmedasDetailWeatherForecastModel.PrecipitationRank
import jwa.or.jp.valnoria.others.model.data.PrecipitationColorSet
import jwa.or.jp.valnoria.others.model.data.PrecipitationType
import jwa.or.jp.valnoria.others.model.data.precipitationColorSet

/**
 * 降水ランクに対応する色セット
 */
@Composable
fun PrecipitationRank.getPrecipitationColorSet(): PrecipitationColorSet {
  // The when has no else, so adding a PrecipitationRank value stops compilation until it is mapped
  // here. Ranks map one-to-one by number, from ZERO to PRECIP0 through SIX to PRECIP6.
  return when (this) {
    PrecipitationRank.ZERO -> PrecipitationType.PRECIP0.precipitationColorSet
    PrecipitationRank.ONE -> PrecipitationType.PRECIP1.precipitationColorSet
    PrecipitationRank.TWO -> PrecipitationType.PRECIP2.precipitationColorSet
    PrecipitationRank.THREE -> PrecipitationType.PRECIP3.precipitationColorSet
    PrecipitationRank.FOUR -> PrecipitationType.PRECIP4.precipitationColorSet
    PrecipitationRank.FIVE -> PrecipitationType.PRECIP5.precipitationColorSet
    PrecipitationRank.SIX -> PrecipitationType.PRECIP6.precipitationColorSet
  }
}
