/*
 * Turns WebView page events into browser states on MembershipBrowserViewModel: Loading when a page
 * starts, Loaded when it becomes visible, and Error403 on a 403 response. When a page becomes
 * visible and when a link is about to load, the client asks isNavigationHandled with the current
 * URL and lastUrl. If the answer is true, it calls navigateTo.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.content.Context
import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipBrowserViewModel
import navigation.BrowserState

internal class PageWebViewClient(
    private val viewModel: MembershipBrowserViewModel,
    private val context: Context
) : WebViewClient() {
    /**
     * Starts empty, so the first check sees an empty previous URL. It is only updated when a page
     * becomes visible, never when a link is intercepted.
     */
    private var lastUrl: String = ""
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        viewModel.updateMembershipBrowserState(BrowserState.Loading)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        viewModel.updateMembershipBrowserState(BrowserState.Loaded)
        url?.let {
            if (it.isNotEmpty()) {
                if (
                    viewModel.isNavigationHandled(
                        currentUrl = it,
                        lastUrl = lastUrl
                    )) {
                    viewModel.navigateTo(it, lastUrl)
                }
                // Assigned after the check, so the comparison always uses the previously visible
                // page. Null or empty URLs leave it unchanged.
                lastUrl = it
            }
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // HTTP authentication requests are left unanswered.
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Only status 403 changes the state. WebView reports HTTP errors for subresources too, so
        // a 403 on any resource, not just the main page, sets Error403.
        if (errorResponse?.statusCode == 403) {
            viewModel.updateMembershipBrowserState(BrowserState.Error403)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A null request still produces a string here, because calling toString on a null Uri
        // gives "null".
        val url = request?.url.toString()
        return if (
            viewModel.isNavigationHandled(
                currentUrl = url,
                lastUrl = lastUrl
            )
        ) {
            viewModel.navigateTo(url, lastUrl)
            // Returning true cancels the WebView's own load, so the page stays where it was and
            // lastUrl is not updated.
            true
        } else {
            // Returns the default answer, which lets the WebView load the URL itself.
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
