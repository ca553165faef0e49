/*
 * Collects the shared location state flow into LocationLogCollector, which saves each non-null
 * location; any failure while collecting is logged and ends the job.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.MyLocationManager

import timber.log.Timber

/**
 * 位置情報を保存します。
 */
private class MyLocationCollectJob {
    suspend operator fun invoke() {
        try {
            MyLocationManager.myLocationStateFlow.collect(LocationLogCollector)
        } catch (th: Throwable) {
            Timber.e(th, "init{} MyLocationManager.myLocationStateFlow")
        }
    }
}
