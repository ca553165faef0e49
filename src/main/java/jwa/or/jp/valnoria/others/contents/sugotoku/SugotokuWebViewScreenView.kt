/*
 * Shows a full-screen web view that loads the given url through loadUrlWithHeaders and sends the
 * system back button through the page history first. The inner composable builds the view in the
 * AndroidView factory and reports it upward once through onCreated. The outer screen keeps that
 * view in its own state so BackHandler can call canGoBack and goBack, and it records a screen view
 * on every resume.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import jwa.or.jp.valnoria.others.contents.web.HeaderWebView

@Composable
private fun SugotokuWebViewCompose(
    url: String,
    onCreated: (HeaderWebView) -> Unit
) {
    // Serves only as a flag that onCreated has fired; remember keeps it across recompositions so
    // the view is not reported twice.
    val webView = remember { mutableStateOf<HeaderWebView?>(null) }

    fun createWebView(context: Context) = HeaderWebView(context).apply {
        // The URL loads here, at creation only, so a later change of url does not reload the page.
        loadUrlWithHeaders(url)
    }

    // Reports the view only once, on the first update after creation
    fun initWebView(view: HeaderWebView) {
        if (webView.value === null) {
            onCreated(view)
            webView.value = view
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { createWebView(it) },
            update = { initWebView(it) }
        )
    }
}

@Composable
fun SugotokuWebViewScreenView(
    url: String,
    onBack: () -> Unit,
    viewModel: SugotokuWebViewViewModel = viewModel()
) {
    // Stays null until the AndroidView's first update; until then, back goes straight to onBack.
    val webView = remember { mutableStateOf<HeaderWebView?>(null) }

    // Runs on each ON_RESUME, so coming back to this screen tracks it again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }

    // Go back in the WebView history first, leave the screen only when there is none
    BackHandler(
        onBack = {
            if (webView.value?.canGoBack() == true) {
                webView.value?.goBack()
            } else {
                onBack()
            }
        }
    )

    SugotokuWebViewCompose(
        url = url,
        onCreated = { webView.value = it }
    )
}
