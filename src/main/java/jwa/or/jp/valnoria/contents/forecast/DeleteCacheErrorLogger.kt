/*
 * Logs any throwable it receives at error level, with its stack trace.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

object DeleteCacheErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "エラー: ")
    }

}
