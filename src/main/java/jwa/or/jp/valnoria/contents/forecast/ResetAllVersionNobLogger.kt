/*
 * Debug-logs a fixed message noting the total launch count reset by
 * resetAllVersionNobAsCompletable.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

object ResetAllVersionNobLogger : () -> Unit {
    override fun invoke() {
        Timber.d("NumberOfBootingRepository.resetAllVersionNobAsCompletable() 総起動回数リセット ")
    }

}
