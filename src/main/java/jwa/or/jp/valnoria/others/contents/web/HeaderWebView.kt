/*
 * A WebView that can add an x-Contentselection-id request header when the platform check says
 * Sugotoku. getHeaders rebuilds the header map on every call. Both the first load in
 * loadUrlWithHeaders and each navigation caught by the inner client use it. On navigation, the
 * client takes the "url" parameter from the requested address if there is one. It then loads that
 * address, or the original one, with the same headers.
 */
package jwa.or.jp.valnoria.others.contents.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.prefs.SugotokuIdManager
import urls.UrlParamParser
import auth.platform.PlatformHolder
import timber.log.Timber

class HeaderWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {
    // SugotokuならIDをセットします
    private fun getHeaders(): HashMap<String, String>? {
        // There are three cases. When not on Sugotoku, this returns null. When on Sugotoku and an
        // ID is stored, the map holds one entry. When on Sugotoku and getId returns null, the map
        // is empty, and callers still take their non-null branch and pass it.
        val headers = if (PlatformHolder.isSugotoku()) {
            HashMap<String, String>().apply {
                val id = SugotokuIdManager.getId(context)
                if (id != null) put("x-Contentselection-id", id)
            }
        } else null
        return headers
    }

    init {
        // JavaScriptを許可
        settings.javaScriptEnabled = true

        // ファイルアクセスを無効化
        settings.allowFileAccess = false

        // WebViewクライアントを設定
        webViewClient = HeaderWebViewClient()

        // クロームクライアントを設定
        webChromeClient = WebChromeClient()
    }

    /**
     * The header check runs on every load, so a change to the stored ID is picked up the next time
     * a URL loads.
     */
    fun loadUrlWithHeaders(url: String){
        val headers = getHeaders()
        Timber.d("MyWebView init: $url header = $headers")
        if (headers != null) {
            loadUrl(url, headers)
        } else {
            loadUrl(url)
        }
    }

    /**
     * The view is cleared here but destroy() is not called.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // WebViewのリソースを解放
        stopLoading()
        clearCache(true)
        clearHistory()
        clearFormData()
        removeAllViews()
    }

    private inner class HeaderWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            view?.let {
                request?.let {
                    val uri = it.url.toString()
                    // If getParam returns null, the original request URI is loaded instead, as the
                    // two loadUrl calls below show.
                    val url = UrlParamParser.getParam(uri, "url")
                    val headers = getHeaders()
                    Timber.d("SugotokuWebView shouldOverrideUrlLoading: $url header = $headers")
                    if (headers != null) view.loadUrl(url ?: uri, headers) else {
                        view.loadUrl(url ?: uri)
                    }
                }
            }
            // This returns false on every path, including when view or request is null.
            return false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            // Load errors are only logged at debug level, and nothing is shown to the user.
            super.onReceivedError(view, request, error)
            Timber.d("SugotokuWebView onReceivedError: $error")
        }
    }
}
