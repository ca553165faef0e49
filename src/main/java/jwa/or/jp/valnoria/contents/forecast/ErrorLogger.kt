/*
 * Logs any throwable it receives at error level, with its stack trace, under a generic prefix.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "エラー: ")
    }

}
