/*
 * Forwards each collected view data value to the view model's update, suspending the collection
 * until that fetch finishes.
 */
package jwa.or.jp.valnoria.others.contents.live

import kotlinx.coroutines.flow.FlowCollector

/**
 * 選択されたエリアが変更される度にデータを更新する
 */
class UpdateCollector(private val viewModel: LiveRadarViewModel) :
  FlowCollector<LiveRadarViewModel.ViewData> {
  override suspend fun emit(selectedAreaType: LiveRadarViewModel.ViewData) {
    viewModel.update(selectedAreaType)
  }
}
