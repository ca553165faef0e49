/*
 * Runs the detail-location pipeline: navigation-event locations pass through FilteredLocationFlow,
 * are mapped to PointData by PointDataFlow, and are collected by PointDataCollector. Any throwable
 * is logged, which ends collection.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class DetailLocationCollectLambda(private val viewModel: ForecastViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val flow = viewModel.accessGetNavigationEventFlow()
            val filtered = FilteredLocationFlow(flow, viewModel)
            PointDataFlow(filtered, viewModel).collect(PointDataCollector(viewModel))
        } catch (e: Throwable) {
            Timber.e(e, "init detailLocationDataSharedFlow")
        }
    }
}
