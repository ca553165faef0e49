/*
 * Asks the main activity to refresh the current location, logging completion or the caught
 * throwable, and never rethrows either way.
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

/** 現在地の位置情報を取得要求する.
 * 結果区分は無視する（成功エラーに関係なく）
 * */
internal suspend fun logUpdateLocation(mainActivity: MainActivity) {
    runCatching {
        mainActivity.updateLocationIfPossible()
    }.onSuccess {
        Timber.d("updateLocation() 位置情報 更新依頼 完了")
    }.onFailure {
        Timber.e(it, "updateLocation() ")
    }
}
