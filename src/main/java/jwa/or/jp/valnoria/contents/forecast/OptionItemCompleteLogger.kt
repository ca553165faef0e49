/*
 * Logs a fixed debug message marking completion; it takes no input.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

object OptionItemCompleteLogger : () -> Unit {
    override fun invoke() {
        Timber.d("createOptionItemSelected() onComplete")
    }


}
