/*
 * Wraps one suspendable call that asks the forecast view model to fetch content appeal data for
 * the stored Application, usable as an invokable task.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Application
import kotlinx.coroutines.CoroutineScope

internal class ApplicationUpdateTask(
    private val viewModel: ForecastViewModel,
    private val application: Application,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.fetchContentAppeal(application)
    }
}
