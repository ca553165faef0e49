/*
 * Hands every value of the shared location state, nulls included, to LocationLogCollector, and
 * logs any thrown error instead of rethrowing it.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.MyLocationManager
import timber.log.Timber

internal suspend fun watchMyLocation() {
    try {
        MyLocationManager.myLocationStateFlow.collect(LocationLogCollector)
    } catch (e: Throwable) {
        Timber.e(e, "init{} MyLocationManager.myLocationStateFlow")
    }
}
