/*
 * Reads the first terms-of-use flag emission; a failure is only logged, while any successful read
 * triggers a location update attempt.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.first

import timber.log.Timber

suspend fun updateLocationOnResume(
    model: ForecastViewModel,
) {
    runCatching {
        model.termOfUseFlagRepository.getFlagAsFlow().first()
    }.onFailure {
        Timber.e(it, "onResume() termOfUseFlagRepository.getFlagAsFlow()")
    }.onSuccess {
        model.onUpdateLocationIfPossible()
    }
}
