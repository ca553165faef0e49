/*
 * Copies each non-null location from a flow into the shared PropData instance and logs a line for
 * each one.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.userinfo.prop.PropData

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal object LocationLogCollector : FlowCollector<MyLocation?> {
    override suspend fun emit(value: MyLocation?) {
        emitLocation(value)
    }

    private fun emitLocation(location: MyLocation?) {
        // A null value returns at once, without logging or changing PropData.
        location ?: return

        Timber.d("MyLocationManager.myLocationStateFlow.collect ")
        // Latitude and longitude are passed as strings; altitude and the two accuracy values are
        // passed unchanged.
        PropData.instance.setLocation(
            location.lat.toString(),
            location.lon.toString(),
            location.alt,
            location.vacc,
            location.hacc
        )
    }
}
