/*
 * On resume, waits for the first term-of-use flag value and then asks the view model to update the
 * location if possible. If reading the flag throws, the error is logged and the update is skipped.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class TermOfUseResumeLambda(private val viewModel: ForecastViewModel) {
    suspend operator fun invoke() {
        var success = false
        try {
            viewModel.termOfUseFlagRepository.getFlagAsFlow().first()
            success = true
        } catch (e: Throwable) {
            Timber.e(e, "onResume() termOfUseFlagRepository.getFlagAsFlow()")
        }
        if (success) {
            viewModel.onUpdateLocationIfPossible()
        }
    }
}
