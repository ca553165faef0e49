/*
 * A cold flow that collects the source Boolean flow again on each collection. It passes every
 * value through TimingSwitchMapCollector, which emits a Unit after setting timing enablement.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimingSwitchFlow(private val flow: Flow<Boolean>, private val viewModel: NotificationSettingsViewModel) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(TimingSwitchMapCollector(collector, viewModel))
    }
}
