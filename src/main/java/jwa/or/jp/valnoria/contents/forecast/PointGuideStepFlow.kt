/*
 * Wraps a Boolean flow so that each collect runs the upstream through a PointGuideStepCollector,
 * and collectors see only the values its guide step filter lets through.
 */
package jwa.or.jp.valnoria.contents.forecast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PointGuideStepFlow(
    private val flow: Flow<Boolean>,
    private val activity: MainActivity
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PointGuideStepCollector(collector, activity))
    }
}
