/*
 * Hands every value of the view model's date-time flow to a new DateTimeCollector and suspends the
 * caller for as long as that collection runs.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import kotlinx.coroutines.CoroutineScope

class DateTimeCollectJob(private val viewModel: GouuRadarViewModel) {
    /**
     * 日時データの流れを購読し、受け取るたびにシークバーの状態を更新する
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.
        gouuDateTimeFlow.
        collect(
            DateTimeCollector(viewModel)
        )
    }
}
