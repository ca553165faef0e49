/*
 * Maps each precipitation rank from the forecast model to a colour set by pairing it with the
 * matching PrecipitationType and passing that to the shared getPrecipitationColorSet lookup.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.runtime.Composable
import app.daylight.AmedasDetailWeatherForecastModel.PrecipitationRank
import jwa.or.jp.valnoria.others.model.data.PrecipitationColorSet
import jwa.or.jp.valnoria.others.model.data.PrecipitationType
import jwa.or.jp.valnoria.others.model.data.getPrecipitationColorSet

/**
 * 降水ランクに対応する色セット
 */
@Composable
fun PrecipitationRank.getPrecipitationColorSet(): PrecipitationColorSet {
  // The when has no else branch, so any new PrecipitationRank value must be given a type here.
  // Being @Composable, this can only be called during composition.
  return when (this) {
    PrecipitationRank.ZERO -> getPrecipitationColorSet(PrecipitationType.PRECIP0)
    PrecipitationRank.ONE -> getPrecipitationColorSet(PrecipitationType.PRECIP1)
    PrecipitationRank.TWO -> getPrecipitationColorSet(PrecipitationType.PRECIP2)
    PrecipitationRank.THREE -> getPrecipitationColorSet(PrecipitationType.PRECIP3)
    PrecipitationRank.FOUR -> getPrecipitationColorSet(PrecipitationType.PRECIP4)
    PrecipitationRank.FIVE -> getPrecipitationColorSet(PrecipitationType.PRECIP5)
    PrecipitationRank.SIX -> getPrecipitationColorSet(PrecipitationType.PRECIP6)
  }
}
