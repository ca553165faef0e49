/*
 * Logs a throwable at error level with its stack trace, labelled with the
 * resetCurrentVersionNobAsCompletable call.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

object ResetCurrentVersionNobErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "NumberOfBootingRepository.resetCurrentVersionNobAsCompletable(): エラー: ")
    }

}
