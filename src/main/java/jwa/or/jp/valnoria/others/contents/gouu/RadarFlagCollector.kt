/*
 * Copies each received flag into the isAcceptTermOfUse field by replacing the loading state with
 * an updated copy.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.flow.FlowCollector

class RadarFlagCollector(
    private val viewModel: GouuRadarViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.
        loading.
        value = viewModel.loading.value.copy(isAcceptTermOfUse = value)
    }
}
