/*
 * Provides a WebView that turns on JavaScript and turns off file access. When the user is a
 * member, it adds a content-selection header, but only to loads whose host matches the host last
 * passed to openUrl. Link clicks go through the inner client, which may swap the link for a
 * decoded "url" parameter before reloading it with the same header rule. On detach the view stops
 * loading and clears its cache, history and form data.
 */
package jwa.or.jp.valnoria.others.contents.web

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import contentselection.ContentSelectionIdProvider
import sugotoku.SugotokuUserStatus
import timber.log.Timber
import urlparameter.UrlParameterDecoder

import java.util.HashMap

/**
 * すご得Web
 */
class SugotokuWebView : WebView {

    /**
     * Set only by openUrl; until then headersFor finds no match and sends no header.
     */
    private var homeHost: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        configure()
    }

    /**
     * Returns null for non-members. For members it returns a map, which is empty when no id is
     * available, so loadUrl still receives a map.
     */
    private fun createHeaders(): HashMap<String, String>? {
        if (!SugotokuUserStatus.isUserMember()) return null

        val map = HashMap<String, String>()
        ContentSelectionIdProvider.getContentSelectionId(context)?.let {
            map["x-Contentselection-id"] = it
        }

        return map
    }

    /**
     * The host comparison ignores case, so "Example.COM" matches "example.com". A URL that has no
     * parseable host gets null.
     */
    private fun headersFor(url: String): HashMap<String, String>? {
        val host = Uri.parse(url).host ?: return null
        return if (host.equals(homeHost, ignoreCase = true)) createHeaders() else null
    }

    private fun configure() {
        settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
        }

        webViewClient = SugotokuWebViewClient()
        webChromeClient = WebChromeClient()
    }

    fun openUrl(url: String) {
        // Each call replaces the host that headersFor matches against.
        homeHost = Uri.parse(url).host
        val headers = createHeaders()
        Timber.a("MyWebView init: $url header = $headers")
        if (headers != null) {
            loadUrl(url, headers)
        } else {
            loadUrl(url)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoading()
        clearCache(true)
        clearHistory()
        clearFormData()
        removeAllViews()
    }

    private inner class SugotokuWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // When the view or request is null, no reload is started.
            if (view != null && request != null) {
                val url = request.url.toString()
                val decodedUrl = UrlParameterDecoder.decodeUrlParameter(url, "url")
                // When the decoder returns null, the original link is used both for the host check
                // and for the load.
                val headers = headersFor(decodedUrl ?: url)
                Timber.a("SugotokuWebView shouldOverrideUrlLoading: $decodedUrl header = $headers")
                if (headers != null) {
                    view.loadUrl(decodedUrl ?: url, headers)
                } else {
                    view.loadUrl(decodedUrl ?: url)
                }
            }
            return false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Timber.a("SugotokuWebView onReceivedError: $error")
        }
    }
}
