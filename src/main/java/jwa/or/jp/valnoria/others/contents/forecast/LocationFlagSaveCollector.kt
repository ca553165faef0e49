/*
 * Filters location results by name. A named location is emitted downstream; a location without a
 * name is not emitted and instead saves true to the force-subscribe notification flag repository.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class LocationFlagSaveCollector(
    private val collector: FlowCollector<LatLon2JisData>,
    private val viewModel: ForecastViewModel
) : FlowCollector<LatLon2JisData> {
    override suspend fun emit(value: LatLon2JisData) {
        Timber.d("init{} detailLocationDataSharedFlow() 現在地：${value.name}")
        val hasName = value.name != null

        if (!hasName) {
            try {
                // A failing save is only logged, so the surrounding collection continues with the
                // next location.
                viewModel.forecastNotificationForceSubscribeFlagRepository.save(true)
            } catch (e: Throwable) {
                Timber.e(e, "init{} forecastNotificationForceSubscribeFlagRepository.save() ")
            }
        }

        if (hasName) {
            collector.emit(value)
        }
    }
}
