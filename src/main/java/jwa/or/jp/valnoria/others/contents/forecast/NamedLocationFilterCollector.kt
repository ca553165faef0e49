/*
 * Sits between a source of location code values and a downstream collector, logging each value's
 * name before deciding whether to pass it along.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.LatLon2JisData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class NamedLocationFilterCollector(
    private val downstream: FlowCollector<LatLon2JisData>,
    private val viewModel: ForecastViewModel
) : FlowCollector<LatLon2JisData> {
    // Values without a name are dropped; for them only the force-subscribe flag is saved.
    override suspend fun emit(value: LatLon2JisData) {
        // With a null name, the string concatenation logs the literal text null.
        Timber.d("init{} detailLocationDataSharedFlow() 現在地：" + value.name)
        if (value.name == null) {
            // A failed save is logged and swallowed, so one error does not stop the source from
            // being collected.
            try {
                viewModel.forecastNotificationForceSubscribeFlagRepository.save(true)
            } catch (e: Throwable) {
                Timber.e(
                    e,
                    "init{} forecastNotificationForceSubscribeFlagRepository.save() "
                )
            }
        } else {
            // Exceptions from downstream are not caught here and end the collection.
            downstream.emit(value)
        }
    }
}
