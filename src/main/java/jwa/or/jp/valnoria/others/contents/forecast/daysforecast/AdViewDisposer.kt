/*
 * Releases a rectangle ad when its composition effect ends by clearing the view model's entry for
 * the point type, then destroying the held ad view.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import kotlin.jvm.internal.Ref

internal class AdViewDisposer(
    private val viewModel: DaysForecastViewModel,
    private val pointType: ForecastPointType,
    private val adRef: Ref.ObjectRef<AdManagerAdView?>,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.resetRectangleAd(pointType)
        // AdViewをdestroyし、参照をnullにする
        adRef.element?.destroy()
        // Emptying the shared reference keeps later reads of it from reaching the destroyed view.
        adRef.element = null
    }
}
