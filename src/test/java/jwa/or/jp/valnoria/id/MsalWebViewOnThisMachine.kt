package jwa.or.jp.valnoria.id

import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.microsoft.identity.common.java.ui.AuthorizationAgent
import jwa.or.jp.valnoria.appcommon.MainActivity
import jwa.or.jp.valnoria.R
import com.microsoft.identity.client.PublicClientApplication
import jwa.or.jp.valnoria.appcommon.StartedProgram
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the device does for MSAL's sign-in page, which Robolectric can't: it shows MSAL's AuthorizationActivity over
 * the app (the app's activity pauses), its WebView loads the authorize page of the identity server stand-in, and the
 * redirect that the page answers with is handed to MSAL's WebView client as a WebView hands it on; when MSAL has
 * finished its activity, the app's activity resumes.
 */
internal object MsalWebViewOnThisMachine {
    private const val REQUEST_URL = "com.microsoft.identity.request.url"
    private const val AGENT = "com.microsoft.identity.client.authorization.agent"

    fun signIn(program: StartedProgram, scenario: ActivityScenario<MainActivity>) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = null
        program.idleUntil {
            // Compose's frames (the sign-up tap's effect runs in one) come only while its clock is driven
            program.shown("")
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.hasExtra(REQUEST_URL) }
            intent != null
        }
        val started = checkNotNull(intent) { "MSAL started no sign-in page" }
        // The recorded intent lost the agent extra on its way through Robolectric's records: put back what MSAL put.
        started.putExtra(AGENT, AuthorizationAgent.WEBVIEW)
        scenario.moveToState(Lifecycle.State.STARTED)
        val page = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(android.app.Activity::class.java), started).setup()
        val webView = (page.get() as FragmentActivity).supportFragmentManager.fragments.single().view!!.findWebView()
        val authorize = URL(started.getStringExtra(REQUEST_URL)).openConnection() as HttpURLConnection
        authorize.instanceFollowRedirects = false
        val redirect = checkNotNull(authorize.getHeaderField("Location")) { "authorize answered ${authorize.responseCode}" }
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        program.idleUntil { page.get().isFinishing }
        page.pause().stop().destroy()
        scenario.moveToState(Lifecycle.State.RESUMED)
    }

    /** Leaves the device without MSAL's account (MSAL keeps its token cache in memory beyond one test). */
    fun signOut(program: StartedProgram) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var done = false
        Thread {
            runCatching { PublicClientApplication.createSingleAccountPublicClientApplication(app, R.raw.auth_config).signOut() }
            done = true
        }.start()
        program.idleUntil { done }
    }

    private fun android.view.View.findWebView(): WebView = when (this) {
        is WebView -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).findWebView() }.getOrNull() }
        else -> error("no WebView")
    }

}
