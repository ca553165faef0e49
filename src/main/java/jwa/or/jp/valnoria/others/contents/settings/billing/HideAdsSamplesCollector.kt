/*
 * Logs at debug level through Timber each list of hide-ads sample items it receives, and does
 * nothing else with it; one shared instance serves as a StateFlow collector.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class HideAdsSamplesCollector : FlowCollector<List<HideAdsSamplesViewModel.HideAdsSampleItem>> {
    companion object {
        val instance = HideAdsSamplesCollector()
    }

    private suspend fun logCollectedData(values: List<HideAdsSamplesViewModel.HideAdsSampleItem>) {
        Timber.d("dataListStateFlow.collect $values")
    }


    override suspend fun emit(value: List<HideAdsSamplesViewModel.HideAdsSampleItem>) {
        logCollectedData(value)
    }
}
