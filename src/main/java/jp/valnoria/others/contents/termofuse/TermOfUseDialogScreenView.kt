/*
 * Shows a terms-of-use screen: a page loaded into one WebView, agree and disagree buttons below
 * it, and any dialogs listed in the UI state on top. The public composable collects uiState and
 * events from TermOfUseViewModel, builds the WebView once, and hands both to the private layout
 * overload. Clicks go out through callbacks held in uiState, and the view model answers with
 * ScreenAction events. Each event is handled in a LaunchedEffect and then passed back through
 * sendEvent. The isSugotoku flag picks the URL, decides whether the top bar appears, and decides
 * whether links stay in the WebView or open in a custom tab.
 */
package jp.valnoria.others.contents.termofuse

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.LaunchedEffect
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.app.topbar.AppTopBar
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.termofuse.dialog.HtmlLoadErrorDialog
import jwa.or.jp.valnoria.others.contents.termofuse.dialog.NotAgreeDialog
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.gradientEnd
import jwa.or.jp.valnoria.others.contents.theme.gradientStart
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import app.nav.ScreenAction
import app.nav.TermOfUseDialogUiState
import app.navigation.ScreenParameter
import timber.log.Timber

/**
 * The view model defaults to one built by its Factory from the application and the parameter's
 * isUpdatedPrivacyPolicyForSugotoku flag. Callers normally pass only the parameter and the three
 * navigation callbacks.
 */
@Composable
fun TermOfUseDialogScreenView(
    parameter: ScreenParameter.TermOfUseScreen,
    viewModel: TermOfUseViewModel =
        viewModel(
            factory =
                TermOfUseViewModel.Factory(
                    getApplication(LocalContext.current),
                    parameter.isUpdatedPrivacyPolicyForSugotoku,
                ),
        ),
    onFinish: () -> Unit,
    onDismiss: () -> Unit,
    onNavigateToTutorialScreen: () -> Unit,
) {
    // The cast throws if the host activity is not an AppCompatActivity. The activity is needed
    // both to construct the WebView and to launch custom tabs.
    val activity = LocalActivity.current as AppCompatActivity
    val uiState by viewModel.uiState.collectAsState()
    val events by viewModel.events.collectAsState()

    // WebViewは一度だけ生成して使い回す
    val webView =
        remember {
            // isSugotoku is read only here, on first composition, so a later change in uiState
            // does not rebuild the client. The callback hooked to load errors calls
            // enableAgreeButton.
            createWebView(activity = activity, isSugotoku = uiState.isSugotoku) {
                viewModel.enableAgreeButton()
            }
        }

    // 戻るボタンの操作は何もせずに消費する
    BackHandler {}

    // Runs trackScreen on every resume, so returning from another activity, such as a custom tab,
    // tracks the screen again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }

    // Delegates layout to the private overload of the same name, which also composes the dialogs.
    TermOfUseDialogScreenView(
        view = webView,
        uiState = uiState,
    )

    // イベント処理
    events.forEach { event ->
        when (event) {
            is ScreenAction.Finish ->
                LaunchedEffect(event) {
                    // Each effect is keyed by the event object, so it runs once per distinct event
                    // even though the list is walked on every recomposition. The navigation
                    // callback runs first, and the event is then handed back to the view model
                    // through sendEvent.
                    onFinish()
                    viewModel.sendEvent(event)
                }

            is ScreenAction.Dismiss ->
                LaunchedEffect(event) {
                    onDismiss()
                    viewModel.sendEvent(event)
                }

            is ScreenAction.GoBack ->
                LaunchedEffect(event) {
                    // GoBack walks the WebView's own history first. Only when there is no earlier
                    // page does it call enableDisagreeButton instead.
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        viewModel.enableDisagreeButton()
                    }
                    viewModel.sendEvent(event)
                }

            is ScreenAction.NavigateToTutorialScreen ->
                LaunchedEffect(event) {
                    onNavigateToTutorialScreen()
                    viewModel.sendEvent(event)
                }
        }
    }
}

/**
 * Composes one dialog per entry, in list order; an empty list shows none. The when covers both
 * dialog state types.
 */
