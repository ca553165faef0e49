/*
 * Ad view callback that ignores the view passed in and only calls onInfeed2Disposed on the view
 * model.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import com.google.android.gms.ads.admanager.AdManagerAdView

private class Infeed2DisposedListener(
    private val viewModel: DaysForecastViewModel
) : (AdManagerAdView) -> Unit{
    override operator fun invoke(adView: AdManagerAdView) {
        viewModel.onInfeed2Disposed()
    }
}
