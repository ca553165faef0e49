/*
 * Builds and manages a Facebook Audience Network native ad view. load() drops any previous ad,
 * creates a MediaView with a video renderer and requests a NativeAd; the wrapping listener stores
 * that ad when it loads. registerViews() must run after that callback. It rebuilds a white
 * RelativeLayout container holding the media view, an AdChoices icon and a bottom bar with icon,
 * texts and a call-to-action button, registers them for interaction and sizes them through
 * resize(). The internal ad and media listeners are created once and forward each event to
 * whichever external listener is set at that moment.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.DefaultMediaViewVideoRenderer
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import java.util.ArrayList

/**
 * SDK提供のFacebook用ネイティブアド。
 */
internal class FacebookNativeAdView {

    companion object {
        /**
         * Share of the given height given to the video renderer in layoutViews; for height 360 the
         * renderer gets 288 px and the AdChoices icon is sized from that 288.
         */
        private const val AVAILABLE_RATE_FOR_VIDEO = 0.8 // ビデオアドの余白
        /**
         * Reference ratio used by calculateAspectRatio, so a 16:9 area gives a factor of 1.0.
         */
        private const val AVAILABLE_ASPECT = 16f / 9f // 動画再生時の標準のアスペクト比
    }

    /**
     * Assigned only in the internal onAdLoaded callback, never directly by load(), so it stays
     * null until a load succeeds; registerViews does nothing while it is null.
     */
    private var nativeAd: NativeAd? = null  // ネイティブアド本体
    private var container: RelativeLayout? = null  // 広告のコンテナ（アプリ側のパーツを表示する）
    private var mediaView: MediaView? = null  // FacebookSDKのメディアビュー（プレビュー画像/ビデオ再生もする）
    private var videoRenderer: DefaultMediaViewVideoRenderer? = null  // メディアビュー付随のビデオレンダラ
    /**
     * Created lazily once and reused by every later load until destroy() clears it.
     */
    private var internalAdListener: NativeAdListener? = null  // 内部のアドリスナ（onLoadedでnativeAdインスタンスを保持させる）
    private var internalMediaListener: MediaViewListener? = null    // 内部のメディアリスナ（外部リスナの入れ替えに対応したものを使う）
    /**
     * Read at each event rather than captured, so swapping or clearing it takes effect
     * immediately, even for an ad that is already loading.
     */
    private var externalAdListener: NativeAdListener? = null  // 外部リスナ（SDKのユーザ向け）の格納先
    private var externalMediaListener: MediaViewListener? = null    // 外部メディアリスナ（SDKのユーザ向け）の格納先

    /** 縦横の比率(横 / 縦)が16:9の何倍かを表す値を算出する
     *
     * @param   width   横の長さ
     * @param   height  縦の長さ
     *
     * @return  16:9と等しい場合は1.0、縦横いずれかが0以下の場合は1.0
     */
    private fun calculateAspectRatio(width: Int, height: Int): Float {
        // Example: 1920x1080 gives (1920/1080)/1.777… = 1.0, 1080x1080 gives about 0.5625, and a
        // zero or negative side falls back to 1.0 so the scaling in resizeContents never divides
        // by zero.
        return if (width > 0 && height > 0) {
            (width / height.toFloat()) / AVAILABLE_ASPECT
        } else {
            1.0f
        }
    }

    /**
     * dpをpxに変換する
     */
    private fun dpToPx(context: Context, dp: Int): Float {
        // Multiplies by the screen density without rounding; 4 dp at density 2.0 gives 8.0 px,
        // which callers truncate with toInt().
        return dp * context.resources.displayMetrics.density
    }

