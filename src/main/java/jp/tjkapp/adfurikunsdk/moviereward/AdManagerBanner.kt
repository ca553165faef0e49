/*
 * Wraps one Google Ad Manager banner view. load builds a fresh request and view, and a cached
 * AdListener relays load failure, the first load success and open events to the AdViewListener
 * given to setCallback. The loaded flag and the current view together decide isReady. pause and
 * resume act on the current view and do nothing once it is null.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.mediation.customevent.CustomEvent

internal class AdManagerBanner {
    private var adView: AdManagerAdView? = null
    private var requestBuilder: AdManagerAdRequest.Builder? = null
    private var callback: AdViewListener? = null
    private var listener: AdListener? = null
    private var loaded = false

    /**
     * Returns the cached listener when there is one, so views from successive loads share it;
     * destroy clears it and the next call builds a new one.
     */
    private fun createListener(): AdListener {
        val existing = listener
        if (existing != null) {
            return existing
        }
        return object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                callback?.onAdFailedToLoad(adError.code, adError.message)
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Only the first success after a load is forwarded; later onAdLoaded calls for the
                // same view, such as refreshes, are not reported.
                if (!loaded) {
                    callback?.onAdLoaded()
                    loaded = true
                }
            }

            override fun onAdOpened() {
                super.onAdOpened()
                callback?.onAdOpened()
            }
        }.also { listener = it }
    }

    /**
     * The callback is kept; isReady turns false because the view is gone.
     */
    fun destroy() {
        adView?.destroy()
        adView = null
        listener = null
        requestBuilder = null
    }

    fun getView(): View? = adView

    val isReady: Boolean
        get() = adView != null && loaded

    fun load(activity: Activity?, adUnitId: String?, isMedium: Boolean, isInlineNpa: Boolean, adapterClass: Class<out CustomEvent>?, extras: Bundle?, npa: Boolean?) {
        // On a missing activity or blank unit id the previous view stays as it is.
        if (activity == null || adUnitId.isNullOrBlank()) {
            return
        }
        requestBuilder = AdManagerAdRequest.Builder()
        // loaded is cleared so isReady stays false until the new view reports success.
        adView?.destroy()
        loaded = false
        adView = AdManagerAdView(activity).apply {
            this.adUnitId = adUnitId
            adSize = if (isMedium) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER
            createListener()?.let { adListener = it }
            if (isInlineNpa && adapterClass != null && extras != null) {
                requestBuilder?.addCustomEventExtrasBundle(adapterClass, extras)
            }
            // A non-null npa adds an AdMob extras bundle with "1" for true and "0" for false; null
            // adds nothing.
            npa?.let { adPause ->
                val request = Bundle()
                request.putString("npa", if (adPause) "1" else "0")
                requestBuilder?.addNetworkExtrasBundle(AdMobAdapter::class.java, request)
            }
            requestBuilder?.build()?.let { loadAd(it) }
        }
    }

    fun pause() {
        val view = adView ?: return
        view.pause()
    }

    fun resume() {
        val view = adView ?: return
        view.resume()
    }

    fun setCallback(listener: AdViewListener?) {
        callback = listener
    }
}
