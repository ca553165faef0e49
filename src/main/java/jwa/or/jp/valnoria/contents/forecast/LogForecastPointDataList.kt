/*
 * Logs each data list the forecast point repository's flow emits, for debugging.
 */
package jwa.or.jp.valnoria.contents.forecast

import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal suspend fun logForecastPointDataList(repos: ForecastPointRepository) {
    // collect suspends until the flow completes, so the calling coroutine stays occupied until
    // then.
    repos.dataListFlow.collect {
        Timber.d("repos.dataListFlow values = $it")
    }
}
