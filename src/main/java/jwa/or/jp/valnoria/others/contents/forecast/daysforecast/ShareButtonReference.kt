/*
 * Wraps a DaysForecastViewModel as a no-argument function object whose invocation calls
 * onShareButtonClicked on that view model, held as the reference's receiver.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import kotlin.jvm.internal.FunctionReferenceImpl

class ShareButtonReference(viewModel: DaysForecastViewModel) : () -> Unit,
    FunctionReferenceImpl(
        0, viewModel, DaysForecastViewModel::class.java, "onShareButtonClicked", "onShareButtonClicked()V", 0
    ) {
    override fun invoke() {
        (this.receiver as DaysForecastViewModel).onShareButtonClicked()
    }
}
