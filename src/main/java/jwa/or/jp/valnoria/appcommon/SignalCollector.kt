package jwa.or.jp.valnoria.appcommon

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission shows the force-update dialog again. The Unit value carries no data.
 */
internal class SignalCollector(private val activity: MainActivity) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        MainActivity.showForceUpdateDialogFrom(activity)
    }
}
