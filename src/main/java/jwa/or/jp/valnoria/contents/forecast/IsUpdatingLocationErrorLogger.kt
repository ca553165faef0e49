/*
 * A stateless singleton passed wherever a (Throwable) -> Unit is expected, logging the error and
 * its stack trace through Timber.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

/** 位置情報取得中フラグ( isUpdatingLocationDataSubject ) のエラー時ログ出力を行う。
 * */
internal object IsUpdatingLocationErrorLogger : ((Throwable) -> Unit) {
    /** isUpdatingLocationDataSubject の onError() 時のログ出力処理
     * */
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "init isUpdatingLocationDataSubject onError")
    }

}
