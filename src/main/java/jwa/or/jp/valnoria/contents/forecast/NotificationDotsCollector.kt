/*
 * Collects Booleans and sets the toolbar navigation icon's drawable level to show or hide its
 * notification dot.
 */
package jwa.or.jp.valnoria.contents.forecast

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * 通知ドットの制御
 *
 * 受け取った値で通知ドットの表示切替を変更する.
 */
internal class NotificationDotsCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        var dots = 0 // 0だと通知ドットを出さない
        if (value) {
            dots = 1 // 1だと通知ドットを出す
        }
        Timber.d("onNext() $value")

        // Throws if the toolbar has no navigation icon.
        val ad = activity.binding.toolBar.navigationIcon!!
        ad.level = dots
    }

}
