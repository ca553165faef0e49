/*
 * Bundles a loaded native ad or native banner ad with the adapter that loaded it and the size to
 * show it at. Constructors taking FanAdapter get the size from the caller, those taking
 * FanMovieRewardAdapter read it from the adapter's viewSize; banner variants never carry a
 * MediaView.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.view.View

import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeBannerAd

internal class NativeAdHolder {
    private var width: Int = 0
    private var height: Int = 0
    private var fanAdapter: FanAdapter? = null
    private var worker: FanMovieRewardAdapter? = null
    /**
     * Holds either a NativeAd or a NativeBannerAd, so readers must check its type.
     */
    val detail: Any
    val mediaView: MediaView?

    constructor(worker: FanAdapter, detail: NativeAd, width: Int, height: Int) {
        this.fanAdapter = worker
        this.detail = detail
        this.mediaView = worker.mediaView
        this.width = width
        this.height = height
    }
    constructor(worker: FanAdapter, detailBanner: NativeBannerAd, width: Int, height: Int) {
        this.fanAdapter = worker
        this.width = width
        this.height = height
        this.detail = detailBanner
        this.mediaView = null
    }

    constructor(worker: FanMovieRewardAdapter, detail: NativeAd) {
        this.worker = worker
        this.detail = detail
        this.mediaView = worker.mediaView
        this.width = worker.viewSize.width
        this.height = worker.viewSize.height
    }
    constructor(worker: FanMovieRewardAdapter, detailBanner: NativeBannerAd) {
        this.worker = worker
        this.width = worker.viewSize.width
        this.height = worker.viewSize.height
        this.detail = detailBanner
        this.mediaView = null
    }

    /**
     * Each constructor sets only one adapter, so just that one receives the view.
     */
    fun onViewClicked(view: View?) {
        worker?.setVimpTargetView(view)
        fanAdapter?.setVimpTargetView(view)
    }
}
