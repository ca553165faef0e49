/*
 * Maps non-null detail-location values and collects them, with both steps built from the view
 * model.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import timber.log.Timber

suspend fun initDetailLocationSharedFlow(
    model: ForecastViewModel
) {
    // Failures are logged rather than rethrown, and collection then ends.
    try {
        model.detailLocationDataSharedFlow
            .filterNotNull()
            .map(DetailLocationMapFlow(model))
            .collect(DetailPointCollector(model))
    } catch (e: Throwable) {
        Timber.e(e, "init detailLocationDataSharedFlow")
    }
}
