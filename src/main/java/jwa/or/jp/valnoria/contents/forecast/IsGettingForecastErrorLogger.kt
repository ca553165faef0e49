/*
 * Serves as a (Throwable) -> Unit error handler that logs the throwable with its stack trace at
 * error level under a fixed message.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

/** 天気情報取得中フラグ( isGettingForecastDataSubject ) のエラー時ログ出力を行う。
 * */
internal object IsGettingForecastErrorLogger : ((Throwable) -> Unit) {
    /** isGettingForecastDataSubject の onError() 時のログ出力処理
     * */
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "init isGettingForecastDataSubject onError")
    }

}