    /**
     * 内部向けの従来型メディアリスナー（動画なら動画のイベントリスナ）を返す。
     * 多重生成は避ける。
     * 内部のリスナから立て付けの外部リスナを呼び出すためのラップ関数だと思えばよい。
     */
    private fun createMediaListener(): MediaViewListener? {
        // インスタンス作成済みの場合はそのまま返す
        if (internalMediaListener != null) {
            return internalMediaListener
        }

        // ユーザ設定のリスナ呼び出しを行う内部リスナ実装
        internalMediaListener = object : MediaViewListener {
            // Each callback looks up externalMediaListener when the event arrives, so a null
            // external listener silently drops the event.
            override fun onComplete(mediaView: MediaView) {
                externalMediaListener?.onComplete(mediaView)
            }

            override fun onEnterFullscreen(mediaView: MediaView) {
                externalMediaListener?.onEnterFullscreen(mediaView)
            }

            override fun onExitFullscreen(mediaView: MediaView) {
                externalMediaListener?.onExitFullscreen(mediaView)
            }

            override fun onFullscreenBackground(mediaView: MediaView) {
                externalMediaListener?.onFullscreenBackground(mediaView)
            }

            override fun onFullscreenForeground(mediaView: MediaView) {
                externalMediaListener?.onFullscreenForeground(mediaView)
            }

            override fun onPause(mediaView: MediaView) {
                externalMediaListener?.onPause(mediaView)
            }

            override fun onPlay(mediaView: MediaView) {
                externalMediaListener?.onPlay(mediaView)
            }

            override fun onVolumeChange(mediaView: MediaView, volume: Float) {
                externalMediaListener?.onVolumeChange(mediaView, volume)
            }
        }

        // Later calls return this same instance, so the MediaView always gets the same listener
        // object.
        return internalMediaListener
    }

    /**
     * メディアビューを作って保持する。
     */
    private fun createMediaView(context: Context?) {
        // With no context, nothing is created and mediaView and videoRenderer keep their current
        // values.
        if (context == null) {
            return
        }

        // FacebookのMediaViewを作成
        val mv = MediaView(context)
        mv.id = 101

        // メディアビューのレンダラを実装
        videoRenderer = DefaultMediaViewVideoRenderer(context)
        // The renderer is kept in a field because layoutViews later resizes it and reaches into
        // its child views.
        mv.setVideoRenderer(videoRenderer)

        // メディアリスナをセット
        mv.setListener(createMediaListener())
        // Stored before load() builds the NativeAd, so registerViews can pass it to
        // registerViewForInteraction.
        mediaView = mv
    }

    /**
     * アドビューを組み立てる。<br>
     * 　画像/ビデオ＋アイコン＋タイトル/テキスト＋ボタン 程度の描画を行う
     */
    private fun buildAdViews(context: Context?, ad: NativeAd?) {
        // Both the context and a loaded ad are needed, because every part of the bar is filled
        // from the ad's assets.
        if (context == null || ad == null) {
            return
        }

        // アドビュー全体のレイアウト
        val adLayout = RelativeLayout(context)
        // Id 107 lets resizeContents find this bar and set its height; ALIGN_PARENT_BOTTOM pins it
        // to the bottom of the container, over the lower part of the media view.
        adLayout.id = 107
        adLayout.layoutParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        // アイコンを作成
        ad.adIcon?.let {
            // Added only when the ad has an icon asset; id 102 anchors the text column through
            // RIGHT_OF, and registerViews passes this view as the icon view.
            val adChoicesView = MediaView(context).apply {
                id = 102
                layoutParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    leftMargin = dpToPx(context,4).toInt()
                }
            }

            adLayout.addView(adChoicesView)
        }

