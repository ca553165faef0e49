/*
 * Error callback for the initial location observation setup, logging the throwable with Timber.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

internal object LogObserveOnLocationSubjectInitError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "init observeOnLocationSubject: エラー: ")
    }
}
