/*
 * Debug-logs every point-entity list it receives, and as an object a single stateless instance
 * serves all collections.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntity

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal object LogPointListCollector: FlowCollector<List<ForecastPointEntity>> {
    override suspend fun emit(value: List<ForecastPointEntity>) {
        Timber.d("repos.dataListFlow values = $value")
    }

}
