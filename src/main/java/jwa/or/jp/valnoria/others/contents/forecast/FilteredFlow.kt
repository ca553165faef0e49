/*
 * Wraps a Boolean flow so each collector receives only its true values, filtered through a
 * FilteringCollector on every collect.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteringCollector(collector))
    }
}
