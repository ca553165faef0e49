/*
 * Logs a debug line when the drawer-state stream completes. It takes no arguments.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

/**
 * isOpenDrawerSubjectが完了(onComplete)した場合はログに記録をする.
 */
internal object DrawerCompleteLogger : () -> Unit {
    override fun invoke() {
        Timber.d("setupNavigationDrawer() onComplete isOpenDrawerSubject")
    }
}
