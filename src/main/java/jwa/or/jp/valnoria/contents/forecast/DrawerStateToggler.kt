/*
 * Drives the drawer from a stream of Booleans. It compares each value with the last state, which
 * is kept in a shared BooleanRef, so a repeated value leaves the drawer alone.
 */
package jwa.or.jp.valnoria.contents.forecast

import kotlin.jvm.internal.Ref

/**
 * isOpenDrawerSubjectの変化でDrawerを制御する.
 *
 * 同じ状態に更新できないように以前の状態を覚えておいて、
 * 変化がない場合は何もしない.
 */
internal class DrawerStateToggler(
    private val activity: MainActivity,
    private val old: Ref.BooleanRef
) : (Boolean) -> Unit {

    override fun invoke(
        isOpenDrawer: Boolean
    ) {
            if (old.element != isOpenDrawer) {
                if (!isOpenDrawer) {
                    activity.binding.drawerLayout.closeDrawer(activity.binding.drawerMenu)
                } else {
                    activity.binding.drawerLayout.openDrawer(activity.binding.drawerMenu)
                }
            }
            // Stored on every call, even when nothing changed. For example, with old false, true
            // opens the drawer and a second true does nothing.
            old.element = isOpenDrawer
    }
}
