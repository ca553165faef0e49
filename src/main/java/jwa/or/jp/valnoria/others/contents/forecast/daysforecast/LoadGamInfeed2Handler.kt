/*
 * Hands an ad view to the view model's second in-feed loader along with the forecast tabs.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.others.model.data.PointData

/**
 * インフィード広告2読み込みハンドラー
 */
class LoadGamInfeed2Handler(
    private val viewModel: DaysForecastViewModel,
    private val getTabs: () -> List<Pair<ForecastTabType, PointData>>
) {
    operator fun invoke(adManagerAdView: AdManagerAdView) {
        // The tab list comes from getTabs on every call, so it matches the tabs present when this
        // load starts.
        val tabList = getTabs()
        viewModel.loadGamInfeed2(tabList, adManagerAdView)
    }
}
