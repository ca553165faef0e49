/*
 * Error callback for saving the tab position, tagging the log with the caller name passed at
 * construction.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

internal class LogSaveTabPositionError(private val calledFrom: String) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "error when saving tab position. $calledFrom")
    }
}
