/*
 * Shows a rectangle ad inside a card for the selected forecast point type. On composition, the ad
 * view is taken from the view model, or it is built with several allowed sizes, loaded through the
 * view model and stored back there. A DisposableEffect hands the same reference to AdViewDisposer,
 * which clears the view model entry and destroys the view when the effect leaves. The card hosts
 * the view through AndroidView.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import kotlin.jvm.internal.Ref

/**
 * Builds the result that DisposableEffect calls when the effect leaves composition.
 */
private fun createAdDisposableEffect(
    viewModel: DaysForecastViewModel,
    pointType: ForecastPointType,
    adRef: Ref.ObjectRef<AdManagerAdView?>,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    return AdViewDisposer(viewModel, pointType, adRef)
}

@Composable
fun RectangleAdCard(viewModel: DaysForecastViewModel, currentTabType: ForecastPointType, modifier: Modifier = Modifier) {
    // Reuse the ad view held by the view model, or create and load a new one
    val adView = Ref.ObjectRef<AdManagerAdView?>().apply {
        element = viewModel.getRectangleAdView(currentTabType)
        if (element == null) {
            element = AdManagerAdView(LocalContext.current).apply {
                id = View.generateViewId()
                // The ad may be served in any of these sizes; AdSize(320, 180) is a custom width
                // and height in dp.
                setAdSizes(
                    AdSize.LARGE_BANNER,
                    AdSize.MEDIUM_RECTANGLE,
                    AdSize(320, 180),
                    AdSize.FLUID,
                )
                adUnitId = stringResource(R.string.admob_unit_id_contents_c)
            }
            viewModel.loadGamRectangle(
                keywords = listOf(),
                adView = element!!,
                pointType = currentTabType,
            )
            // Registering the view makes later recompositions for this tab type reuse it instead
            // of loading another ad.
            viewModel.setRectangleAdView(currentTabType, element!!)
        }
    }
    // Keyed on Unit, the effect starts once per entry into composition, so a change of
    // currentTabType alone disposes nothing; the disposer keeps the tab type and reference from
    // first composition.
    DisposableEffect(Unit) { createAdDisposableEffect(viewModel, currentTabType, adView, this) }

    AppCard(
        modifier = modifier.fillMaxWidth(),
        defaultElevation = AppTheme.tonalElevation.borderWidth(),
        shadowElevation = 1.dp,
        shape = RoundedCornerShape(4.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp, 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The factory returns the existing view rather than building one, so the loaded ad
            // itself is placed in the card.
            adView.element?.let { ad ->
                AndroidView(
                    factory = { ad },
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 100.dp),
                )
            }
        }
    }
}
