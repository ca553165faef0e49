/*
 * A view model extension that collects the shared location state, skips nulls, and hands each
 * location to a collector that publishes detail data for this view model.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.MyLocationManager
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

internal suspend fun ForecastViewModel.watchForecastDetails() {
    try {
        MyLocationManager.myLocationStateFlow
            .filterNotNull()
            .collect(ForecastDetailCollector(this))
    } catch (e: Throwable) {
        Timber.e(e, "init{} MyLocationManager.myLocationStateFlow")
    }
}
