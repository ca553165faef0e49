/*
 * Function object that logs each received throwable through Timber at error level.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

internal object LocationSettingsErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it, "setupLocationSettingsError() ")
    }
}
