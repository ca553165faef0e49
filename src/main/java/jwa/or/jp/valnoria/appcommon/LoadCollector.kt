/*
 * Calls MainActivity.updateAllWidgetsFrom once for each Unit emission; the emitted value carries
 * nothing.
 */
package jwa.or.jp.valnoria.appcommon

import kotlinx.coroutines.flow.FlowCollector

internal class LoadCollector(private val activity: MainActivity) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        MainActivity.updateAllWidgetsFrom(activity)
    }
}
