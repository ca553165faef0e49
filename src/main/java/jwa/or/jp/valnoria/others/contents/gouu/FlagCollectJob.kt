/*
 * Feeds the terms-of-use flag flow from the view model's repository into a RadarFlagCollector and
 * suspends while that collection runs.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.CoroutineScope

class FlagCollectJob(private val viewModel: GouuRadarViewModel) {
    /**
     * フラグの変化を UI 状態に反映する
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.
        termOfUseFlagRepository.
        flagAsFlow.
        collect(RadarFlagCollector(viewModel))
    }
}
