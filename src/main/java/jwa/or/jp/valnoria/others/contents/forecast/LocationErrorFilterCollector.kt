/*
 * Wraps a downstream collector and forwards each value except
 * MyLocationManager.NoErrorDefaultThrowable instances, which are silently dropped.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.MyLocationManager

import kotlinx.coroutines.flow.FlowCollector

class LocationErrorFilterCollector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T>{
    override suspend fun emit(value: T) {
        if(value !is MyLocationManager.NoErrorDefaultThrowable) collector.emit(value)
    }
}
