/*
 * Builds one page of an ad carousel: a LinearLayout subclass that, when constructed, picks a
 * rendering path from the network code in its NativeAdData and fills itself with a view tree for
 * that ad. The FIVE, Facebook and weighted adCreate paths stack three weighted sections in a
 * vertical root with weight sum 7.3: a media area, a text block with title and ad badge, and a
 * bottom button framed by createFrameLayout. The Facebook path first gets its NativeAd through
 * resolveFacebookAd, the FIVE path reads a RewardViewBinder payload, and the WorkerBinding path
 * takes a ready layout map from one of two builders. Every builder starts with removeAllViews, and
 * init calls exactly one of them.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.five_corp.ad.FiveAdNative
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout

/**
 * nativeAd is the loaded ad object whose view adCreate embeds and which the FIVE and WorkerBinding
 * paths pass on to their listeners. width and height size the root layout built here and are also
 * passed to the WorkerBinding builders.
 */
class CarouselChildView(
    context: Context,
    val nativeAd: NativeAd2?,
    val nativeInfo: NativeAdData?,
    private val width: Int,
    private val height: Int
) : LinearLayout(context) {

    /**
     * Bottom button label in the Facebook and adCreate layouts, and the FIVE fallback when the
     * ad's own button text is blank. These properties must stay declared above the init block,
     * because Kotlin initializes them in source order; one moved below init would still be null or
     * zero when the builders called from init read it.
     */
    private val DETAIL_BUTTON = "\u8a73\u3057\u304f\u306f\u3053\u3061\u3089"
    private val GRAY_COLOR = "#dddddd"
    private val CORNER_RADIUS = 15f
    /**
     * Text of the small gray badge at the bottom-left of the text block.
     */
    private val AD_LABEL = "\u5e83\u544a"
    private val MAX_LINES = 3
    /**
     * View id given to the badge; the description's RIGHT_OF rule looks it up inside the same
     * RelativeLayout, so the badge must be added to that layout for the rule to resolve.
     */
    private val Id_ad_lable = 100
    /**
     * The three section weights add up to the root weight sum 7.3, so together they take the full
     * height: with a height of 730 px the media area gets 410 px, the text block 240 px and the
     * button 80 px.
     */
    private val TOP_WEIGHT = 4.1f
    private val MIDDLE_WEIGHT = 2.4f
    private val BOTTOM_WEIGHT = 0.8f
    /**
     * Read once at construction. It must also stay above init, or androidCreate, reached from
     * init, would read the default false.
     */
    private var useNewRenderer: Boolean = AdUtils.isRunGmsFasterThanBQ()

    init {
        var netCode: String? = null
        // With no NativeAdData the code stays null and falls through to the last branch, which
        // renders adCreate with a null title.
        if (nativeInfo != null) {
            netCode = nativeInfo.networkCode
        }
        AdLog.logger.debug("adfurikun/" + CarouselWorker.show(), "AdfurikunCarouselChildView init " + netCode)
        // Branch order matters: 6018 contains the digit 8, so the FIVE check must come before the
        // contains("8") test, or that code would be sent to adCreate(null).
        if ("6016" == netCode) {
            resolveFacebookAd(nativeInfo) { nativeFanAd ->
                adFacebookCreate(nativeFanAd, TOP_WEIGHT, MIDDLE_WEIGHT, BOTTOM_WEIGHT)
            }
        } else if ("6018" == netCode) {
            adFIVECreate(TOP_WEIGHT, MIDDLE_WEIGHT, BOTTOM_WEIGHT)
        } else if (netCode != null && netCode.contains("8")) {
            adCreate(null)
        } else if ("6060" == netCode || "6019" == netCode) {
            androidCreate(TOP_WEIGHT, MIDDLE_WEIGHT, BOTTOM_WEIGHT)
        } else {
            // Remaining codes, including null, use the three-section layout with the NativeAdData
            // title.
            adCreate(nativeInfo?.title, TOP_WEIGHT, MIDDLE_WEIGHT, BOTTOM_WEIGHT)
        }
    }

    /**
     * Builds the bottom button section: a FrameLayout taking the given share of its vertical
     * parent, with a white background outlined in 2 px gray. The parameter named height is a
     * layout weight, not pixels.
     */
    private fun createFrameLayout(context: Context, height: Float): FrameLayout {
        val frameLayout = FrameLayout(context)
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            height
        )
        param.gravity = Gravity.CENTER
        frameLayout.layoutParams = param

        val sqd = GradientDrawable()
        sqd.setStroke(2, Color.parseColor(GRAY_COLOR))
        sqd.setColor(Color.WHITE)
        sqd.shape = GradientDrawable.RECTANGLE
        val cornerRadius = CORNER_RADIUS
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left. The top
        // pairs have a y radius of 0, so the top corners stay square and only the bottom corners
        // are rounded by 15 px.
        sqd.cornerRadii = floatArrayOf(cornerRadius, 0f, cornerRadius, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val btnLd = LayerDrawable(
            arrayOf(sqd)
        )
        // Insets the only layer 6 px from the top, leaving a strip above the outline where the
        // parent's background shows.
        btnLd.setLayerInset(0, 0, 6, 0, 0)
        frameLayout.background = btnLd

        return frameLayout
    }

    /**
     * Lays out a FIVE native ad in the three weighted sections. The ad's main view goes in the top
     * section, the two text views are filled from the payload, and the button section and title
     * are passed on as click targets. Nothing is added when nativeInfo.extra is not a
     * RewardViewBinder.
     */
    private fun adFIVECreate(topWeight: Float, middleWeight: Float, bottomWeight: Float) {
        if (context != null) {
            removeAllViews()
            val fiveBinder = nativeInfo?.extra as? RewardViewBinder
            if (fiveBinder != null) {

                // Precondition: the binder's payload must be a FiveAdNative; any other type makes
                // this cast throw ClassCastException.
                val fiveAd = fiveBinder.payload as FiveAdNative

                val rootLinearLayout = LinearLayout(
                    getContext()
                )
                rootLinearLayout.orientation = LinearLayout.VERTICAL
                // 7.3 matches TOP_WEIGHT + MIDDLE_WEIGHT + BOTTOM_WEIGHT. Changing one weight
                // without this sum leaves empty space or shifts the section heights.
                rootLinearLayout.weightSum = 7.3f
                val rootLinearLayoutParam = LinearLayout.LayoutParams(width, height)
                rootLinearLayout.layoutParams = rootLinearLayoutParam
                rootLinearLayout.removeAllViews()

                val rootFrameLayout1 = LinearLayout(context)
                val rp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    topWeight
                )
                rp.gravity = Gravity.CENTER

                rootFrameLayout1.orientation = LinearLayout.VERTICAL
                rootFrameLayout1.weightSum = 10f
                rootFrameLayout1.layoutParams = rp
                rootFrameLayout1.setPadding(2, 2, 2, -2)
                rootFrameLayout1.removeAllViews()

                val adMainView = fiveAd.adMainView
                if (topWeight > 0) {
                    rootFrameLayout1.setPadding(2, 2, 2, -2)
                    rootFrameLayout1.weightSum = 10f

                    val mainLinearLayout = LinearLayout(context)
                    mainLinearLayout.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    mainLinearLayout.orientation = LinearLayout.VERTICAL
                    mainLinearLayout.setBackgroundColor(Color.parseColor("#eeeeee"))
                    if (topWeight > 0) {
                        mainLinearLayout.weightSum = 10f
                    }
                    mainLinearLayout.removeAllViews()

                    val adView = adMainView
                    // A view that already has a parent cannot be added to another ViewGroup,
                    // because addView throws IllegalStateException. The main view is therefore
                    // detached first.
                    val parent = adView.parent as? ViewGroup
                    parent?.removeView(adView)
                    val vp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    vp.gravity = Gravity.CENTER
                    vp.setMargins(1, 1, 1, 1)
                    adView.layoutParams = vp
                    mainLinearLayout.addView(adView)
                    // The ad view sits in a gray full-size LinearLayout with a 1 px margin, so a
                    // thin gray border shows around it.
                    rootFrameLayout1.addView(mainLinearLayout, 0)

                } else {
                    rootFrameLayout1.setBackgroundColor(Color.TRANSPARENT)
                    if (nativeAd != null) {
                        val adView = adMainView
                        val parent = adView.parent as? ViewGroup
                        parent?.removeView(adView)
                        rootFrameLayout1.removeView(adView)
                        rootFrameLayout1.addView(adView)
                    }
                }
                // Removing and then inserting at index 0 keeps the media section first. The text
                // block and button are added later at indices 1 and 2.
                rootLinearLayout.removeView(rootFrameLayout1)
                rootLinearLayout.addView(rootFrameLayout1, 0)

                val rootRelativeLayout2 = RelativeLayout(context)
                val childLP2 = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    middleWeight
                )
                rootRelativeLayout2.layoutParams = childLP2
                rootRelativeLayout2.setPadding(12, 5, 12, 5)

                val title = TextView(context)
                val titleLp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // ALIGN_PARENT_TOP starts the title at the top of the text block. MAX_LINES and
                // END ellipsizing cap it at three lines.
                titleLp.addRule(RelativeLayout.CENTER_IN_PARENT)
                titleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                title.layoutParams = titleLp

                title.setTextColor(Color.BLACK)
                // Adds 0.5 px to each line's spacing with a multiplier of 1.0.
                title.setLineSpacing(0.5f, 1.0f)
                title.typeface = Typeface.create("sans-serif", Typeface.BOLD)

                title.id = 232342
                title.maxLines = MAX_LINES
                title.ellipsize = TextUtils.TruncateAt.END
                val titlestr = fiveAd.l()
                title.text = titlestr
                // Sizes are given in dp, converted to pixels by AdUtils, and then set as raw pixel
                // sizes through COMPLEX_UNIT_PX.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdUtils.convertDpToPixel(context, 14))

                rootRelativeLayout2.addView(title, 0)

                val ad = TextView(context)
                val adLp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

                adLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                adLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                adLp.setMargins(0, 0, 3, 0)
                ad.layoutParams = adLp
                ad.setTextColor(Color.parseColor("#888888"))
                ad.text = AD_LABEL
                ad.id = Id_ad_lable
                ad.setPadding(6, 6, 6, 6)
                val gradientDrawable = GradientDrawable()
                gradientDrawable.setCornerRadius(9F)
                gradientDrawable.setStroke(3, Color.parseColor("#eeeeee"))
                gradientDrawable.setColor(Color.parseColor("#eeeeee"))
                ad.background = gradientDrawable
                ad.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AdUtils.convertDpToPixel(context, 10)
                )
                rootRelativeLayout2.addView(ad, 1)

                val description = TextView(context)
                val descriptionLp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                descriptionLp.addRule(RelativeLayout.CENTER_IN_PARENT)
                // Placed to the right of the badge and on the bottom edge, so the badge and
                // description share one row under the title.
                descriptionLp.addRule(RelativeLayout.RIGHT_OF, Id_ad_lable)
                descriptionLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                description.layoutParams = descriptionLp
                description.setTextColor(Color.parseColor("#888888"))
                description.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AdUtils.convertDpToPixel(context, 10)
                )

                val descriptionStr = fiveAd.j()
                description.text = descriptionStr
                rootRelativeLayout2.addView(description, 2)

                val rootFrameLayout3 = createFrameLayout(context, bottomWeight)
                val btnText = TextView(context)
                var fiveButtonText = fiveAd.buttonText
                val btnLp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                btnLp.gravity = Gravity.CENTER
                btnLp.topMargin = 3
                btnText.layoutParams = btnLp
                btnText.setTextColor(Color.parseColor("#466DB2"))
                // The ad's own button text is used unless it is blank. An empty or whitespace-only
                // text falls back to DETAIL_BUTTON.
                if (fiveButtonText.isBlank()) {
                    fiveButtonText = DETAIL_BUTTON
                }
                btnText.text = fiveButtonText
                btnText.gravity = Gravity.CENTER
                btnText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AdUtils.convertDpToPixel(context, 13)
                )
                btnText.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                rootFrameLayout3.removeView(btnText)
                rootFrameLayout3.addView(btnText)

                rootLinearLayout.addView(rootRelativeLayout2, 1)
                rootLinearLayout.addView(rootFrameLayout3, 2)

                // Only the bottom button section and the title are listed as click targets on this
                // path.
                val clickView = ArrayList<View>()
                clickView.add(rootFrameLayout3)
                clickView.add(title)

                fiveAd.q(adMainView, null, clickView)
                // bindView receives the root only after all three sections have been added to it.
                // The root is attached to this view last.
                fiveBinder.bindView(rootLinearLayout)
                fiveBinder.notifyListener(nativeAd)
                addView(rootLinearLayout)
            }
        }
    }

    /**
     * Lays out a Facebook NativeAd inside a NativeAdLayout. The media section holds MediaViews for
     * the main image and icon plus an AdOptionsView, the text block shows body text and social
     * context, and the button has a fixed label. The whole root and both media views are
     * registered for interaction.
     */
    private fun adFacebookCreate(nativeAdView: NativeAd, topWeight: Float, middleWeight: Float, bottomWeight: Float) {
        if (context != null) {
            removeAllViews()

            // The NativeAdLayout is the outermost view. It is passed to AdOptionsView and
            // registerViewForInteraction, and it is what gets added to this view at the end.
            val adView = NativeAdLayout(context)

            val rootLinearLayout = LinearLayout(getContext())
            rootLinearLayout.orientation = LinearLayout.VERTICAL
            rootLinearLayout.weightSum = 7.3f
            rootLinearLayout.layoutParams = LinearLayout.LayoutParams(width, height)
            adView.addView(rootLinearLayout)

            val mainLinearLayout = LinearLayout(context)
            val mainLp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                topWeight
            )
            mainLp.gravity = Gravity.CENTER
            mainLinearLayout.orientation = LinearLayout.VERTICAL
            // The media section is split 2:6:2 out of 10 between a gray rounded strip, the media
            // frame and a gray bottom strip.
            mainLinearLayout.weightSum = 10f

            mainLinearLayout.layoutParams = mainLp
            mainLinearLayout.setPadding(2, 2, 2, -2)

            val shadowView = View(context)
            shadowView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                2f
            )
            val shadow = GradientDrawable()
            shadow.setColor(Color.parseColor("#eeeeee"))
            shadow.shape = GradientDrawable.RECTANGLE
            val shadowRadius = CORNER_RADIUS
            shadow.cornerRadii = floatArrayOf(0f, shadowRadius, shadowRadius, shadowRadius, shadowRadius, 0f, 0f, 0f)
            val btnLd = LayerDrawable(
                arrayOf(shadow)
            )
            btnLd.setLayerInset(0, 2, 0, 2, 0)
            shadowView.background = btnLd

            val imageLinearLayout = LinearLayout(context)
            imageLinearLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                6f
            )
            imageLinearLayout.orientation = LinearLayout.VERTICAL
            imageLinearLayout.setBackgroundColor(Color.parseColor("#eeeeee"))
            imageLinearLayout.weightSum = 10f

            val imageLinearLayout2 = View(context)
            imageLinearLayout2.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                2f
            )
            imageLinearLayout2.setBackgroundColor(Color.parseColor("#eeeeee"))

            mainLinearLayout.addView(shadowView, 0)
            mainLinearLayout.addView(imageLinearLayout, 1)
            mainLinearLayout.addView(imageLinearLayout2, 2)

            val frameLayout = FrameLayout(context)
            frameLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            frameLayout.setBackgroundColor(Color.TRANSPARENT)

            val mainImageView = MediaView(context)
            mainImageView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val adIconView = MediaView(context)
            adIconView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // Tags the icon view with its component role for the Facebook SDK. The title gets the
            // AD_TITLE tag further down.
            NativeAdBase.NativeComponentTag.tagView(adIconView, NativeAdBase.NativeComponentTag.AD_ICON)

            imageLinearLayout.removeAllViews()
            imageLinearLayout.addView(frameLayout)
            frameLayout.removeAllViews()
            frameLayout.addView(mainImageView, 0)
            frameLayout.addView(adIconView, 1)
            // AdOptionsView is created against both the ad and the enclosing NativeAdLayout. It
            // shares one FrameLayout with the two MediaViews.
            frameLayout.addView(AdOptionsView(context, nativeAdView, adView))

            rootLinearLayout.removeView(mainLinearLayout)
            rootLinearLayout.addView(mainLinearLayout, 0)

            val rootRelativeLayout2 = RelativeLayout(context)

            val childLP2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                middleWeight
            )
            rootRelativeLayout2.layoutParams = childLP2

            this.orientation = LinearLayout.VERTICAL
            rootRelativeLayout2.setPadding(12, 5, 12, 5)

            val title = TextView(context)

            val titleLp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            titleLp.addRule(RelativeLayout.CENTER_IN_PARENT)
            titleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            title.maxLines = MAX_LINES
            title.ellipsize = TextUtils.TruncateAt.END
            title.layoutParams = titleLp
            title.setTextColor(Color.BLACK)
            // On this path the bold title line shows the ad's body text, and the gray line beside
            // the badge shows its social context.
            title.text = nativeAdView.adBodyText
            title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AdUtils.convertDpToPixel(context, 14)
            )
            title.setLineSpacing(0.5f, 1.0f)
            title.typeface = Typeface.create("sans-serif", Typeface.BOLD)

            val ad = TextView(context)
            val adLp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            adLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            adLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            adLp.setMargins(0, 0, 3, 0)
            ad.layoutParams = adLp
            ad.setTextColor(Color.parseColor("#888888"))
            ad.text = AD_LABEL
            ad.id = Id_ad_lable
            ad.setPadding(6, 6, 6, 6)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setCornerRadius(9F)
            gradientDrawable.setStroke(3, Color.parseColor("#eeeeee"))
            gradientDrawable.setColor(Color.parseColor("#eeeeee"))
            ad.background = gradientDrawable
            ad.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AdUtils.convertDpToPixel(context, 10)
            )

            val description = TextView(context)

            val descriptionLp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            descriptionLp.addRule(RelativeLayout.CENTER_IN_PARENT)
            descriptionLp.addRule(RelativeLayout.RIGHT_OF, Id_ad_lable)
            descriptionLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

            description.layoutParams = descriptionLp
            description.setTextColor(Color.parseColor("#888888"))
            description.text = nativeAdView.adSocialContext
            description.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AdUtils.convertDpToPixel(context, 10)
            )

            NativeAdBase.NativeComponentTag.tagView(title, NativeAdBase.NativeComponentTag.AD_TITLE)
            rootRelativeLayout2.addView(title, 0)
            rootRelativeLayout2.addView(ad, 1)
            rootRelativeLayout2.addView(description, 2)

            val rootFrameLayout3 = createFrameLayout(context, bottomWeight)
            val btnText = TextView(context)

            val btnLp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            btnLp.gravity = Gravity.CENTER
            btnLp.topMargin = 3

            btnText.layoutParams = btnLp
            btnText.setTextColor(Color.BLUE)
            btnText.text = DETAIL_BUTTON
            btnText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                AdUtils.convertDpToPixel(context, 13)
            )
            btnText.setTextColor(Color.parseColor("#466DB2"))
            btnText.gravity = Gravity.CENTER

            btnText.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            rootFrameLayout3.removeView(btnText)
            rootFrameLayout3.addView(btnText)

            rootLinearLayout.addView(rootRelativeLayout2, 1)
            rootLinearLayout.addView(rootFrameLayout3, 2)

            // The whole root layout is clickable, so taps on the text, badge and button all count,
            // along with the two MediaViews.
            val clickView = ArrayList<View>()

            clickView.add(rootLinearLayout)
            clickView.add(adIconView)
            clickView.add(mainImageView)

            nativeAdView.registerViewForInteraction(adView, adIconView, mainImageView, clickView)
            // If extra is a NativeAdHolder, onViewClicked is called once here with the root
            // layout, as part of building the view.
            val holder = nativeInfo?.extra as? NativeAdHolder
            if (holder != null) {
                holder.onViewClicked(rootLinearLayout)
            }
            addView(adView)
        }
    }

    /**
     * Lays out a generic native ad whose view comes from nativeAd.getNativeAdView(). With the
     * default zero weights only that view is shown, filling the full height. With a positive top
     * weight it gets the three-section layout with the given title and the fixed button label.
     */
    private fun adCreate(title: String?, topWeight: Float = 0f, middleWeight: Float = 0f, bottomWeight: Float = 0f) {
        if (context != null) {
            removeAllViews()

            val rootLinearLayout = LinearLayout(getContext())
            rootLinearLayout.orientation = LinearLayout.VERTICAL
            rootLinearLayout.weightSum = 7.3f
            rootLinearLayout.layoutParams = LinearLayout.LayoutParams(width, height)
            rootLinearLayout.removeAllViews()

            val mainLinearLayout = LinearLayout(context)
            // without a top weight the main area fills the whole view
            val mainLp = if (topWeight == 0f) {
                // 7.3 equals the root's weight sum, so this single section takes all of the
                // height.
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    7.3f
                )
            } else {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    topWeight
                )
            }
            mainLp.gravity = Gravity.CENTER
            mainLinearLayout.orientation = LinearLayout.VERTICAL
            mainLinearLayout.layoutParams = mainLp
            mainLinearLayout.removeAllViews()
            rootLinearLayout.removeView(mainLinearLayout)
            rootLinearLayout.addView(mainLinearLayout, 0)

            if (topWeight > 0) {
                mainLinearLayout.setPadding(2, 2, 2, -2)
                mainLinearLayout.weightSum = 10f

                val shadowView = View(context)
                shadowView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    2f
                )
                val shadow = GradientDrawable()
                shadow.setColor(Color.parseColor("#eeeeee"))
                shadow.shape = GradientDrawable.RECTANGLE
                val shadowRadius = CORNER_RADIUS
                shadow.cornerRadii = floatArrayOf(0f, shadowRadius, shadowRadius, shadowRadius, shadowRadius, 0f, 0f, 0f)
                val btnLd = LayerDrawable(
                    arrayOf(shadow)
                )
                btnLd.setLayerInset(0, 2, 0, 2, 0)
                shadowView.background = btnLd

                val imageLinearLayout = LinearLayout(context)
                imageLinearLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    6f
                )
                imageLinearLayout.orientation = LinearLayout.VERTICAL
                imageLinearLayout.setBackgroundColor(Color.parseColor("#eeeeee"))
                if (topWeight > 0) {
                    imageLinearLayout.weightSum = 10f
                }

                // When nativeAd is null the image area stays empty, but the text and button
                // sections are still built.
                val worker = nativeAd
                if (worker != null) {
                    // image area: 60% of 60% of the view height, less a margin
                    val imageHeight = Math.ceil((height * 60 / 100 * 60 / 100).toDouble()).toInt() - 30
                    // Integer arithmetic truncates at each step. A height of 500 gives 500*60/100
                    // = 300, then 300*60/100 = 180, minus 30 = 150 px. A height of 333 gives 199,
                    // then 119, then 89. The ad is resized to that height before its view is
                    // fetched and placed.
                    worker.changeAdSize(width, imageHeight)
                    imageLinearLayout.removeAllViews()
                    // Uses the same detach-then-add step as the FIVE path, since a view can have
                    // only one parent.
                    val workerView = worker.getNativeAdView()
                    val parent = workerView?.parent as? ViewGroup
                    parent?.removeView(worker.getNativeAdView())
                    imageLinearLayout.addView(worker.getNativeAdView())
                }

                val imageLinearLayout2 = View(context)
                imageLinearLayout2.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    2f
                )
                imageLinearLayout2.setBackgroundColor(Color.parseColor("#eeeeee"))

                mainLinearLayout.addView(shadowView, 0)
                mainLinearLayout.addView(imageLinearLayout, 1)
                mainLinearLayout.addView(imageLinearLayout2, 2)

                val rootRelativeLayout2 = RelativeLayout(context)
                rootRelativeLayout2.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    middleWeight
                )
                rootRelativeLayout2.setPadding(12, 5, 12, 5)

                val titleView = TextView(context)
                val titleLp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                titleLp.addRule(RelativeLayout.CENTER_IN_PARENT)
                titleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                titleView.layoutParams = titleLp
                titleView.maxLines = MAX_LINES
                titleView.ellipsize = TextUtils.TruncateAt.END
                titleView.setTextColor(Color.BLACK)
                titleView.setLineSpacing(0.5f, 1.0f)
                titleView.text = title
                titleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AdUtils.convertDpToPixel(context, 15)
                )
                titleView.typeface = Typeface.create("sans-serif", Typeface.BOLD)
                // This path has no badge or description. The title is the only child of the text
                // block and is slightly larger, at 15 dp.
                rootRelativeLayout2.addView(titleView)

                val rootFrameLayout3 = createFrameLayout(context, bottomWeight)
                val btnText = TextView(context)
                val btnLp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                btnLp.gravity = Gravity.CENTER
                btnLp.topMargin = 3
                btnText.layoutParams = btnLp
                btnText.setTextColor(Color.parseColor("#466DB2"))
                btnText.text = DETAIL_BUTTON
                btnText.gravity = Gravity.CENTER
                btnText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AdUtils.convertDpToPixel(context, 13)
                )
                btnText.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                rootFrameLayout3.removeView(btnText)
                rootFrameLayout3.addView(btnText)

                rootLinearLayout.addView(rootRelativeLayout2, 1)
                rootLinearLayout.addView(rootFrameLayout3, 2)
            } else {
                // Full-height variant: no title or button, only padding around the ad view, which
                // is inserted at index 0 of the single section.
                mainLinearLayout.setPadding(2, 3, 2, 11)
                val worker = nativeAd
                if (worker != null) {
                    val workerView = worker.getNativeAdView()
                    val parent = workerView?.parent as? ViewGroup
                    parent?.removeView(worker.getNativeAdView())
                    mainLinearLayout.removeView(worker.getNativeAdView())
                    mainLinearLayout.addView(worker.getNativeAdView(), 0)
                }
            }
            addView(rootLinearLayout)
        }
    }

    /**
     * Passes the Facebook NativeAd stored in the holder to listener, but only when extra is a
     * NativeAdHolder with a non-null mediaView. Otherwise the listener never runs and this view
     * stays empty.
     */
    private fun resolveFacebookAd(nativeInfo: NativeAdData?, listener: (NativeAd) -> Unit) {
        val nativeAdHolder = nativeInfo?.extra as? NativeAdHolder

        val mediaView = nativeAdHolder?.mediaView
        if (mediaView != null) {
            val parent = mediaView.parent as ViewGroup?
            if (parent != null) {
                parent.removeView(mediaView)
            }
            // Precondition: detail must be a Facebook NativeAd; any other type makes this cast
            // throw ClassCastException.
            val nativeAd = nativeAdHolder.detail as NativeAd
            listener(nativeAd)
        }
    }

    /**
     * Delegates layout to one of two builders, chosen by useNewRenderer, which take the same
     * context, detail, size and weights and return named views. The NATIVE_AD_VIEW entry is added
     * to this view, while the WRAPPER entry and nativeAd are passed to the WorkerBinding. Nothing
     * is added when extra is not a WorkerBinding or the builder returns null.
     */
    private fun androidCreate(topWeight: Float, middleWeight: Float, bottomWeight: Float) {
        if (context != null) {
            removeAllViews()
            val admobMediationHolder = nativeInfo?.extra as? WorkerBinding
            if (admobMediationHolder != null) {
                val nativeView: View?
                val map: HashMap<String, View>?
                if (useNewRenderer) {
                    val ctx: Context = getContext()
                    map = AdMobNativeLoader().createNativeAdLayout(ctx,
                        admobMediationHolder.detail, width, height, topWeight, middleWeight, bottomWeight)
                } else {
                    val ctx: Context = getContext()
                    map = NativeAdController().buildNativeAdLayout(ctx,
                        admobMediationHolder.detail, width, height, topWeight, middleWeight, bottomWeight)
                }
                if (map != null) {
                    nativeView = map["NATIVE_AD_VIEW"]
                    admobMediationHolder.attachView(map["WRAPPER"])
                    admobMediationHolder.attachTo(nativeAd)
                    addView(nativeView)
                }
            }
        }
    }

    /**
     * Returns this view itself, so callers get the whole tree built by the chosen path.
     */
    val adView: View
        get() {
            return this
        }
}
