/*
 * Shows a centered banner ad as a lazy list row and loads it at most once per shared loaded flag.
 * The caller owns the MutableState, so the loaded status outlives this item object as long as the
 * same state is passed in. AppAdView takes the size hook and hands back the ad view when it is
 * ready; a request is then built, a listener attached and the ad loaded.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ads.AdRequestFactory
import app.ads.AdSpace
import app.ads.AdLoadListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppAdView
import timber.log.Timber

class AdBannerItem(
    private val isLoaded: MutableState<Boolean>
) {

    @Composable
    fun LazyItemScope.Content() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            AppAdView(
                unitId = stringResource(AppResources.StringIds.dailyWeatherCheckAdUnit),
                applyAdSizes = { adView: AdManagerAdView ->
                    adView.setAdSizes(
                        AdSize(300, 250),
                        AdSize(320, 50),
                        AdSize(320, 80),
                        AdSize(320, 100),
                        AdSize(320, 180),
                        AdSize.FLUID
                    )
                },
                onAdViewReady = {
                    if (isLoaded.value) {
                        Timber.d("AdView: ${it.adUnitId} already loaded")
                    } else {
                        val adUnitId = it.adUnitId
                        val adRequestFactory = AdRequestFactory
                        val adSpace = AdSpace.DAILY_WEATHER_CHECK
                        val adRequestBuilder = adRequestFactory.buildAdRequest(
                            it.context.applicationContext,
                            adSpace
                        )
                        // The listener is set before loadAd so that events from this load reach
                        // it; it receives the view, builder, unit id and space.
                        it.adListener = AdLoadListener(it, adRequestBuilder, adUnitId, adSpace)
                        it.loadAd(adRequestBuilder.build())
                        // The flag flips as soon as the request is issued, not on success, so a
                        // failed load is not retried from this path.
                        isLoaded.value = true
                    }
                },
                onAdViewAttached = {}
            )
        }
    }

}
