/*
 * Loads and shows a single rewarded ad through the Google Mobile Ads SDK, and passes its load,
 * show, close and reward events to an AdEventListener. The held ad and the isLoading flag together
 * gate load, so only one request runs at a time and an unshown ad is kept. Callers set the ad unit
 * id and listener, call load, then call show once isLoaded is true; reset wipes all of this state.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdController {

    /**
     * Non-null only from a successful load until the ad is dismissed or fails to show; a load
     * failure and reset also clear it.
     */
    private var rewardedAd: RewardedAd? = null
    private var loadCallback: RewardedAdLoadCallback? = null
    private var fullScreenCallback: FullScreenContentCallback? = null

    private var listener: AdEventListener? = null

    private var adUnitId: String = ""
    /**
     * True from the request until either load callback fires, so load calls made in that time are
     * ignored.
     */
    private var isLoading = false

    /**
     * Built once and reused across loads; reset drops it, so the next load builds a new one.
     */
    private val loadCallbackNonNull: RewardedAdLoadCallback?
        get() {
            if (loadCallback == null) {
                loadCallback = object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        isLoading = false
                        this@RewardedAdController.rewardedAd = rewardedAd
                        listener?.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        isLoading = false
                        rewardedAd = null
                        listener?.onAdLoadFailed(adError.code, adError.message)
                    }
                }
            }
            return loadCallback
        }

    // A fresh callback is created for every show
    private val fullScreenCallbackNonNull: FullScreenContentCallback?
        get() {
            fullScreenCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    listener?.onAdClose()
                    this@RewardedAdController.rewardedAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    listener?.onAdShowFailed(adError.code, adError.message)
                    this@RewardedAdController.rewardedAd = null
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    listener?.onAdShown()
                }
            }
            return fullScreenCallback
        }

    fun reset() {
        rewardedAd = null
        loadCallback = null
        fullScreenCallback = null
        isLoading = false
        listener = null
        // Because the listener and ad unit id are cleared too, setListener and setAdUnitId must be
        // called again before load can make a request.
        adUnitId = ""
    }

    fun setAdUnitId(adUnitId: String?) {
        this.adUnitId = adUnitId ?: ""
    }

    fun isLoaded(): Boolean {
        return rewardedAd != null
    }

    /**
     * 動画リワード広告のロードを開始します。
     *
     * @param [activity] Activityを設定してください
     * @param [nonPersonalizedAds] nullの場合はGoogleに実装をゆだねます
     */
    fun load(activity: Activity?, nonPersonalizedAds: Boolean?) {
        // These early returns send no listener event.
        if (activity == null) { return }
        if (adUnitId.isBlank()) { return }
        // An ad still held blocks a new load, so an unshown ad is never replaced. The ad is
        // cleared after it closes or fails to show. A request still in progress blocks it too.
        if (isLoaded() || isLoading) { return }

        val builder = AdRequest.Builder()
        // For example, true adds an npa extra of "1" for the AdMob adapter, false adds "0", and
        // null adds no extras bundle.
        nonPersonalizedAds?.let {
            val b = Bundle()
            b.putString("npa", if (it) "1" else "0")
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, b)
        }

        loadCallbackNonNull?.let {
            isLoading = true
            RewardedAd.load(activity, adUnitId, builder.build(), it)
        }
    }

    fun show(activity: Activity?) {
        if (activity == null) { return }
        val ad = rewardedAd ?: return

        // Each show installs a new callback, which replaces the one set for any earlier show.
        ad.fullScreenContentCallback = fullScreenCallbackNonNull
        ad.show(activity) {
            // onRewarded is sent from the SDK's reward callback, not from the full-screen
            // callback.
            listener?.onRewarded()
        }
    }

    fun setListener(listener: AdEventListener?) {
        // Callbacks read this field when they fire, so a listener replaced during a load receives
        // the later events.
        this.listener = listener
    }
}
