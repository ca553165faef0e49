/*
 * Collects the shared location state flow, skipping nulls, and hands each location to
 * DetailLocationCollector until the flow ends or fails.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.MyLocationManager

import kotlinx.coroutines.flow.filterNotNull

import timber.log.Timber

private class DetailLocationJob(
    private val viewModel: ForecastViewModel,
) {
    suspend operator fun invoke() {
        // Any Throwable raised while collecting is logged and not rethrown, so the job returns
        // normally.
        try {
            MyLocationManager.myLocationStateFlow
                .filterNotNull()
                .collect(DetailLocationCollector(viewModel))
        } catch (th: Throwable) {
            Timber.e(th, "init{} MyLocationManager.myLocationStateFlow")
        }
    }
}
