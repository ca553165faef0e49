/*
 * Keeps the notice switch in the drawer in step with the notice flag flow. Each emitted Boolean
 * sets the switch's checked state, and then the whole item list is pushed again to the Epoxy
 * controller.
 */
package jwa.or.jp.valnoria.others.customview.navigationdrawer

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class NoticeFlagCollector(
    private val drawer: MainNavigationDrawer,
    private val item: NavigationItem.Switch
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        drawer.updateNoticeFlag(value)
    }

    private fun MainNavigationDrawer.updateNoticeFlag(newNoticeFlag: Boolean) {
        Timber.d("setupDefault():newNoticeFlagRepository.getFlagAsFlow():collect ${newNoticeFlag}")
        // The switch is changed in place and then stored back at its own position, so the list
        // keeps the same instance.
        items.indexOf(item).let{ itemIndex: Int ->
            item.updateChecked(newNoticeFlag)  // チェック状態の更新
            items[itemIndex] = item
        }
        epoxyController.setData(items)
    }

}
