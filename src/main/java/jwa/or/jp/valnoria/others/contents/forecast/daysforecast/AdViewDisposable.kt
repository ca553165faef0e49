/*
 * Used as a disposable effect result, so dispose runs when the effect leaves the composition: it
 * calls resetInfeed1Ad for the point type before the held ad view is destroyed.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import kotlin.jvm.internal.Ref

class AdViewDisposable(
    private val viewModel: DaysForecastViewModel,
    private val pointType: ForecastPointType,
    private val adRef: Ref.ObjectRef<AdManagerAdView?>
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.resetInfeed1Ad(pointType)
        // 広告を破棄する
        adRef.element?.destroy()
        // Clearing the reference keeps a repeat dispose from destroying the same view again.
        adRef.element = null
    }
}
