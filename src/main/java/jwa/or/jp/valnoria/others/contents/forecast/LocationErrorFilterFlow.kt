/*
 * Each collect subscribes to the source through LocationErrorFilterCollector, so no-error marker
 * throwables never reach the caller.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * LocationErrorからnoErrorDefaultを除外する
 */
class LocationErrorFilterFlow(
    private val source: Flow<Throwable>
): Flow<Throwable>{
    override suspend fun collect(collector: FlowCollector<Throwable>) {
        source.collect(
            LocationErrorFilterCollector(collector)
        )
    }
}
