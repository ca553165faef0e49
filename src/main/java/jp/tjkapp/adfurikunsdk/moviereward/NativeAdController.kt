/*
 * Loads one native ad through the Google Mobile Ads AdLoader and turns it into a view, either by
 * inflating the native_ad_view layout (renderAd, then resizeAdView) or by building a weighted
 * LinearLayout tree in code (buildNativeAdLayout). loadAd registers a reusable loaded-listener
 * that stores the ad in nativeAd, and renderAd does nothing until that has happened, so a load
 * must finish first. Impression, open, video start and video end events are forwarded to the
 * VideoAdCallback given to setCallback. destroy releases the rendered view and the ad and drops
 * every listener and the callback.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

class NativeAdController {
    /**
     * Set only by the listener from getLoadedListener, read by renderAd and the impression
     * handler, and cleared by destroy.
     */
    private var nativeAd: UnifiedNativeAd? = null
    private var adLoader: AdLoader? = null
    private var adView: UnifiedNativeAdView? = null
    /**
     * Created on first use and reused, so repeated loadAd calls share one listener instance until
     * destroy clears it.
     */
    private var loadedListener: UnifiedNativeAd.OnUnifiedNativeAdLoadedListener? = null
    private var adListener: AdListener? = null
    private var callback: VideoAdCallback? = null

    fun hasNativeAd(): Boolean {
        return nativeAd != null
    }

    fun setCallback(callback: VideoAdCallback?) {
        this.callback = callback
    }

    fun getAdView(): View? {
        return adView
    }

    /**
     * Returns without loading when activity or unitId is null or unitId is blank. Each call builds
     * a new AdLoader that replaces the previous one.
     */
    fun loadAd(activity: Activity?, unitId: String?, adChoicesPlacement: Int, npa: Boolean?) {
        if (activity == null || unitId == null || unitId.isBlank()) return

        adLoader = AdLoader.Builder(activity, unitId)
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(adChoicesPlacement)
                    .build()
            )
            .forUnifiedNativeAd(getLoadedListener())
            .withAdListener(getAdListener())
            .build()

        val requestBuilder = PublisherAdRequest.Builder()
        // When npa is null no extras bundle is attached at all. Otherwise true sends "1" and false
        // sends "0" under the "npa" key to the AdMob adapter.
        if (npa != null) {
            val extras = Bundle()
            extras.putString("npa", if (npa) "1" else "0")
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        adLoader?.loadAd(requestBuilder.build())
    }

    fun renderAd(activity: Activity?, width: Int, height: Int) {
        // Does nothing until the loaded-listener has stored an ad, or when no activity is given.
        val ad = nativeAd ?: return
        if (activity == null) return

        val root = UnifiedNativeAdView(activity)
        root.addView(LayoutInflater.from(activity).inflate(R.layout.native_ad_view, null))

        val container = root.findViewById<RelativeLayout>(R.id.native_ad_media_container)
        val mediaView = MediaView(activity)
        mediaView.id = 101
        mediaView.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        container.addView(mediaView)

        root.mediaView = root.findViewById(101)
        root.headlineView = root.findViewById(R.id.native_ad_headline)
        root.bodyView = root.findViewById(R.id.native_ad_body)
        root.callToActionView = root.findViewById(R.id.native_ad_call_to_action)
        root.iconView = root.findViewById(R.id.native_ad_icon)
        root.advertiserView = root.findViewById(R.id.native_ad_advertiser)
        // These three asset views are explicitly left unregistered because the inflated layout is
        // not bound to them here.
        root.starRatingView = null
        root.priceView = null
        root.storeView = null

        (root.headlineView as TextView).text = ad.headline.orEmpty()
        (root.bodyView as TextView).text = ad.body.orEmpty()
        (root.advertiserView as TextView).text = ad.advertiser.orEmpty()
        // The call-to-action and icon are made visible only when the ad supplies them.
        // resizeAdView sizes them only while they are visible.
        ad.callToAction?.let {
            (root.callToActionView as TextView).text = it
            root.callToActionView.visibility = View.VISIBLE
        }
        ad.icon?.let { icon ->
            icon.drawable?.let {
                (root.iconView as ImageView).setImageDrawable(it)
                root.iconView.visibility = View.VISIBLE
            }
        }

        // Runs after every asset view is registered, so the SDK binds the ad to the views set
        // above.
        root.setNativeAd(ad)
        // Video lifecycle callbacks are attached only when the ad has video content.
        applyVideoCallbacks(ad)
        adView = root
        // Sizes the new view at once. The method is public, so it can be called again later with
        // new dimensions.
        resizeAdView(width, height)
    }

    fun resizeAdView(width: Int, height: Int) {
        val root = adView ?: return
        // Example: width 640 and height 180 give a ratio of (640/180)/(16/9) = 2, so the base is
        // 180*0.2*2 = 72px. The icon is then 57px after truncation, the title 21.6px and the body
        // 14.4px.
        val baseTextSize = height * 0.2f * calculateWidthHeightRatio(width, height)
        val iconBase = baseTextSize * 0.8f
        val titleSize = baseTextSize * 0.3f
        val bodySize = baseTextSize * 0.2f

        val mainLayout = root.findViewById<RelativeLayout>(R.id.native_ad_root)
        mainLayout.layoutParams =
            FrameLayout.LayoutParams(width, height)

        root.mediaView.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (height * 0.8f).toInt()
            )

        val iconView = root.iconView as ImageView
        // A hidden icon or call-to-action keeps its layout size. Only views shown by renderAd are
        // resized.
        if (iconView.visibility == View.VISIBLE) {
            iconView.layoutParams.width = iconBase.toInt()
            iconView.layoutParams.height = iconBase.toInt()
        }

        val headline = root.headlineView as TextView
        headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)

        val body = root.bodyView as TextView
        body.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodySize)

        val advertiser = root.advertiserView as TextView
        advertiser.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodySize)

        val callToAction = root.callToActionView as TextView
        if (callToAction.visibility == View.VISIBLE) {
            callToAction.layoutParams.height = iconBase.toInt()
            callToAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        }
    }

    /**
     * Builds its own view tree from adObject without touching nativeAd or adView, so destroy never
     * releases this view. Returns null when adObject is not a UnifiedNativeAd, otherwise a map
     * with the outer layout under "WRAPPER" and the ad view under "NATIVE_AD_VIEW".
     */
    fun buildNativeAdLayout(
        context: Context,
        adObject: Any?,
        width: Int,
        height: Int,
        controlWeight: Float,
        infoWeight: Float,
        ctaWeight: Float
    ): HashMap<String, View>? {
        val root = UnifiedNativeAdView(context)
        (root.parent as? ViewGroup)?.removeView(root)

        val ad = adObject as? UnifiedNativeAd ?: return null

        val wrapper = LinearLayout(context)
        wrapper.orientation = LinearLayout.VERTICAL
        // The three children take controlWeight, infoWeight and ctaWeight shares of this 7.3 sum.
        // For example, weights 5, 1.5 and 0.8 split the height exactly.
        wrapper.weightSum = 7.3f
        wrapper.layoutParams =
            LinearLayout.LayoutParams(width, height)
        wrapper.removeAllViews()

        val topLayout = LinearLayout(context)
        topLayout.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                controlWeight
            ).apply { gravity = Gravity.CENTER }
        topLayout.orientation = LinearLayout.VERTICAL
        // The children's weights are 2, 6 and 2, so the top border gets 20% of this section, the
        // media 60% and the bottom border 20%.
        topLayout.weightSum = 10f
        topLayout.setPadding(2, 2, 2, -2)
        topLayout.removeAllViews()

        val border = View(context)
        border.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                2f
            )
        val borderBg =
            GradientDrawable().apply {
                setColor(Color.parseColor("#eeeeee"))
                shape = GradientDrawable.RECTANGLE
                // Radii are x/y pairs, clockwise from the top-left corner.
                cornerRadii = floatArrayOf(0f, 15f, 15f, 15f, 15f, 0f, 0f, 0f)
            }
        border.background = LayerDrawable(arrayOf(borderBg)).apply {
            // Insets the single layer 2px on the left and right, so the colored strip is narrower
            // than the view.
            setLayerInset(0, 2, 0, 2, 0)
        }

        val mediaWrapper = LinearLayout(context)
        mediaWrapper.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                6f
            )
        mediaWrapper.orientation = LinearLayout.VERTICAL
        mediaWrapper.setBackgroundColor(Color.parseColor("#eeeeee"))
        mediaWrapper.weightSum = 10f

        val bottomBorder = View(context)
        bottomBorder.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                2f
            )
        bottomBorder.setBackgroundColor(Color.parseColor("#eeeeee"))

        topLayout.addView(border, 0)
        topLayout.addView(mediaWrapper, 1)
        topLayout.addView(bottomBorder, 2)

        wrapper.removeView(topLayout)
        wrapper.addView(topLayout, 0)

        val mediaView = MediaView(context)
        mediaView.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        mediaWrapper.addView(mediaView)

        val infoLayout = RelativeLayout(context)
        infoLayout.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                infoWeight
            )
        // Padding and the values below are raw pixels. Only the text sizes go through toPixels.
        infoLayout.setPadding(12, 5, 12, 5)

        val headline = TextView(context)
        headline.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
        headline.setTextColor(Color.BLACK)
        headline.setLineSpacing(0.5f, 1f)
        headline.typeface = Typeface.create("sans-serif", Typeface.BOLD)
        headline.id = 232342
        headline.maxLines = 3
        headline.ellipsize = TextUtils.TruncateAt.END
        headline.setTextSize(TypedValue.COMPLEX_UNIT_PX, toPixels(context, 14).toFloat())
        infoLayout.addView(headline, 0)

        val adBadge = TextView(context)
        adBadge.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                setMargins(0, 0, 3, 0)
            }
        adBadge.setTextColor(Color.parseColor("#888888"))
        adBadge.text = "広告"
        // The advertiser view uses this id to place itself to the right of the badge.
        adBadge.id = 100
        adBadge.setPadding(6, 6, 6, 6)
        adBadge.background =
            GradientDrawable().apply {
                cornerRadius = 9f
                setStroke(3, Color.parseColor("#eeeeee"))
                setColor(Color.parseColor("#eeeeee"))
            }
        adBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, toPixels(context, 10).toFloat())
        infoLayout.addView(adBadge, 1)

        val advertiser = TextView(context)
        advertiser.layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
                // Depends on the badge having been given id 100 above.
                addRule(RelativeLayout.RIGHT_OF, 100)
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        advertiser.setTextColor(Color.parseColor("#888888"))
        advertiser.setTextSize(TypedValue.COMPLEX_UNIT_PX, toPixels(context, 10).toFloat())
        infoLayout.addView(advertiser, 2)

        // The call-to-action sits in a bordered frame whose height share is ctaWeight.
        val ctaWrapper = createBorderedFrame(context, ctaWeight)
        val cta = TextView(context)
        cta.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
                topMargin = 3
            }
        cta.setTextColor(Color.parseColor("#466DB2"))
        cta.text = "詳しくはこちら"
        cta.gravity = Gravity.CENTER
        cta.setTextSize(TypedValue.COMPLEX_UNIT_PX, toPixels(context, 13).toFloat())
        cta.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        ctaWrapper.removeView(cta)
        ctaWrapper.addView(cta)

        wrapper.addView(infoLayout, 1)
        wrapper.addView(ctaWrapper, 2)

        // Only the headline and advertiser take ad text. The call-to-action keeps its fixed label
        // and the badge keeps its fixed text.
        headline.text = ad.headline
        advertiser.text = ad.advertiser

        mediaView.setMediaContent(ad.mediaContent)
        mediaView.imageScaleType = ImageView.ScaleType.FIT_CENTER
        root.headlineView = headline
        // The badge is registered as the body view. The whole bordered frame, not just its text,
        // is registered as the call-to-action view.
        root.bodyView = adBadge
        root.advertiserView = advertiser
        root.callToActionView = ctaWrapper
        root.mediaView = mediaView
        root.setNativeAd(ad)
        root.addView(wrapper)

        val map = HashMap<String, View>()
        map["WRAPPER"] = wrapper
        map["NATIVE_AD_VIEW"] = root
        return map
    }

    /**
     * The view is destroyed before the ad. All references are then nulled, so hasNativeAd()
     * returns false and renderAd and resizeAdView become no-ops until a new load.
     */
    fun destroy() {
        adView?.destroy()
        adView = null
        nativeAd?.destroy()
        nativeAd = null
        adLoader = null
        adListener = null
        loadedListener = null
        callback = null
    }

    // Aspect ratio of the given size relative to 16:9; 1 when a size is missing
    private fun calculateWidthHeightRatio(width: Int, height: Int): Float {
        // A missing or zero size leaves the text scale at 1. A 16:9 size such as 320x180 also
        // gives exactly 1.
        if (width <= 0 || height <= 0) return 1f
        return width.toFloat() / height / (16f / 9f)
    }

    private fun getLoadedListener(): UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        if (loadedListener == null) {
            val delegate = NativeAdLoadedListener(this)
            // Stores the ad before delegating, so hasNativeAd() already returns true when the
            // delegate runs.
            loadedListener = UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { ad ->
                nativeAd = ad
                delegate.onUnifiedNativeAdLoaded(ad)
            }
        }
        return loadedListener!!
    }

    private fun getAdListener(): AdListener {
        if (adListener == null) {
            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

                // An impression is forwarded only for ads that have a video controller but no
                // video content. Video ads report through the callbacks from applyVideoCallbacks
                // instead.
                override fun onAdImpression() {
                    super.onAdImpression()
                    nativeAd?.let {
                        val controller: VideoController? = it.videoController
                        if (controller != null && !controller.hasVideoContent()) {
                            callback?.onAdImpression()
                        }
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    // Forwarded for every ad type, unlike the impression.
                    callback?.onAdOpened()
                }
            }
        }
        return adListener!!
    }

    private fun applyVideoCallbacks(ad: UnifiedNativeAd) {
        val controller = ad.videoController
        // Only two events reach the callback: onVideoEnd is reported as onAdClosed, and
        // onVideoStart is reported as onVideoStart. The other overrides only call super.
        if (controller != null && controller.hasVideoContent()) {
            controller.setVideoLifecycleCallbacks(
                object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                        callback?.onAdClosed()
                    }

                    override fun onVideoMute(isMuted: Boolean) {
                        super.onVideoMute(isMuted)
                    }

                    override fun onVideoPause() {
                        super.onVideoPause()
                    }

                    override fun onVideoPlay() {
                        super.onVideoPlay()
                    }

                    override fun onVideoStart() {
                        super.onVideoStart()
                        callback?.onVideoStart()
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Converts dp to pixels by display density and truncates the result. For example, 14dp at
         * density 2.0 gives 28px. Returns 0 when there is no context or no display metrics, which
         * makes the text size 0.
         */
        private fun toPixels(context: Context?, dp: Int): Int {
            if (context == null) return 0
            val metrics = context.resources?.displayMetrics ?: return 0
            return (dp * metrics.density).toInt()
        }

        /**
         * Returns a frame with a white fill and a 2px #dddddd stroke. Its single background layer
         * is inset 6px from the top, so the border starts below the frame's top edge.
         */
        private fun createBorderedFrame(context: Context?, weight: Float): FrameLayout {
            val frame = FrameLayout(context)
            frame.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    weight
                ).apply { gravity = Gravity.CENTER }
            val bg =
                GradientDrawable().apply {
                    setStroke(2, Color.parseColor("#dddddd"))
                    setColor(Color.WHITE)
                    shape = GradientDrawable.RECTANGLE
                    cornerRadii = floatArrayOf(15f, 0f, 15f, 0f, 15f, 15f, 15f, 15f)
                }
            frame.background = LayerDrawable(arrayOf(bg)).apply {
                setLayerInset(0, 0, 6, 0, 0)
            }
            return frame
        }
    }
}
