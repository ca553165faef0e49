/*
 * Loads an ad's HTML into a WebView after inserting a viewport meta tag sized to the ad, and
 * reports the result through callbacks. load checks the network and the loading flag, then
 * loadHtml rewrites the HTML and starts the WebView load. onLoadSuccess and notifyLoadFailed clear
 * the flag, so one must follow each started load or later load calls are skipped. setSize and
 * adType should be set before load, since they shape the viewport tag, and the size is also used
 * by the blank-bitmap check.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.webkit.WebView

internal class HtmlLoader(
    private val webView: WebView,
    private val adInfoDetail: AdInfoDetail,
    private val checkConfig: AdInfo?,
    private val failureCallback: ((String) -> Unit)?
) {

    /**
     * Replaced with the ad info's key in loadHtml and passed to both callbacks; it reads "Banner"
     * until the first load.
     */
    var adnetworkKey = "Banner"
        private set

    private var loadCount: Int = 0
    private var loading: Boolean = false
    private var width = 320
    private var height = 180

    var adType = -1

    fun isLoading(): Boolean = loading

    fun setSize(w: Int, h: Int) {
        width = w
        height = h
    }

    fun load() {
        if (!MovieRewardManager.isNetworkAvailable()) {
            AdLog.logger.error("adfurikun/HTMLLoader", "ad load ERROR: Network not connected")
            notifyLoadFailed()
            return
        }
        // The flag is cleared only by onLoadSuccess or notifyLoadFailed.
        if (loading) {
            AdLog.logger.debug("adfurikun/HTMLLoader", "already loading. skip")
            return
        }
        loadHtml(adInfoDetail)
    }

    private fun loadHtml(adInfoDetail: AdInfoDetail) {
        AdLog.logger.verbose("adfurikun/HTMLLoader", "load ${adInfoDetail.adNetworkKey} loadCount:$loadCount")
        var html = adInfoDetail.html
        html = injectViewportMeta(html, width, height)
        adnetworkKey = adInfoDetail.adNetworkKey
        if (html.isEmpty()) {
            return
        }
        loading = true
        AdLog.logger.debug("adfurikun/HTMLLoader", "start loadDataWithBaseURL")
        webView.loadDataWithBaseURL("https://sdk.example", html, "text/html", "utf-8", null)
    }

    fun isWebViewBitmapEmpty(): Boolean {
        val checkPixelCount: Int
        val threshold: Int
        // With no config, both the sampled pixel count and the threshold default to 10.
        if (checkConfig != null) {
            checkPixelCount = checkConfig.configCheckPixelCount
            threshold = checkConfig.configMaxRetry
        } else {
            checkPixelCount = 10
            threshold = 10
        }
        AdLog.logger.verbose("adfurikun/HTMLLoader", "isWebViewBitmapEmpty width:$width height:$height checkPixelCount:$checkPixelCount threshold:$threshold")
        return ImageUtil.isBlankWebView(webView, width, height, checkPixelCount, threshold)
    }

    // Inserts a viewport meta tag into the <head> of the HTML, creating the <head> if absent.
    private fun injectViewportMeta(html: String, width: Int, height: Int): String {
        val sb = StringBuilder()
        val appContext = MovieRewardManager.CoreInstance.appContext
        var insertString: String
        var width = width
        var height = height
        var scale = 0.0

        // Without an app context, width and height stay in pixels and scale stays 0.0.
        if (appContext != null) {
            val utils = AdUtils.utils
            width = utils.pxToDp(appContext, width)
            height = utils.pxToDp(appContext, height)

            // バナーサイズの調整
            if (adType == 7 || adType == 17 || adType == 26) {
                if (width < 300 || height < 250) {
                    // Example: a 320x180 dp ad has height under 250 and a ratio of 1.78, which is
                    // not below 1.2, so scale = 180 / 250 = 0.72.
                    scale = if (1.2 > width.toDouble() / height.toDouble()) {
                        width / 300.0
                    } else {
                        height / 250.0
                    }
                } else {
                    scale = 1.0
                }
            } else {
                scale = 1.0
            }
        }

        insertString = "<meta name=\"viewport\" content=\"width=$width, height=$height, initial-scale=$scale user-scalable=no\" />"
        val headIndex: Int
        // Matching is exact and lowercase, so a head tag with attributes counts as absent. For
        // "<html><body>…", headIndex is 6 and a new head holding the tag goes right after <html>;
        // with no <html>, it is prepended.
        if (html.indexOf("<head>") == -1) {
            val htmlIndex = html.indexOf("<html>")
            headIndex = if (htmlIndex == -1) 0 else htmlIndex + 6
            sb.append(html.substring(0, headIndex))
            sb.append("<head>")
            sb.append(insertString)
            insertString = "</head>"
        } else {
            headIndex = html.indexOf("<head>") + 6
            sb.append(html.substring(0, headIndex))
        }
        sb.append(insertString)
        sb.append(html.substring(headIndex))

        return sb.toString()
    }

    fun onLoadSuccess(callback: JsTagView.LoadSuccessCallback?) {
        AdLog.logger.debug("adfurikun/HTMLLoader", "ad load SUCCESS. adnetwork key:$adnetworkKey")
        loading = false
        callback?.onAdShown(adnetworkKey)
    }

    /**
     * Also called by load when the network is down.
     */
    fun notifyLoadFailed() {
        loading = false
        failureCallback?.invoke(adnetworkKey)
    }
}
