/*
 * Loads one native ad through the Google Mobile Ads AdLoader and turns it into on-screen views for
 * the host code. loadAd builds a loader wired to two lazily created listeners; the loaded-ad
 * listener stores the ad in nativeAd, destroying any earlier one, attaches video callbacks and
 * hands the ad to the NativeAdCallback. renderNativeAd then inflates the packaged layout around
 * nativeAd, stores it in nativeAdView and sizes it through resizeViews. createNativeAdLayout
 * instead builds a layout entirely in code for an ad the caller passes in. Events reach the host
 * only once setCallback has been called, and destroy releases ad and view and drops every
 * listener.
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
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

internal class AdMobNativeLoader {
    private var callback: NativeAdCallback? = null
    /**
     * The most recently loaded ad, set only by the loaded-ad listener and read by renderNativeAd,
     * hasNativeAd and the impression check.
     */
    private var nativeAd: NativeAd? = null
    /**
     * View built by renderNativeAd; resizeViews does nothing until it is set, and it is destroyed
     * before each replacement and in destroy.
     */
    private var nativeAdView: NativeAdView? = null
    private var adLoader: AdLoader? = null

    private var adListener: AdListener? = null
    private var nativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener? = null

    /**
     * Created once and reused by every later loadAd until destroy clears it. Only load failures,
     * impressions and opens reach the callback; clicks, closes and the load-success event go to
     * the superclass only, as the loaded ad itself arrives through the loaded-ad listener.
     */
    private fun getAdListener(): AdListener {
        if (adListener == null) {
            adListener = object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // Only the numeric error code is forwarded, not the message or domain.
                    callback?.onAdFailedToLoad(adError.code)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    // Video ads report their impression through the video callbacks instead
                    if (nativeAd?.mediaContent?.hasVideoContent() == false) {
                        callback?.onAdImpression()
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    callback?.onAdOpened()
                }
            }
        }
        return adListener as com.google.android.gms.ads.AdListener
    }

    /**
     * Attaches lifecycle callbacks only when the ad has a video controller with video content;
     * start and end reach the callback, while mute, pause and play do not. It runs on load and
     * again in renderNativeAd, each call replacing the callbacks on that controller.
     */
    private fun bindVideoCallbacks(ad: NativeAd) {
        ad.mediaContent?.videoController?.let { vc ->
            if (vc.hasVideoContent()) {
                vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                        callback?.onVideoEnd()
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
            }
        }
    }

    /**
     * Cached like the ad listener. The identity check keeps a repeated delivery of the same object
     * from destroying the ad that is about to be stored.
     */
    private fun getNativeAdLoadedListener(): NativeAd.OnNativeAdLoadedListener? {
        if (nativeAdLoadedListener == null) {
            nativeAdLoadedListener = NativeAd.OnNativeAdLoadedListener { ad ->
                if (nativeAd !== ad) nativeAd?.destroy()
                nativeAd = ad
                bindVideoCallbacks(ad)
                // The flag is true only when media content exists and reports video content.
                callback?.onNativeAdLoaded(ad, ad.mediaContent != null && ad.mediaContent!!.hasVideoContent())
            }
        }
        return nativeAdLoadedListener
    }

    // Aspect ratio of the area relative to 16:9
    private fun computeAspectScale(width: Int, height: Int): Float {
        // Returns width/height divided by 16/9: 320x180 gives 1.0, 640x180 gives 2.0, 180x320
        // about 0.32. A zero or negative side falls back to 1, avoiding a division by zero.
        if (width > 0 && height > 0) {
            val ratio = width.toFloat() / height.toFloat()
            val standard = 16f / 9f
            return ratio / standard
        }
        return 1f
    }

    /**
     * Gives 80% of the height to media and a text band of 20% stretched by the aspect scale, then
     * derives icon, button and font sizes in pixels from that band. For 320x180: media 144, band
     * 36, icon and button height 28, title 10.8px, body and advertiser 7.2px; at 640x180 the band
     * doubles to 72. It needs the view from renderNativeAd, whose layout must supply every view it
     * casts.
     */
    fun resizeViews(width: Int, height: Int) {
        val view = nativeAdView ?: return
        val heightFloat = height.toFloat()
        val mediaHeight = heightFloat * 0.8f
        val scale = computeAspectScale(width, height)
        val layoutHeight = heightFloat * 0.2f * scale
        val iconHeight = layoutHeight * 0.8f
        val titleTextSize = layoutHeight * 0.3f
        val bodyTextSize = layoutHeight * 0.2f

        val wrapper = view.findViewById<RelativeLayout>(R.id.native_ad_root)
        wrapper.layoutParams = FrameLayout.LayoutParams(width, height)

        val mediaLayoutHeight = mediaHeight.toInt()
        view.mediaView?.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            mediaLayoutHeight
        )

        val iconView = view.iconView as android.widget.ImageView
        // Icon and call-to-action are resized only while visible; renderNativeAd makes them
        // visible when the ad supplies them.
        if (iconView.visibility == View.VISIBLE) {
            iconView.layoutParams.width = iconHeight.toInt()
            iconView.layoutParams.height = iconHeight.toInt()
        }

        (view.headlineView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        (view.bodyView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize)
        (view.advertiserView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize)

        val callToActionView = view.callToActionView as TextView
        if (callToActionView.visibility == View.VISIBLE) {
            callToActionView.layoutParams.height = iconHeight.toInt()
            callToActionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }
    }

    /**
     * Converts dp to whole pixels by truncation: 14dp at density 2.0 gives 28, at 1.5 gives 21. A
     * null context yields 0.
     */
    private fun dpToPx(context: Context?, dp: Int): Int {
        val density = context?.resources?.displayMetrics?.density ?: return 0
        return (dp.toFloat() * density).toInt()
    }

    /**
     * White rectangle with a 2px light grey stroke. Radii come in x,y pairs, so the top corners
     * have a zero vertical radius and only the bottom corners show rounding. The layer inset moves
     * the drawable 6px down from the frame's top.
     */
    private fun createBorderFrame(ctx: Context, btnWeight: Float): FrameLayout {
        val frame = FrameLayout(ctx)
        frame.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            btnWeight
        ).apply {
            gravity = Gravity.CENTER
        }

        val grad = GradientDrawable().apply {
            setStroke(2, Color.parseColor("#dddddd"))
            setColor(Color.WHITE)
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(15f, 0f, 15f, 0f, 15f, 15f, 15f, 15f)
        }

        val border = LayerDrawable(arrayOf(grad)).apply {
            setLayerInset(0, 0, 6, 0, 0)
        }

        frame.background = border
        return frame
    }

    /**
     * Builds a full layout in code and stores nothing in this loader, so resizeViews and destroy
     * never touch it. The vertical body holds three weighted rows (media area, text, button) sized
     * by adWeight, txtWeight and btnWeight against a weight sum of 7.3. Returns null when ad is
     * not a NativeAd, otherwise a map whose WRAPPER entry is the body and whose NATIVE_AD_VIEW
     * entry is the NativeAdView holding it.
     */
    fun createNativeAdLayout(
        ctx: Context,
        ad: Any?,
        parentWidth: Int,
        parentHeight: Int,
        adWeight: Float,
        txtWeight: Float,
        btnWeight: Float
    ): HashMap<String, View>? {
        val adView = NativeAdView(ctx)
        (adView.parent as? ViewGroup)?.removeView(adView)

        val nativeAd = ad as? NativeAd ?: return null

        val body = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            weightSum = 7.3f
            layoutParams = LinearLayout.LayoutParams(parentWidth, parentHeight)
            removeAllViews()
        }

        val frameLayout = LinearLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                adWeight
            ).apply { gravity = Gravity.CENTER }

            orientation = LinearLayout.VERTICAL
            // Children weighted 2, 6 and 2 share this sum, so the MediaView row gets 60% of the
            // media area and the grey bands above and below 20% each.
            weightSum = 10f
            setPadding(2, 2, 2, -2)
            removeAllViews()
        }

        val frame1 = View(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 2f
            )
            background = LayerDrawable(
                arrayOf(
                    GradientDrawable().apply {
                        setColor(Color.parseColor("#eeeeee"))
                        shape = GradientDrawable.RECTANGLE
                        cornerRadii = floatArrayOf(0f, 15f, 15f, 15f, 15f, 0f, 0f, 0f)
                    }
                )
            ).apply { setLayerInset(0, 2, 0, 2, 0) }
        }

        val frame2 = LinearLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                6f
            )
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#eeeeee"))
            weightSum = 10f
        }

        val frame3 = View(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                2f
            )
            setBackgroundColor(Color.parseColor("#eeeeee"))
        }

        frameLayout.addView(frame1, 0)
        frameLayout.addView(frame2, 1)
        frameLayout.addView(frame3, 2)

        body.removeView(frameLayout)
        body.addView(frameLayout, 0)

        val mediaView = MediaView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
        frame2.addView(mediaView)

        val layout = RelativeLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                txtWeight
            )
            setPadding(12, 5, 12, 5)
        }

        val title = TextView(ctx).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.CENTER_IN_PARENT)
                it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            setTextColor(Color.BLACK)
            setLineSpacing(0.5f, 1f)
            typeface = Typeface.create("sans-serif", Typeface.BOLD)
            id = 232342
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(ctx, 14).toFloat())
        }
        layout.addView(title, 0)

        val txtBody = TextView(ctx).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                it.setMargins(0, 0, 3, 0)
            }
            setTextColor(Color.parseColor("#888888"))
            // This fixed label is registered as the body view, so the ad's own body text is not
            // shown in this layout.
            text = "広告"
            id = 100
            setPadding(6, 6, 6, 6)
            background = GradientDrawable().apply {
                cornerRadius = 9f
                setStroke(3, Color.parseColor("#eeeeee"))
                setColor(Color.parseColor("#eeeeee"))
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(ctx, 10).toFloat())
        }
        layout.addView(txtBody, 1)

        val txtAdvertiser = TextView(ctx).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.addRule(RelativeLayout.CENTER_IN_PARENT)
                // Id 100 is txtBody's, so the two ids must stay in step for the advertiser to sit
                // beside the label.
                it.addRule(RelativeLayout.RIGHT_OF, 100)
                it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            setTextColor(Color.parseColor("#888888"))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(ctx, 10).toFloat())
        }
        layout.addView(txtAdvertiser, 2)

        val adBtn = createBorderFrame(
            ctx = ctx,
            btnWeight = btnWeight
        )

        val adBtnText = TextView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
                topMargin = 3
            }

            setTextColor(Color.parseColor("#466DB2"))
            text = "詳しくはこちら"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(ctx, 13).toFloat())
            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        }

        adBtn.removeView(adBtnText)
        adBtn.addView(adBtnText)

        body.addView(layout, 1)
        body.addView(adBtn, 2)

        title.text = nativeAd.headline
        txtAdvertiser.text = nativeAd.advertiser

        nativeAd.mediaContent?.let { mediaView.mediaContent = it }

        mediaView.imageScaleType = android.widget.ImageView.ScaleType.FIT_CENTER
        adView.apply {
            headlineView = title
            bodyView = txtBody
            advertiserView = txtAdvertiser

            callToActionView = adBtn
            this.mediaView = mediaView
            // Called after every asset view is assigned, so the ad is bound with the complete set
            // of views.
            setNativeAd(nativeAd)

            addView(body)
        }

        return hashMapOf(
            "WRAPPER" to body,
            "NATIVE_AD_VIEW" to adView
        )
    }

    /**
     * Does nothing without an activity or a loaded ad. Inflates the packaged layout in a new
     * NativeAdView, adds a centred MediaView to the media frame, fills text, icon and
     * call-to-action from the ad, then binds it; star rating, price and store views stay unset.
     */
    fun renderNativeAd(activity: Activity?, parentWidth: Int, parentHeight: Int) {
        if (activity == null) return // null チェック
        val nativeAd = nativeAd ?: return // null チェック
        val inflater = LayoutInflater.from(activity)

        val view = NativeAdView(activity)
            .apply {
                addView(inflater.inflate(R.layout.native_ad, null))
                val mediaContainer = findViewById<RelativeLayout>(R.id.native_ad_media_frame)
                val mediaView = MediaView(activity).apply {
                    id = 101
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }
                mediaContainer.addView(mediaView)
                // Found by the id 101 set just above, so the two must match.
                this.mediaView = findViewById(101)
                headlineView = findViewById(R.id.native_ad_headline)
                bodyView = findViewById(R.id.native_ad_body)
                callToActionView = findViewById(R.id.native_ad_call_to_action)
                iconView = findViewById(R.id.native_ad_icon)
                advertiserView = findViewById(R.id.native_ad_advertiser)

                starRatingView = null
                priceView = null
                storeView = null
            }

        (view.headlineView as TextView).text = nativeAd.headline ?: ""
        (view.bodyView as TextView).text = nativeAd.body ?: ""
        (view.advertiserView as TextView).text = nativeAd.advertiser ?: ""

        // Call-to-action and icon are shown only when the ad provides them; otherwise they keep
        // the layout's visibility and resizeViews skips them.
        nativeAd.callToAction?.let {
            (view.callToActionView as TextView).text = it
            view.callToActionView?.visibility = View.VISIBLE
        }

        nativeAd.icon?.drawable?.let {
            (view.iconView as ImageView).setImageDrawable(it)
            view.iconView?.visibility = View.VISIBLE
        }

        nativeAd.mediaContent?.let { view.mediaView?.mediaContent = it }

        view.setNativeAd(nativeAd)

        bindVideoCallbacks(nativeAd)
        // The new view must be stored before resizeViews, which reads nativeAdView.
        nativeAdView?.destroy()
        nativeAdView = view

        resizeViews(parentWidth, parentHeight)
    }

    /**
     * Clears the loader, both listeners and the callback too, so later events are dropped and the
     * next loadAd builds fresh listeners.
     */
    fun destroy() {
        nativeAdView?.destroy()
        nativeAdView = null

        nativeAd?.destroy()
        nativeAd = null

        adLoader = null
        adListener = null
        nativeAdLoadedListener = null
        callback = null
    }

    fun getAdView(): View? = nativeAdView

    fun hasNativeAd(): Boolean = nativeAd != null

    /**
     * Does nothing, and reports nothing, when the activity is null or the placement id is null or
     * blank. The result arrives asynchronously through the two listeners.
     */
    fun loadAd(activity: Activity?, placementId: String?, adChoicesPlacement: Int, npaType: Boolean?) {
        if (activity != null && !placementId.isNullOrBlank()) {
            val adLoaderBuilder = AdLoader.Builder(activity, placementId)

            var nativeAdOptions = NativeAdOptions.Builder()
                .setAdChoicesPlacement(adChoicesPlacement).build()
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions)
            getNativeAdLoadedListener()?.let { adLoaderBuilder.forNativeAd(it) }
            adLoaderBuilder.withAdListener(getAdListener())
            adLoader = adLoaderBuilder.build()

            val adRequestBuilder = AdRequest.Builder()
            // A null npaType adds no extras; true sends "1" and false "0".
            npaType?.let { nonPersonalizedAd ->
                val extras = Bundle().apply {
                    putString("npa", if (nonPersonalizedAd) "1" else "0")
                }
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
            adLoader?.loadAd(adRequestBuilder.build())
        }
    }

    /**
     * Listeners read this field at event time, so a change also affects an ad already loading.
     */
    fun setCallback(callback: NativeAdCallback?) {
        this.callback = callback
    }
}
