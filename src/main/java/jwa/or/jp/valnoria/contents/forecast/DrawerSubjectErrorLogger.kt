/*
 * Logs an error raised by the drawer-state stream, together with its throwable, at error level.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

/**
 * isOpenDrawerSubjectでエラーが発生した場合はログに記録をする.
 */
internal object DrawerSubjectErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "setupNavigationDrawer() isOpenDrawerSubject エラー")
    }
}
