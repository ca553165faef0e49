/*
 * Loads a native banner ad through the Facebook Audience Network SDK and renders it into a
 * LinearLayout that the caller can attach to its own views. loadAd starts a request, and all
 * callbacks pass through one lazily built listener, which stores a loaded ad in bannerAd before
 * forwarding to the caller's listener. showAd then builds a fresh container and renders the ad
 * into it, while setAdSize re-renders a loaded ad under new layout params. The style fields feed
 * both render paths, and destroy clears the ad, the container and both listeners.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdViewAttributes
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView

class MovieRewardNativeBannerAd {
    /**
     * The view type and colors below are applied on every render, and nothing in this class
     * changes them.
     */
    private var adType: NativeBannerAdView.Type = NativeBannerAdView.Type.HEIGHT_100
    private var backgroundColor = Color.WHITE
    private var titleTextColor = -7301988
    private var buttonTextColor = Color.WHITE
    private var descriptionTextColor = -11643291
    private var buttonColor = -12549889

    private var adListener: NativeAdListener? = null
    private var internalListener: NativeAdListener? = null

    var bannerAd: NativeBannerAd? = null
        private set

    // Lazily created listener that stores the loaded ad and forwards every callback
    private val listener: NativeAdListener
        get() {
            // Built once and reused for every load; destroy clears it, so the next access builds a
            // new one.
            if (internalListener == null) {
                internalListener = object : NativeAdListener {
                    override fun onAdLoaded(ad: Ad?) {
                        if (ad != null) {
                            // Only a non-null ad is stored, and the cast relies on loadAd
                            // attaching this listener only to a NativeBannerAd.
                            bannerAd = ad as NativeBannerAd
                        }
                        // Forwarded even when ad is null, so the caller still receives the
                        // callback.
                        adListener?.onAdLoaded(ad)
                    }

                    override fun onError(ad: Ad?, error: AdError?) {
                        adListener?.onError(ad, error)
                    }

                    override fun onAdClicked(ad: Ad?) {
                        adListener?.onAdClicked(ad)
                    }

                    override fun onLoggingImpression(ad: Ad?) {
                        adListener?.onLoggingImpression(ad)
                    }

                    override fun onMediaDownloaded(ad: Ad?) {
                        adListener?.onMediaDownloaded(ad)
                    }
                }
            }
            return internalListener as NativeAdListener
        }

    var container: LinearLayout? = null
        private set

    /**
     * Removes the old container's children and detaches it from its parent, then replaces it with
     * a new white LinearLayout; a null context leaves everything unchanged.
     */
    private fun resetContainer(context: Context?) {
        if (null != context) {
            container?.apply {
                removeAllViews()
                (parent as? ViewGroup)?.removeView(this)
            }

            // A new instance, so any caller holding the previous container must read this property
            // again to attach it.
            container = LinearLayout(context).apply {
                setBackgroundColor(Color.WHITE)
            }
        }
    }

    private fun renderAd(context: Context?, ad: NativeBannerAd) {
        if (null != context) {
            val adViewAttributes = NativeAdViewAttributes(context)
                    .setBackgroundColor(backgroundColor)
                    .setTitleTextColor(titleTextColor)
                    .setDescriptionTextColor(descriptionTextColor)
                    .setButtonBorderColor(buttonColor)
                    .setButtonTextColor(buttonTextColor)
                    .setButtonColor(buttonColor)

            // Inserted at index 0, so the rendered view comes before any other child.
            container?.addView(NativeBannerAdView.render(context, ad, adType, adViewAttributes), 0)
        }
    }

    /**
     * Unlike renderAd, this clears the container first and renders only an ad that has finished
     * loading, so repeated size changes don't stack views.
     */
    private fun renderLoadedAd(context: Context?) {
        if (null != context) {
            val ad = bannerAd
            if (ad != null && ad.isAdLoaded) {
                container?.removeAllViews()

                val adViewAttributes = NativeAdViewAttributes(context)
                        .setBackgroundColor(backgroundColor)
                        .setTitleTextColor(titleTextColor)
                        .setDescriptionTextColor(descriptionTextColor)
                        .setButtonBorderColor(buttonColor)
                        .setButtonTextColor(buttonTextColor)
                        .setButtonColor(buttonColor)

                val adView = NativeBannerAdView.render(context, ad, adType, adViewAttributes)
                container?.addView(adView, 0)
            }
        }
    }

    fun setAdSize(context: Context?, width: Int, height: Int) {
        container?.apply {
            // FrameLayout params assume the container sits inside a FrameLayout; with no
            // container, nothing happens.
            layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
            renderLoadedAd(context)
        }
    }

    val isAdReady: Boolean
        get() {
            val ad = bannerAd
            // Ready needs all three: an ad is stored, it has loaded, and it has not been
            // invalidated.
            return ad != null && ad.isAdLoaded && !ad.isAdInvalidated
        }

    fun loadAd(context: Context, placementId: String) {
        // Destroys the previous ad first; bannerAd then stays null until onAdLoaded stores the new
        // one.
        bannerAd?.destroy()
        bannerAd = null
        NativeBannerAd(context, placementId).apply {
            loadAd(buildLoadAdConfig().withAdListener(listener).build())
        }
    }

    fun destroy() {
        // Unregisters the view before destroying the ad, then drops every reference so later calls
        // find nothing to show.
        bannerAd?.unregisterView()
        bannerAd?.destroy()

        bannerAd = null
        container = null
        internalListener = null
        adListener = null
    }

    fun setAdListener(listener: NativeAdListener?) {
        adListener = listener
    }

    fun showAd(context: Context?) {
        // Renders only when the container is absent or unattached, so a banner on screen isn't
        // rebuilt; with no ad stored, nothing happens.
        if (null != context && container?.parent == null) {
            bannerAd?.apply {
                resetContainer(context)
                renderAd(context, this)
            }
        }
    }
}
