/*
 * Each Boolean from a collected flow sets the notice entry's dot flag, then the whole shared item
 * list is re-sent to the Epoxy controller.
 */
package jwa.or.jp.valnoria.customview.navigationdrawer

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * お知らせ項目のドット表示を更新する collector
 *
 * @property itemList　drawerのアイテムリスト
 * @property infoItem　お知らせ項目のアイテムインスタンス
 * @property epoxyController エポキシコントローラー
 */
class VisibleDotCollector(
    private val itemList: ArrayList<MainNavigationDrawerItem>,
    private val infoItem: MainNavigationDrawerItem.Information,
    private val epoxyController: MainNavigationDrawerEpoxyController,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Timber.d("setupDefault():newNoticeFlagRepository.getFlagAsFlow():collect $value")
        // Looked up before the flag changes, so an equals() that compares visibleDot still
        // matches; if the item is absent, -1 makes the write below throw.
        val index = itemList.indexOf(infoItem)
        infoItem.visibleDot = value
        itemList[index] = infoItem
        epoxyController.setData(itemList)
    }
}
