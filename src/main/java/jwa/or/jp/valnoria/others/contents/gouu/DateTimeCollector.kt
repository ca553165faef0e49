/*
 * Turns each date-time emission into two seekbar updates on the view model: first the progress and
 * maximum, then, after a short pause, enabling the seekbar.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import jwa.or.jp.valnoria.others.model.data.apidata.GouuDateTimeData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// 日時データを受け取るたびにシークバーの位置と最大値を更新する
class DateTimeCollector(
    private val viewModel: GouuRadarViewModel
) : FlowCollector<GouuDateTimeData> {
    override suspend fun emit(value: GouuDateTimeData) {
        collectDateTime(value)
    }

    private suspend fun collectDateTime(data: GouuDateTimeData) {
        val i = data.entries.size - 1
        val playControl = viewModel.loading.value.playControlState
        // The maximum is the last entry index, clamped so that an empty list gives 0 instead of
        // -1; for example, 5 entries give 4.
        val seekbarMaxValue = i.coerceAtLeast(0)
        viewModel.
        setSeekStateOf(
            playControl.copy(
                seekbarProgress = viewModel.getRecentIndexFor(),
                seekbarMaxValue = seekbarMaxValue
            )
        )
        // 少し待ってからシークバーを有効化する
        delay(100)
        // The state is read again here instead of reusing playControl, so any change made during
        // the pause is kept.
        viewModel.
        setSeekStateOf(
            viewModel.loading.value.playControlState.copy(isEnableSeekbar = true)
        )
        Timber.d("amagumoRadarDataFlow.collect 雨雲データ取得")
    }
}
