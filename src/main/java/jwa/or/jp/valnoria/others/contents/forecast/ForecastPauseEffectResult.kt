/*
 * Pause-or-dispose result that resets the forecast view model's prop data send flag when the
 * lifecycle pauses or the effect leaves composition.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class ForecastPauseEffectResult(
    scope: LifecycleResumePauseEffectScope,
    private val forecastViewModel: ForecastViewModel
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        forecastViewModel.resetPropDataSendFlag()
    }
}
