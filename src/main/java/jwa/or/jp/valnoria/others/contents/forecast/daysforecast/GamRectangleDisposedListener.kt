/*
 * Ad view callback that ignores the view passed in and only calls onGamRectangleDisposed on the
 * view model.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import com.google.android.gms.ads.admanager.AdManagerAdView

private class GamRectangleDisposedListener(
    private val viewModel: DaysForecastViewModel
) : (AdManagerAdView) -> Unit{
    override operator fun invoke(adView: AdManagerAdView){
        viewModel.onGamRectangleDisposed()
    }
}
