/*
 * Suspendable task whose only work is asking the forecast view model to observe location errors.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.CoroutineScope

internal class ForecastUpdateTask(
    private val viewModel: ForecastViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.observeLocationErrors()
    }
}
