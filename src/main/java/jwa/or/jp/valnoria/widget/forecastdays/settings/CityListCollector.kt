/*
 * Pushes each value collected from a flow into the epoxy controller; the value must be a List, or
 * the cast throws ClassCastException.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import kotlinx.coroutines.flow.FlowCollector

internal class CityListCollector<T>(private val controller: CitySelectionEpoxyController): FlowCollector<T> {
    override suspend fun emit(value: T) {
        controller.setData(value as List<*>)
    }

}