@Composable
private fun Dialogs(dialogs: List<TermOfUseDialogUiState.DialogUiState>) {
    dialogs.forEach {
        when (it) {
            is TermOfUseDialogUiState.DialogUiState.HtmlLoadErrorDialogUiState -> {
                HtmlLoadErrorDialog(it)
            }

            is TermOfUseDialogUiState.DialogUiState.NotAgreeDialogUiState -> {
                NotAgreeDialog(it)
            }
        }
    }
}

@Composable
private fun TermOfUseDialogScreenView(
    view: WebView,
    uiState: TermOfUseDialogUiState,
) {
    // Stacks, from top to bottom: a status-bar-height strip, an optional top bar, the content
    // area, the button area and a navigation-bar-height spacer.
    Column(
        modifier =
            Modifier
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Its height equals the status bar's top inset, so the primary color fills the area behind
        // the status bar.
        Box(
            modifier =
                Modifier
                    .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.primary),
        )
        // The top bar with a back button appears only in the isSugotoku case, and its click goes
        // to uiState.onClickBack.
        if (uiState.isSugotoku) {
            AppTopBar(
                modifier =
                    Modifier
                        .consumeWindowInsets(WindowInsets.systemBars),
                title = stringResource(id = AppResources.StringIds.termOfUseTitle),
                showBackButton = true,
                onBackClick = uiState.onClickBack,
            )
        }
        // The weights 0.8 here and 0.2 below split the height left after the strip, top bar and
        // spacer. With 1000 px left, this area gets 800 px and the button area 200 px.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(0.8f)
                    .background(
                        brush =
                            Brush.verticalGradient(
                                listOf(
                                    AppTheme.colors.tutorialColors.gradientStart,
                                    AppTheme.colors.tutorialColors.gradientEnd,
                                ),
                            ),
                    ).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start,
        ) {
            // FillWidth stretches the header image to the full width and keeps its aspect ratio.
            Image(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                painter = painterResource(id = AppResources.DrawableIds.termOfUseHeaderImage),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
            // The factory runs when this AndroidView first enters composition. The URL is loaded
            // then, and the remembered WebView is returned rather than a new one; the URL resource
            // depends on isSugotoku.
            AndroidView(
                factory = { ctx: Context ->
                    // 利用規約のURLを読み込む
                    val url =
                        if (uiState.isSugotoku) {
                            ctx.getString(AppResources.StringIds.termOfUseUrlSugotoku)
                        } else {
                            ctx.getString(AppResources.StringIds.termOfUseUrl)
                        }
                    view.loadUrl(url)
                    view
                },
                modifier =
                    Modifier.weight(1f).padding(vertical = 32.dp).clip(RoundedCornerShape(8.dp)),
            )
        }
        Column(
            modifier =
                Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxWidth()
                    .weight(0.2f)
                    .padding(horizontal = 16.dp),
            Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both buttons forward clicks to callbacks in uiState; the layout keeps no agreement
            // state itself.
            Button(
                onClick = uiState.onClickAgree,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp),
                contentPadding = PaddingValues(24.dp, 12.dp),
            ) {
                Text("")
            }
            TextButton(
                onClick = uiState.onClickDisagree,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp),
            ) {
                Text("")
            }
        }
        // Reserves the navigation bar's bottom inset so the buttons stay above it.
        Spacer(
            modifier =
                Modifier
                    .height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
        )
    }
    // Called outside the Column, so the dialogs take no part in its weighted layout.
    Dialogs(uiState.dialogs)
}

/**
 * Builds the single WebView used for the whole screen, with JavaScript on and file access off. The
 * client's error hook calls the given callback.
 */
private fun createWebView(
    activity: AppCompatActivity,
    isSugotoku: Boolean,
    onReceivedError: () -> Unit,
): WebView {
    val webViewClient =
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView,
                request: WebResourceRequest?,
            ): Boolean {
                // In the isSugotoku case, returning false lets the WebView load the link itself.
                if (isSugotoku) {
                    return false
                }
                // Otherwise the link opens in a custom tab over the activity, and returning true
                // keeps the WebView on the terms page. The WebView does not call this method for
                // its own loadUrl, so the first page still loads in place.
                val url = request?.url.toString()
                Timber.d("shouldOverrideUrlLoading() url = $url")
                CustomTabLauncher.getInstance().openInCustomTab(activity, url)
                return true
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // The default handling runs first, then the callback passed to createWebView.
                super.onReceivedError(view, request, error)
                onReceivedError.invoke()
            }
        }
    return WebView(activity).apply {
        this.webViewClient = webViewClient
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
    }
}
