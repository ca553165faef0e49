/*
 * Logs a throwable from the current location point stream at error level through Timber.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

internal object LogCurrentLocationPointError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "currentLocationPointDataSubject onError")
    }
}
