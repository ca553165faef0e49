/*
 * Wraps a WebView that loads an ad tag through HtmlLoader, sends link taps to the external opener,
 * and reports load, ready, impression, error and URL-open events to a Listener. After loadHtml,
 * onPageFinished either reports success at once when availabilityCheck is set, or posts a 250 ms
 * check that switches to the main handler and fails the load if the rendered bitmap is empty.
 * Every WebViewClient error callback funnels into onLoadError. Viewability tracking starts with
 * attachAd and follows pause and resume, but only once loading is over and before an impression.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/**
 * baseMediator is optional; when it is null, no load type is set, notifyLoadFail is skipped, and
 * onPageFinished posts nothing, so the bitmap check never runs unless availabilityCheck is true.
 */
internal class JsTagView(
    context: Context,
    private val baseMediator: AdController? = null,
    width: Int,
    height: Int,
    info: AdInfoDetail,
    vimpDefinition: PollingConfig
) : WebView(context) {

    interface Listener {
        /**
         * 広告ロード完了時のコールバック
         */
        fun onAdReady(adnetworkKey: String)

        /**
         * インプレッション計測完了直後に呼ばれるコールバック
         */
        fun onImpression(adnetworkKey: String, isDrawableEmpty: Boolean)

        /**
         * 広告の読み込みが完了し広告の表示が可能になった時に呼ばれるコールバック
         */
        fun onAdShown(adnetworkKey: String)

        /**
         * 広告読み込みエラー時のコールバック
         */
        fun onAdError(adnetworkKey: String)

        /**
         * 広告でURLが開かれた時に呼ばれるコールバック
         */
        fun onUrlOpened(adnetworkKey: String)
    }

    /**
     * Cleared by destroyAd, so callbacks that arrive after destruction reach no one.
     */
    private var listener: Listener? = null

    fun setAdfurikunJSTagViewListener(listener: Listener?) {
        this.listener = listener
    }

    fun getBaseMediatorCommon() = baseMediator

    /**
     * インプレッションが完了した場合はtrue
     */
    var impressioned: Boolean = false

    /**
     * 広告表示準備ができるかどうか
     */
    var availabilityCheck = false

    /**
     * 広告ロード中ならtrue
     */
    val isLoadFinished: Boolean
        get() = loader.isLoading

    /** インスタンス毎のID */
    private val instanceId = instanceCounter++

    private lateinit var loader: HtmlLoader

    private lateinit var vimpTracker: ViewableChecker

    /**
     * Kept as a single instance so destroyAd can remove the exact runnable that onPageFinished
     * posted.
     */
    private val loadRunnable = Runnable { scheduleCheck() }

    init {
        // クライアント群を設定
        webViewClient = AdWebViewClient()
        webChromeClient = AdChromeClient()

        // グローバル設定をセット
        settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            try {
                setAllowUniversalAccessFromFileURLs(false)
            } catch (e: Exception) {
                // 設定できない環境では無視する
            }
            javaScriptEnabled = true
            loadWithOverviewMode = false
            useWideViewPort = true
            // Nothing is served from the WebView cache, so each load fetches the tag again.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        // Load errors reported by the loader are forwarded to the listener and logged with this
        // view's instance ID.
        loader = HtmlLoader(this, info, baseMediator?.settingsSession?.adInfo, { adnetworkKey ->
            listener?.onAdError(adnetworkKey)
            AdLog.b(TAG, "Ad Load Error $instanceId")
        }).apply {
            // The ad type is copied only when a mediator exists.
            baseMediator?.let { adType = it.loadType }
        }

        // One callback reports readiness; the other marks impressioned, which later stops pauseAd,
        // resumeAd and attachAd from touching the tracker.
        vimpTracker = ViewableChecker(
            pollingConfig = vimpDefinition,
            viewableActionCallback = { listener?.onAdReady(loader.adnetworkKey) },
            nonViewableActionCallback = {
                impressioned = true
                listener?.onImpression(loader.adnetworkKey, loader.isWebViewBitmapEmpty)
            }
        )

        // Must come after loader is assigned, because updateSize calls loader.setSize and a
        // lateinit read before assignment throws.
        updateSize(width, height)
        AdLog.b(TAG, "webview init $instanceId")
    }

    /**
     * メインスレッドで読み込み結果を確認する
     */
    private fun scheduleCheck() {
        // If the main handler is null, the check silently never runs.
        MovieRewardManager.CoreInstance.mainHandler?.post {
            checkReady()
        }
    }

    /**
     * An empty WebView bitmap is treated as a failed render: the mediator is told first, then the
     * loader.
     */
    private fun checkReady() {
        // JSTag情報がbitmapとして存在しなければ読み込み失敗
        if (loader.isWebViewBitmapEmpty) {
            baseMediator?.notifyLoadFail(loader.adnetworkKey)
            loader.notifyLoadFailed()
            return
        }

        onAdLoaded()
    }

    /**
     * 広告ロード完了時処理
     */
    private fun onAdLoaded() {
        AdLog.b(TAG, "Ad Load Success $instanceId")
        loader.onLoadSuccess(listener)
    }

    /**
     * Centres the view in a FrameLayout parent and gives the loader the same size.
     */
    fun updateSize(width: Int, height: Int) {
        layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
        loader.setSize(width, height)
    }

    fun onLoadError(message: String) {
        AdLog.d(TAG, "loading ${loader.adnetworkKey} $message. load error")
        loader.notifyLoadFailed()
    }

    /**
     * Any non-null URI returns true, so the WebView never navigates by itself. Only http, https
     * and market links go to openUrl; for example, "tel:123" is consumed and nothing opens.
     * onUrlOpened fires only when openUrl reports success.
     */
    fun shouldOpenUrl(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }

        val urlStr = uri.toString()
        AdLog.f("adfurikun", "[open] $urlStr")
        if (urlStr.startsWith("http://") ||
            urlStr.startsWith("https://") ||
            urlStr.startsWith("market://")
        ) {
            if (AdUtils.utils.openUrl(urlStr)) {
                listener?.onUrlOpened(loader.adnetworkKey)
            }
        }
        return true
    }

    /**
     * タグの読み込み
     */
    fun loadHtml() {
        AdLog.b(TAG, "Load HTML $instanceId")
        loader.load()
    }

    /**
     * 広告機能の一時停止
     */
    fun pauseAd() {
        // Does nothing while the tag is still loading.
        if (!loader.isLoading) {
            super.onPause()
            if (!impressioned) {
                vimpTracker.pause()
            }
        }
    }

    /**
     * このビューに広告とvimpのトラッキングを始める
     */
    fun attachAd() {
        // Tracking starts only after loading ends and before any impression has been recorded.
        if (!loader.isLoading && !impressioned) {
            vimpTracker.startChecking(this)
        }
    }

    fun destroyAd() {
        // The pending delayed check is removed before destroy so it cannot run against a destroyed
        // view.
        getBaseMediatorCommon()?.handler?.removeCallbacks(loadRunnable)
        super.destroy()
        listener = null
    }

    /**
     * 広告を再開する
     */
    fun resumeAd() {
        if (!loader.isLoading) {
            super.onResume()
            if (!impressioned) {
                vimpTracker.resume(this)
            }
        }
    }

    /**
     * WebClient
     */
    internal inner class AdWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // With a null request, returns false and lets the WebView handle the load.
            return request?.let { shouldOpenUrl(request.url) } ?: false
        }

        @SuppressLint("NewApi")
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Android raises this for failed subresource requests as well, so one failing asset
            // also reports a load error.
            onLoadError("onReceivedError errorCode:${error?.errorCode} ${error?.description}")
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return url?.let { shouldOpenUrl(Uri.parse(url)) } ?: false
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            onLoadError("errorCode:$errorCode $description")
        }

        @SuppressLint("NewApi")
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            // A null response is logged as status -1.
            onLoadError("onReceivedHttpError statusCode: ${errorResponse?.statusCode ?: -1}")
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            AdLog.b(TAG, "loading ${loader.adnetworkKey} HTML onPageFinished wait for webview on-screen")
            // When availabilityCheck is set, the bitmap check is skipped and success is reported
            // at once.
            if (availabilityCheck) {
                // 読み込み完了をそのまま通知
                onAdLoaded()
                return
            }

            // 250ミリ秒後に読み込み結果を確認
            getBaseMediatorCommon()?.handler?.postDelayed(loadRunnable, 250)
        }
    }

    internal inner class AdChromeClient : WebChromeClient() {
        private var progress: Int = 0

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            this.progress = newProgress
        }

        /** エラーレベルのコンソールメッセージは処理済みとして扱う */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Error-level messages return true, which marks them handled so the default console
            // output is skipped. All other levels go to the default handler.
            return if (consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                // コンソールエラーはログに出力しない
                true
            } else {
                super.onConsoleMessage(consoleMessage)
            }
        }
    }

    companion object {
        private const val TAG = "adfurikun/JSTagView"

        /**
         * Shared across all instances; each constructor takes the next value for use in log lines.
         */
        private var instanceCounter = 0
    }
}
