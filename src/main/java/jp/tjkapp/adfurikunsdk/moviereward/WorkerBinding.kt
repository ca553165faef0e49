/*
 * Pairs a detail object with one of two worker types, and the constructor used decides which one
 * is set. attachTo passes only the primary worker, which may be null, as the video listener.
 * attachTargetView forwards the view to whichever worker exists.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.view.View

class WorkerBinding {
    private var primaryWorker: AdMobNativeAd? = null
    private var secondaryWorker: AdMobAdapter2? = null
    val detail: Any

    constructor(worker: AdMobAdapter2, data: Any) {
        secondaryWorker = worker
        detail = data
    }

    constructor(worker: AdMobNativeAd, data: Any) {
        primaryWorker = worker
        detail = data
    }

    fun attachTo(nativeAd: NativeAd2?) {
        if (nativeAd != null) {
            nativeAd.attachVideoListener(primaryWorker)
        }
    }

    fun attachTargetView(target: View?) {
        primaryWorker?.setVimpTargetView(target)
        secondaryWorker?.setVimpTargetView(target)
    }
}
