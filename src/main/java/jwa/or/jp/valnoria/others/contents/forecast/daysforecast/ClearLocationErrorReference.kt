/*
 * Wraps a DaysForecastViewModel as a no-argument function object whose invocation calls
 * onClearLocationError on that view model, held as the reference's receiver.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import kotlin.jvm.internal.FunctionReferenceImpl

class ClearLocationErrorReference(viewModel: DaysForecastViewModel) : () -> Unit,
    FunctionReferenceImpl(
        0, viewModel, DaysForecastViewModel::class.java, "onClearLocationError", "onClearLocationError()V", 0
    ) {
    override fun invoke() {
        (this.receiver as DaysForecastViewModel).onClearLocationError()
    }
}
