/*
 * Calls seekToOf on the view model for each received integer and uses a shared IntRef to skip a
 * value equal to the last one seen.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ZoomChangeCollector(
    private val lastZoom: Ref.IntRef,
    private val viewModel: GouuRadarViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        updateZoom(value)
    }

    // 前回と値が異なるときだけシークする
    private suspend fun updateZoom(zoom: Int) {
        if (lastZoom.element != zoom) {
            viewModel.seekToOf(zoom)
            // This is recorded only after the seek returns.
            lastZoom.element = zoom
        }
    }
}