        // コールトゥアクションボタン
        ad.adCallToAction?.let {
            // The button appears only when the call-to-action text is non-null and
            // hasCallToAction() is true; id 106 anchors the text column through LEFT_OF and marks
            // the view registerViews collects as clickable.
            if (ad.hasCallToAction()) {
                adLayout.addView(TextView(context).apply {
                    id = 106
                    text = it
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                    background = GradientDrawable().apply {
                        cornerRadius = dpToPx(context,5)
                        setColor(Color.parseColor("#4286F4"))
                    }
                    // The horizontal padding is 4 dp, for example 8 px at density 2.0; vertical
                    // size comes later from resizeContents.
                    val tmp = dpToPx(context,4).toInt()
                    setPadding(tmp, 0, tmp, 0)
                    layoutParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        rightMargin = dpToPx(context,4).toInt()
                    }
                })
            }
        }

        // タイトル、キャプション、プレゼン用のレイアウト作成
        LinearLayout(context).apply {
            // Vertical column that sits between the icon and the button and holds the advertiser
            // name and the body text.
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.RIGHT_OF, 102)
                addRule(RelativeLayout.LEFT_OF, 106)
                addRule(RelativeLayout.CENTER_VERTICAL)
                leftMargin = dpToPx(context,4).toInt()
                rightMargin = dpToPx(context,4).toInt()
            }

            // Advertiser Name
            ad.advertiserName?.let {
                TextView(context).apply {
                    id = 103
                    text = it
                    typeface = Typeface.DEFAULT_BOLD
                    layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    // A TextView has no addView, so this call goes to the enclosing LinearLayout
                    // and adds the text view to the column.
                    addView(this)
                }
            }

            // キャプション
            ad.adBodyText?.let {
                TextView(context).apply {
                    id = 104
                    text = it
                    layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    addView(this)
                }
            }

            // セット
            if (childCount > 0) {
                adLayout.addView(this)
            }
        }

        // An empty bar is not added, so resizeContents then finds no view with id 107 and skips
        // the bar height.
        if (adLayout.childCount > 0) {
            container?.addView(adLayout)
        }
    }

    /**
     * 決め打ちの比率で各パーツのサイズを調整する
     */
    private fun resizeContents(targetView: RelativeLayout, width: Int, height: Int) {
        // 高さをベースに文字サイズやアイコンサイズ、ボタンのサイズをいい感じに組み立てる
        val baseSize = height * 0.2 * calculateAspectRatio(width, height)

        // バーがわりのALの高さ
        findViewById<RelativeLayout>(targetView, 107)?.let {
            // Everything scales from baseSize = height × 0.2 × aspect factor; for 640x360 the
            // factor is 1.0, so baseSize is 72, the bar is 72 px high, the icon and button are 57
            // px, and the texts are 21.6, 28.8 and 14.4 px.
            it.layoutParams.height = baseSize.toInt()
            // Setting the same params object again makes the view request a new layout pass with
            // the changed height.
            it.layoutParams = it.layoutParams
        }

        // アイコン
        findViewById<MediaView>(targetView, 102)?.let {
            it.layoutParams.height = (baseSize * 0.8).toInt()
            it.layoutParams.width = (baseSize * 0.8).toInt()
        }

        // コールアクションボタンの高さ
        findViewById<TextView>(targetView, 106)?.let {
            it.layoutParams.height = (baseSize * 0.8).toInt()
            // Sizes are given in raw pixels, so they follow the computed baseSize and ignore the
            // user's font scale.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, (baseSize * 0.3).toFloat())
        }

        // 広告主名
        findViewById<TextView>(targetView, 103)?.let {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, (baseSize * 0.4).toFloat())
        }

        // テキストボディ
        findViewById<TextView>(targetView, 104)?.let {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, (baseSize * 0.2).toFloat())
        }
    }

    /**
     * 内部向けの独自アドリスナーを返す。
     * 多重生成は避ける。
     * 内部のリスナから立て付けの外部リスナを呼び出すためのラップ関数だと思えばよい。
     */
    private fun createNativeAdListener(): NativeAdListener? {
        // インスタンス作成済みの場合はそのまま返す
        if (internalAdListener != null) {
            // One shared instance per view, reused by every load() until destroy() clears it.
            return internalAdListener
        }

        // ユーザ設定のリスナ呼び出しを行う内部リスナ実装
        internalAdListener = object : NativeAdListener {
            override fun onAdClicked(ad: Ad?) {
                externalAdListener?.onAdClicked(ad)
            }

            override fun onAdLoaded(ad: Ad?) {
                ad?.let {
                    // This is the only place nativeAd becomes non-null; the cast assumes the SDK
                    // delivers a NativeAd to this listener.
                    nativeAd = ad as NativeAd
                }
                // The external listener is called even when ad is null, after any non-null ad has
                // been stored, so it can read getNativeAd() at once.
                externalAdListener?.onAdLoaded(ad)
            }

            override fun onError(ad: Ad?, adError: AdError?) {
                externalAdListener?.onError(ad, adError)
            }

            override fun onLoggingImpression(ad: Ad?) {
                externalAdListener?.onLoggingImpression(ad)
            }

            override fun onMediaDownloaded(ad: Ad?) {
                externalAdListener?.onMediaDownloaded(ad)
            }
        }

        return internalAdListener
    }

    /**
     * コンテナを初期化する。
     * 呼び出すと中身が空っぽになるので、登録時などに使う。
     * <br>
     * 古いコンテナは親からも外す。
     */
    private fun resetContainer(context: Context?) {
        // With no context, the old container is left untouched and no new one is made.
        if (context == null) {
            return
        }

        // The previous container is emptied and detached from its parent, so the old ad layout
        // leaves the screen before the fresh one replaces it.
        container?.let {
            // 子を追い出す
            it.removeAllViews()

            // 親を見て外す
            (it.parent as? ViewGroup)?.removeView(it)
        }

        // The new container starts empty; the caller must attach getView() to its own hierarchy
        // again after each registerViews.
        container = RelativeLayout(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * メディアビューと広告注記アイコン（アドチョイスビュー）をコンテナに追加する
     */
    private fun addAdChoicesView(context: Context?, ad: NativeAd?) {
        // Both are required, because the AdChoices view is built from the ad itself.
        if (context == null || ad == null) {
            return
        }

        // 中身
        val rl = RelativeLayout(context)
        // A view can have only one parent, so the media view is detached from its previous layout
        // before it joins the new one.
        mediaView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            rl.addView(it)
        }

        // アドチョイスを右上隅へ
        ad.adChoicesIcon?.let {
            // Id 105 lets layoutViews find this view and size it from the available height.
            val adChoicesView = AdOptionsView(context, ad, null).apply {
                id = 105
                layoutParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    rightMargin = dpToPx(context,4).toInt()
                }
            }

            rl.addView(adChoicesView)
        }

        // セット
        if (rl.childCount > 0) {
            container?.addView(rl)
        }
    }

    /**
     * 包む形のレイアウトを組み立てる。
     *
     * @param    targetView   対象のレイアウト
     * @param    width    合わせたい大きさ
     * @param    height   合わせたい大きさ
     */
    private fun layoutViews(targetView: RelativeLayout, width: Int, height: Int) {
        // 余白付きの大きさ
        val availableHeight = (height * AVAILABLE_RATE_FOR_VIDEO).toInt()

        // 画面上隅のパーツを包むメディアビュー
        mediaView?.let {
            // The media view fills the whole target size from the top, and the bottom bar is laid
            // over its lower part.
            it.layoutParams =
                RelativeLayout.LayoutParams(width, height).apply { addRule(RelativeLayout.ALIGN_PARENT_TOP) }
        }

        // レンダラのレイアウト調整
        videoRenderer?.let { baseRenderer ->
            baseRenderer.layoutParams =
                RelativeLayout.LayoutParams(width, availableHeight).apply { addRule(RelativeLayout.CENTER_HORIZONTAL) }

            // 中のビデオビューの位置だけ調整
            (baseRenderer.getChildAt(0) as? RelativeLayout)?.let {
                // This follows the renderer's internal view tree by position: first child, its
                // second child, then that child's first child. Safe casts make any mismatch a
                // no-op. The innermost view is sized to height / 7, so 360 gives 51 px.
                val overlay = it.getChildAt(1) as? RelativeLayout
                overlay?.run {
                    (overlay.getChildAt(0))?.let {
                        it.layoutParams.width = height / 7
                        it.layoutParams.height = height / 7
                    }
                }
            }
        }

        // 広告注記アイコンのレイアウト調整
        findViewById<AdOptionsView>(targetView, 105)?.let {
            // For height 360, availableHeight is 288, so the icon is (288 × 0.14).toInt() = 40 px
            // square.
            val optionsWidth = (availableHeight * 0.14).toInt()  // 縦に対する割合で決める
            it.layoutParams.width = optionsWidth
            it.layoutParams.height = optionsWidth
            it.layoutParams = it.layoutParams
        }
    }

    /**
     * 既存のターゲットビューから指定した型の子ビューを探し出す。
     */
    private inline fun <reified T: View> findViewById(targetView: RelativeLayout, id: Int): T? {
        // The safe cast returns null when the id is absent or the view has a different type, so
        // callers simply skip that part.
        return targetView.findViewById<View>(id) as? T
    }

    /**
     * 広告ビューのサイズを与える。
     * なかの割り合いなどはレイアウトが担う。
     */
    fun resize(width: Int, height: Int) {
        // Does nothing before registerViews has built a container or after destroy(); the
        // FrameLayout params center the container in its parent.
        container?.let {
            it.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)

            // Whole-area sizes are set first, and then resizeContents scales the bar, icon, button
            // and texts from the same width and height.
            layoutViews(it, width, height)
            resizeContents(it, width, height)
        }
    }

    fun getMediaView(): MediaView? {
        return mediaView
    }

    fun getNativeAd(): NativeAd? {
        return nativeAd
    }

    /**
     * Null until registerViews has run, and replaced by a new layout on each later registerViews
     * call.
     */
    fun getView(): View? {
        return container
    }

    /**
     * ロード済みかを返す。親から見る方式
     */
    fun isAdLoaded(): Boolean {
        // True only for an ad that has loaded and has not been invalidated; with no ad, both
        // checks fail and it returns false.
        return nativeAd?.isAdLoaded == true && nativeAd?.isAdInvalidated == false
    }

    /**
     * ビデオアドかを返す
     */
    fun isVideoAd(): Boolean {
        // False when no ad is held, because null never equals the VIDEO creative type.
        return nativeAd?.adCreativeType == NativeAd.AdCreativeType.VIDEO
    }

    /**
     * アドをロードする。
     * @param context アドの親のコンテキスト
     * @param placementId プレースメントID
     */
    fun load(context: Context?, placementId: String) {
        // ロード済みのアドを一度破棄する
        nativeAd?.unregisterView()
        // The previous ad is unregistered and destroyed before a new request, so two ads never
        // share the views.
        nativeAd?.destroy()
        // From here until the new onAdLoaded fires, getNativeAd() is null and isAdLoaded() is
        // false.
        nativeAd = null
        // The old media view is detached and destroyed; createMediaView then replaces it and a new
        // renderer.
        mediaView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }

        // 先にメディアビューを作っておく（ビデオレンダラを取得するために）
        createMediaView(context)

        // ネイティブアドロード
        val myNativeAd = NativeAd(context, placementId)
        // The new ad is not kept here; the shared internal listener stores it in nativeAd only
        // when loading succeeds.
        myNativeAd.loadAd(
            myNativeAd.buildLoadAdConfig()
                .withAdListener(createNativeAdListener())
                .build()
        )
    }

    /**
     * 使い終わったら明示的に呼び出して開放する。
     */
    fun destroy() {
        // The ad is released first, then the container is emptied and detached, and the media view
        // is destroyed last.
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
        container?.let {
            it.removeAllViews()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        container = null
        mediaView?.destroy()
        mediaView = null
        videoRenderer = null
        // Clearing the internal listeners means a later load() builds new wrappers instead of
        // reusing old ones.
        internalAdListener = null
        internalMediaListener = null
        // External listeners are dropped too, so they must be set again if this instance is reused
        // after destroy().
        externalAdListener = null
        externalMediaListener = null
    }

    /**
     * メディアビュー（動画リスナ）へのユーザー設定のリスナをセットする。
     */
    fun setMediaListener(listener: MediaViewListener?) {
        // Can be set before or after load(), because the internal media listener reads this field
        // at each event.
        externalMediaListener = listener
    }

    /**
     * アドビュー（フォーマット関連のリスナ）へのユーザー設定のリスナをセットする。
     */
    fun setNativeAdListener(listener: NativeAdListener?) {
        // Can be set before or after load(), because the internal ad listener reads this field at
        // each event.
        externalAdListener = listener
    }

    /**
     * Rebuilds the whole view tree for the loaded ad, registers it with the SDK and sizes it; it
     * must run after onAdLoaded, and helperViews may add more clickable views.
     */
    fun registerViews(context: Context?, width: Int, height: Int, helperViews: ArrayList<*>?) {
        // Without a loaded ad nothing changes, and any container that already exists stays as it
        // is.
        if (context == null || nativeAd == null) {
            return
        }

        // 登録ずみの広告情報を解除
        nativeAd?.unregisterView()

        // コンテナのリセット・アドチョイス（メディアビュー）のつけ直し
        resetContainer(context)
        // The media wrapper is added before the bar, so the later bar is drawn on top of the media
        // view.
        addAdChoicesView(context, nativeAd)
        buildAdViews(context, nativeAd)

        // ビューがないときは登録しない
        if (container == null) {
            // The container can be null only when resetContainer made none, so nothing is
            // registered.
            return
        }

        // クリックイベントを担当するボタンと仲間たちをあつめる
        val buttonViews = ArrayList<View>()
        // The call-to-action button, if present, is always the first clickable view.
        container?.let {
            it.findViewById<View>(106)?.let { button ->
                buttonViews.add(button)
            }
        }

        helperViews?.forEach {
            // Each helper element is cast to View, so a non-View element throws
            // ClassCastException.
            buttonViews.add(it as View)
        }

        // アイコンのメディアビューがあれば一緒にレジスタする
        val helperMediaView = findViewById<MediaView>(container as RelativeLayout, 102)

        // The icon view is passed to the SDK only when the ad had an icon; otherwise the overload
        // without an icon view is used.
        if (helperMediaView != null) {
            nativeAd?.registerViewForInteraction(container, mediaView, helperMediaView, buttonViews)
        } else {
            // After registration, resize(width, height) gives the container and its parts their
            // final sizes.
            nativeAd?.registerViewForInteraction(container, mediaView, buttonViews)
        }

        // サイズ調整
        resize(width, height)
    }
}
