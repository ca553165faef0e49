/*
 * Hosts an authenticated web view for membership registration inside a Compose screen and turns
 * view-model flows into navigation and dialogs. The event flow drives navigation side effects. The
 * state flow drives the progress bar and an error dialog. The member id flow triggers an
 * authenticated reload. A JavaScript bridge writes a remembered boolean that opens the completion
 * dialog; confirming it posts a completion event that leads off the screen.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.AppProgressBar
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipBrowserViewModel
import jwa.or.jp.valnoria.others.contents.web.AuthWebView
import navigation.BrowserState
import navigation.NavigationTarget
import navigation.PageMatcher

@Composable
fun MembershipBrowserScreenView(
    parameter: ScreenParameter.MembershipBrowserScreen,
    viewModel: MembershipBrowserViewModel = viewModel(factory = MembershipBrowserViewModel.Factory(LocalContext.current.getApplication())),
    onBack: () -> Unit,
    onNavigateToMyEltavikNavGraph: (ScreenParameter.MyEltavikNavGraph) -> Unit,
) {
    val accountRegistrationPage = stringResource(AppResources.StringIds.accountRegistrationPage)
    // The cast throws if no Activity hosts this composition; the activity resolves the page
    // resource and is handed to the navigation use case.
    val activity = LocalActivity.current as Activity
    // Kept as the state object, not only a delegated var, so the JavaScript bridge writes the same
    // state the dialog reads.
    val showRegistrationCompleteState = remember { mutableStateOf(false) }
    var showRegistrationComplete by showRegistrationCompleteState
    val membershipBrowserEvent by viewModel.browserEventFlow.collectAsState(
        NavigationTarget.Default,
    )
    val membershipBrowserState by viewModel.browserStateFlow.collectAsState(
        BrowserState.Loading,
    )
    val memberId by viewModel.memberIdFlow.collectAsState(
        null,
    )
    // Null until the AndroidView factory runs, so the back handler and effects skip web view calls
    // before then.
    var webView by remember {
        mutableStateOf<AuthWebView?>(null)
    }
    // Back first walks the web view history and leaves the screen only when there is none.
    BackHandler {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            onBack()
        }
    }

    // Runs on first composition and on each member id change; a null or empty URL means nothing
    // has loaded yet, so no reload happens. With an id the registration page loads with
    // authentication, otherwise the current URL is reloaded.
    LaunchedEffect(memberId) {
        if (webView?.url.isNullOrEmpty().not()) {
            if (memberId != null) {
                webView?.loadWithAuth(
                    activity.getString(PageMatcher.ACCOUNT_REGISTRATION.resourceId),
                    memberId!!,
                    accountRegistrationPage,
                )
            } else {
                webView?.url?.let {
                    webView?.loadUrl(it)
                }
            }
        }
    }
    // Reruns only when the event value changes; Default and any other value fall to the empty
    // branch.
    LaunchedEffect(membershipBrowserEvent) {
        when (membershipBrowserEvent) {
            NavigationTarget.CheckMemberStatus -> {
                viewModel.updateAuthenticationState()
            }
            NavigationTarget.OpenTempRegistration -> {
                viewModel.navigationUseCase.execute(activity)
            }
            NavigationTarget.AccountRegistrationComplete -> {
                onBack()
                // Resetting to Default lets a later completion event rerun this effect, since an
                // unchanged key would not.
                viewModel.updateMembershipBrowserEvent(NavigationTarget.Default)
            }
            NavigationTarget.MemberPage -> {
                onNavigateToMyEltavikNavGraph(ScreenParameter.MyEltavikNavGraph)
                viewModel.updateAuthenticationState()
            }
            else -> {
            }
        }
    }
    if (showRegistrationComplete) {
        // Confirming posts the completion event, which the effect above turns into onBack;
        // confirming and dismissing both clear the flag.
        SuccessDialog({
            viewModel.updateMembershipBrowserEvent(NavigationTarget.AccountRegistrationComplete)
        }, {
            showRegistrationComplete = false
        })
    }
    if (membershipBrowserState == BrowserState.Error403) {
        // OK calls onBack and then marks Loaded; dismissing only marks Loaded, which hides the
        // dialog because it shows only for Error403.
        ErrorDialog({
            onBack()
        }, {
            viewModel.updateMembershipBrowserState(BrowserState.Loaded)
        })
    }
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // With no update block, recomposition never reloads; the parameter URL loads once, with
        // authentication when the parameter carries a token.
        AndroidView(
            factory = {
                AuthWebView(it).apply {
                    webViewClient = PageWebViewClient(viewModel, context)
                    // Page scripts can call showMessage on the object exposed under this name, and
                    // any message sets the completion flag.
                    addJavascriptInterface(
                        RegistrationCompleteBridge(showRegistrationCompleteState),
                        "RegistrationComplete",
                    )
                    val token = parameter.token
                    if (token != null) {
                        loadWithAuth(parameter.url, token, accountRegistrationPage)
                    } else {
                        loadUrl(parameter.url)
                    }
                    webView = this
                }
            },
        )
        // The spinner overlays the web view while the state is Loading, which is also the initial
        // value before the view model emits.
        if (membershipBrowserState == BrowserState.Loading) {
            AppProgressBar(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(
                        color = Color.Transparent,
                    ),
            )
        }
    }
}

@Composable
fun SuccessDialog(onSuccess: () -> Unit, onDismiss: () -> Unit) {
    val onDismissAction: () -> Unit = {
        onDismiss()
    }
    // The positive button runs the success callback and then dismisses, so the caller's flag is
    // cleared on either path.
    val onClickAction: () -> Unit = {
        onSuccess()
        onDismiss()
    }
    AppDialogDefault(
        onDismissRequest = onDismissAction,
        title = "会員登録完了",
        text = "登録が完了しました。メニューよりログインしてください。",
        positiveButton = DialogButton("OK", onClickAction),
    )
}

@Composable
fun ErrorDialog(onClose: () -> Unit, onDismiss: () -> Unit) {
    val onDismissAction: () -> Unit = {
        onDismiss()
    }
    // OK runs the close callback before dismissing, so the caller leaves and also resets its
    // state.
    val onCloseAction: () -> Unit = {
        onClose()
        onDismiss()
    }
    AppDialogDefault(
        onDismissRequest = onDismissAction,
        title = "エラー",
        text = "ページでエラーが発生しました。",
        positiveButton = DialogButton("OK", onCloseAction),
    )
}
