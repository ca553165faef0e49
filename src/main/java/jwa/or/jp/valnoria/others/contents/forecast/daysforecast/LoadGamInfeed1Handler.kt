/*
 * Hands an ad view to the view model's first in-feed loader along with the forecast tabs.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.PointData

/**
 * インフィード広告1読み込みハンドラー
 */
class LoadGamInfeed1Handler(
    private val viewModel: DaysForecastViewModel,
    private val getTabs: () -> List<Pair<ForecastTabType, PointData>>
) {
    operator fun invoke(adManagerAdView: AdManagerAdView) {
        // getTabs is called on each load, so the list reflects the tabs at load time, not at
        // construction.
        val tabList = getTabs()
        viewModel.loadGamInfeed1(tabList, adManagerAdView)
    }
}
