/*
 * Logs a throwable with its stack trace at error level, tagged with the option-item handler name.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

object OptionItemSelectedErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "createOptionItemSelected(): エラー: ")
    }

}
