/*
 * Collects the repository's data list flow into the shared logging collector, suspending for as
 * long as that flow keeps emitting values.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import kotlinx.coroutines.CoroutineScope

internal class DataListCollectTask(
    private val repository: ForecastPointRepositoryV2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.dataListFlow.collect(collector = DataListLogCollector)
    }
}
