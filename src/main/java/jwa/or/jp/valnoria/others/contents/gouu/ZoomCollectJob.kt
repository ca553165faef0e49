/*
 * Chains the loading state through ZoomMappedFlow and distinctUntilChanged into a
 * ZoomChangeCollector, so seekToOf sees only changed seekbar progress values.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.jvm.internal.Ref

class ZoomCollectJob(private val viewModel: GouuRadarViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // A fresh IntRef starts at 0, so a first progress value of 0 triggers no seek.
        val lastZoom = Ref.IntRef()
        ZoomMappedFlow(viewModel.loading).distinctUntilChanged().collect(
            ZoomChangeCollector(lastZoom = lastZoom, viewModel = viewModel)
        )
    }
}
