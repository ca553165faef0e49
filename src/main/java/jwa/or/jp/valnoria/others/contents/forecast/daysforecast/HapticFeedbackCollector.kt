/*
 * Collects the selected forecast day and plays a context-click haptic on the view for every
 * emitted value; which day arrives does not change the feedback.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.view.HapticFeedbackConstants
import kotlinx.coroutines.flow.FlowCollector

private class HapticFeedbackCollector(
    private val view: android.view.View
) : FlowCollector<DaysForecastViewModel.ForecastDay> {
    override suspend fun emit(value: DaysForecastViewModel.ForecastDay) {
        performHaptic(value)
    }

    private fun performHaptic(day: DaysForecastViewModel.ForecastDay) {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    }
}
