/*
 * A WebView that optionally sends an access_token cookie with the page it loads. Settings are
 * applied once when the view is constructed. When both a token and a domain are given,
 * loadWithAuth hands them to setAuthCookie through the shared CookieManager and loads the URL only
 * from the cookie-write callback. Otherwise it loads the URL directly. When the view is detached
 * it clears its state and destroys itself.
 */
package jwa.or.jp.valnoria.others.contents.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Cookie認証用WebView
 */
@SuppressLint("ViewConstructor")
class AuthWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    /**
     * This runs from the single constructor, so every overload has these settings before any
     * loadWithAuth call.
     */
    init {
        configureSettings()
    }

    private fun configureSettings() {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            // アプリ識別用の文字列をUser-Agentに付与
            userAgentString = "$userAgentString TenkiJPApp"

            // キャッシュを無効化して最新のページを取得
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    /**
     * Only loadWithAuth calls this. The cookie uses path=/ and the given domain, so it applies to
     * every path on that domain. onComplete runs once setCookie reports back, and the boolean
     * result is ignored.
     */
    private fun setAuthCookie(
        url: String,
        accessToken: String,
        domain: String,
        onComplete: (() -> Unit)?,
    ) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        // サードパーティCookie（iframe等から読み込まれるCookie）を許可
        cookieManager.setAcceptThirdPartyCookies(this, true)

        // access_token Cookieを設定
        val cookieValue = "access_token=$accessToken; domain=$domain; path=/;"

        // Cookie設定完了後にコールバックを呼ぶ
        cookieManager.setCookie(url, cookieValue) { _ ->
            onComplete?.invoke()
        }
        // ストレージに永続化
        cookieManager.flush()
    }

    /**
     * 認証付きでURLを読み込む（Cookie方式）
     * Cookieを設定してから次のメッセージキューで読み込み
     * @param url 読み込むURL（認証情報なし）
     * @param accessToken アクセストークン（nullの場合は認証なしで読み込む）
     * @param domain Cookieドメイン（nullの場合は認証なしで読み込む）
     */
    fun loadWithAuth(url: String, accessToken: String? = null, domain: String? = null) {
        // Both values must be non-null. If either one is null, the URL loads without setting a
        // cookie.
        if (accessToken != null && domain != null) {
            // The load waits for the setCookie callback so that the request goes out after the
            // cookie is written. post then queues loadUrl on this view's message queue.
            setAuthCookie(url, accessToken, domain) {
                // メインスレッドで読み込む
                post {
                    loadUrl(url)
                }
            }
        } else {
            loadUrl(url)
        }
    }

    /**
     * destroy() is the last step, so this instance cannot be used again once it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoading()
        clearCache(true)
        clearHistory()
        clearFormData()
        removeAllViews()
        destroy()
    }
}
