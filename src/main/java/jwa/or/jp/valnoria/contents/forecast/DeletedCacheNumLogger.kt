/*
 * Logs the deleted cache count at debug level; a null count prints as "null".
 */
package jwa.or.jp.valnoria.contents.forecast

import timber.log.Timber

object DeletedCacheNumLogger : (Int?) -> Unit {
    override fun invoke(deletedNum: Int?) {
        Timber.d("deleted cache num $deletedNum")
    }

}
