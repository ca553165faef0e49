/*
 * Collects the map type flow from the view model's repository only to log each value through
 * MapTypeLogger.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.CoroutineScope

class MapTypeCollectJob(
    private val viewModel: GouuRadarViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.
        mapTypeRepository.
        mapTypeFlow.
        collect(
            MapTypeLogger
        )
    }
}
