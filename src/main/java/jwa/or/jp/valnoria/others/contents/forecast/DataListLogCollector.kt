/*
 * Singleton flow collector that writes every emitted list, whatever its element type, to the debug
 * log through Timber.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal object DataListLogCollector : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        logDataList(value)
    }

    suspend fun logDataList(list: List<*>) {
        Timber.d("repos.dataListFlow values = $list")
    }
}
