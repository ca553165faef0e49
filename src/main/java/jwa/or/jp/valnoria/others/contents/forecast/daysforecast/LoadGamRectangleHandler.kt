/*
 * Hands an ad view to the view model's rectangle loader along with the forecast tabs.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.PointData

/**
 * レクタングル広告読み込みハンドラー
 */
class LoadGamRectangleHandler(
    private val viewModel: DaysForecastViewModel,
    private val getTabs: () -> List<Pair<ForecastTabType, PointData>>
) {
    operator fun invoke(adManagerAdView: AdManagerAdView) {
        // Each call runs getTabs again, so the view model gets the current tabs rather than the
        // tabs from when this object was made.
        val tabList = getTabs()
        viewModel.loadGamRectangle(tabList, adManagerAdView)
    }
}
