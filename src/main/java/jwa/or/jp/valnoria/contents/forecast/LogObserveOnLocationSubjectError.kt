/*
 * Error callback for location observation that logs the throwable with Timber.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

internal object LogObserveOnLocationSubjectError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "observeOnLocationSubject: エラー: ")
    }
}
