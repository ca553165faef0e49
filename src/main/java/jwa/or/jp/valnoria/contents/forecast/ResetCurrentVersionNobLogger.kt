/*
 * Debug-logs a fixed message noting that this version's launch count was reset; Function0<Unit> is
 * the same type as () -> Unit.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

object ResetCurrentVersionNobLogger : Function0<Unit> {
    override fun invoke() {
        Timber.d("NumberOfBootingRepository.resetCurrentVersionNobAsCompletable() このバージョンの起動回数リセット ")
    }

}
