package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

/** updateRequestErrorProcessor の onError() 時のログ出力処理
 * */
internal object UpdateRequestErrorLogger: ((Throwable) -> Unit) {
    /** updateRequestErrorProcessor の onError() 時のログ出力処理
     * */
    override fun invoke(throwable: Throwable) {
        // Only logs the throwable; nothing is rethrown or returned from here.
        Timber.e(throwable, "updateRequestErrorProcessor onError() ")
    }

}
