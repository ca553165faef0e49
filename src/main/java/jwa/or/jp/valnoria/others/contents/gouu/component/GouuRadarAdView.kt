/*
 * Shows a 50 dp banner ad on the radar screen, unless ads are hidden or there is no request
 * builder. It passes AppAdView the unit id from resources and three callbacks: one sets the banner
 * size, one runs `loadAdView` and one runs `destroyAdView`.
 */
package jwa.or.jp.valnoria.others.contents.gouu.component

import android.view.ViewGroup
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppAdView
import app.ads.AdLoadListener
import app.ads.AdSpace
import app.map.state.AdViewUiState

@Composable
internal fun GouuRadarAdView(adViewUiState: AdViewUiState) {
    // Nothing is composed in either case, so no ad view is created.
    if (adViewUiState.isHideAds || adViewUiState.adRequestBuilder == null) return

    // The lambda passed as `onAdViewUpdate` captures this value, which was checked for null above.
    val adRequestBuilder = adViewUiState.adRequestBuilder

    AppAdView(
        unitId = stringResource(R.string.gouu_radar_ad_unit_id),
        applyAdSizes = {
            it.configureAdView()
        },
        modifier = Modifier.height(50.dp),
        onAdViewUpdate = { view ->
            view.loadAdView(adRequestBuilder)
        },
        onReset = { view ->
            view.destroyAdView()
        }
    )
}

private fun AdManagerAdView.configureAdView() {
    setAdSizes(AdSize.BANNER)
}

private fun AdManagerAdView.loadAdView(builder: AdManagerAdRequest.Builder) {
    // Children of the ad view cannot take focus.
    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    // The listener is attached before `loadAd`, so this load's events reach it. Its trailing
    // lambda is empty.
    adListener = AdLoadListener(
        this,
        builder,
        adUnitId,
        AdSpace.AMAGUMO_RADAR
    ) { }
    // Each call builds a new request from the same builder.
    builder.build().let { request ->
        loadAd(request)
    }
}

private fun AdManagerAdView.destroyAdView() {
    this.destroy()
}
