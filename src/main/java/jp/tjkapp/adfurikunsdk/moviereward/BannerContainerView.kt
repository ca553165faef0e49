/*
 * Hosts one banner ad worker inside a white frame sized to adSize. setBanner releases any previous
 * worker, resizes the frame and keeps the new worker only when adSize is known. show then adds the
 * worker's view and starts playback, while the pause, resume, listener and custom-parameter calls
 * are forwarded to the worker and do nothing when none is held. destroyAdView clears the child
 * views and the worker together.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

class BannerContainerView(context: Context, private val adSize: ImageSize?) : FrameLayout(context) {
    private var adView: BaseAdWorker? = null
    private var bannerAd: BannerAdInfo? = null
    private var autoCenterAlign: Boolean

    init {
        autoCenterAlign = true
        updateLayoutParams()
        this.setBackgroundColor(Color.WHITE)
    }

    /**
     * Picks layout params that match the parent's class, so centering can be applied through
     * gravity or CENTER_IN_PARENT. With no parent yet, as during init, plain ViewGroup params of
     * the ad size are used. Nothing happens when adSize is null. A change made by
     * setAutoCenterAlign takes effect only on the next call, which setBanner makes.
     */
    private fun updateLayoutParams() {
        adSize?.let {
            parent?.let { parentView ->
                when (parentView as ViewGroup) {
                    is FrameLayout -> FrameLayout.LayoutParams(it.width, it.height).apply {
                        if (autoCenterAlign) {
                            gravity = Gravity.CENTER
                        }
                        layoutParams = this
                    }

                    is RelativeLayout -> RelativeLayout.LayoutParams(it.width, it.height).apply {
                        if (autoCenterAlign) {
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                        layoutParams = this
                    }

                    is LinearLayout -> LinearLayout.LayoutParams(it.width, it.height).apply {
                        if (autoCenterAlign) {
                            gravity = Gravity.CENTER
                        }
                        layoutParams = this
                    }

                    else -> {
                        layoutParams = ViewGroup.LayoutParams(it.width, it.height)
                    }
                }
            } ?: run {
                layoutParams = ViewGroup.LayoutParams(it.width, it.height)
            }
        }
    }

    private fun setCustomParams(param: Map<String?, String?>?) {
        adView?.let {
            it.setCustomParams(param)
        }
    }

    fun destroyAdView() {
        removeAllViews()
        adView?.let {
            it.release()
        }
        adView = null
        bannerAd = null
    }

    fun resumeAd() {
        adView?.let {
            if (it.createAdView() != null) {
                it.onPauseAd()
            }
        }
    }

    fun show(customParam: Map<String?, String?>?) {
        // Custom parameters are handed to the worker before its view is requested.
        setCustomParams(customParam)
        adView?.let {
            val banner = it.createAdView()
            if (banner != null) {
                // A view that already has a parent is not added again, so repeated show calls only
                // call onPlay2 again.
                if (banner.parent == null) {
                    it.setVimpTargetView(this)
                    addView(banner)
                }
                it.onPlay2()
            }
        }
    }

    fun setBanner(bannerAdInfo: BannerAdInfo?) {
        // Releasing first means any earlier worker and its views are gone before the new banner is
        // stored.
        destroyAdView()
        updateLayoutParams()
        bannerAd = bannerAdInfo
        // When adSize is null the worker is dropped and adView stays null, so show and the
        // forwarding methods have nothing to act on. bannerAd is still kept.
        adView = bannerAdInfo?.getAdWorker()?.let { worker ->
            adSize?.let {
                worker.setSize(it.width, it.height)
                worker
            } ?: run {
                null
            }
        }
    }

    fun pauseAd() {
        adView?.let {
            if (it.createAdView() != null) {
                it.onResumeAd()
            }
        }
    }

    fun setAdfurikunBannerVideoListener(listener: MovieRewardStateListener?) {
        adView?.let {
            it.setAdStateListener(listener)
        }
    }

    fun setAutoCenterAlign(autoCenterAlign: Boolean) {
        this.autoCenterAlign = autoCenterAlign
    }
}
