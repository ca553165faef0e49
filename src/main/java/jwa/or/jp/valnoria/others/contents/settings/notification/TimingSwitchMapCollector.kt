/*
 * For each value it passes the negation to setTimingEnabled and then emits Unit downstream. For
 * example, true calls setTimingEnabled(false) and then emits Unit.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import kotlinx.coroutines.flow.FlowCollector

class TimingSwitchMapCollector(private val collector: FlowCollector<Unit>, private val viewModel: NotificationSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setTimingEnabled(!value)
        collector.emit(Unit)
    }
}
