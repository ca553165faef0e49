/*
 * Cold Boolean flow built on a flow of user data: each collection subscribes to the source again
 * and maps every emitted value through a login check.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInFlow(
    private val source: Flow<TenkijpIDUserData?>,
    private val viewModel: ForecastViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoggedInMapCollector(collector, viewModel))
    }
}
