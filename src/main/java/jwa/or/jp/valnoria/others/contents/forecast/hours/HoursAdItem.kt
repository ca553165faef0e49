/*
 * Shows the ad row in the hourly forecast list by passing AppAdView an ad unit id from string
 * resources, a fixed layout and two callbacks. The owner supplies the load and dispose callbacks
 * when it builds the item. Compose then calls invoke for the row, and AppAdView decides when each
 * callback fires.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.android.gms.ads.admanager.AdManagerAdView

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppAdView

/**
 * 時間ごとの予報画面に表示する広告についてのクラスです。
 */
@Suppress("FunctionName")
internal class HoursAdItem(
    private val onLoadHoursViewAd: (AdManagerAdView) -> Unit,
    private val onHoursAdViewDisposed: (AdManagerAdView) -> Unit,
) {

    companion object {
        /**
         * Minimum height in dp for the ad row, applied through defaultMinSize before the 24 dp
         * vertical padding is added.
         */
        private const val MIN_HEIGHT = 250
    }

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The row fills the list width. With the padding, it takes at least 250 + 24 + 24 = 298 dp
        // of height.
        AppAdView(
            adUnitId = stringResource(R.string.google_dfp_hours_pd),
            onFailedListener = { },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = MIN_HEIGHT.dp)
                .padding(vertical = 24.dp),
            // 同じコールバックの間は同じリスナーを使い回す
            onLoadLargeBannerAd = remember(onLoadHoursViewAd) {
                { adView: AdManagerAdView -> onLoadHoursViewAd(adView) }
            },
            onLargeBannerAdDisposed = onHoursAdViewDisposed
        )
    }
}
