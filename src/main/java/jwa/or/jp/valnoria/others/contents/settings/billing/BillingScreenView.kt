/*
 * Renders the lite plan screen and drives its purchase and restore flows from BillingViewModel
 * state. The button follows buttonStateFlow, and messages from the view model become snackbars.
 * uiEvents is a queue of RestoreState values: only its first entry is shown, and every branch
 * hands that entry back through postUiEvent to remove it, which lets the next one surface. Each
 * ON_RESUME calls viewModel.onResume, and links open through CustomTabLauncher from string
 * resources.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppProgressBar
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.settings.billing.subview.BillingComparison
import jwa.or.jp.valnoria.others.contents.settings.billing.subview.BillingFeatures
import jwa.or.jp.valnoria.others.contents.settings.billing.subview.BillingNotice
import jwa.or.jp.valnoria.others.contents.settings.billing.subview.BillingOverview
import jwa.or.jp.valnoria.others.contents.settings.billing.subview.BillingQA
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import kotlinx.coroutines.launch

/**
 * The lite plan screen: the overview, features, comparison, Q&A and notices, the subscribe button
 * and the restore flow. Links open in a Custom Tab; the ad samples go through [onNavigate].
 */
@Composable
fun BillingScreenView(
    onNavigate: (Any) -> Unit,
    onLitePlanSubscribed: () -> Unit,
    viewModel: BillingViewModel = viewModel(
        factory = BillingViewModel.BillingViewModelFactory(LocalContext.current.getApplication()),
    ),
) {
    // The screen needs an Activity host: the cast throws when LocalActivity gives null, and the
    // same activity is passed to the purchase call and used to resolve URLs.
    val activity = LocalActivity.current as Activity
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val buttonState by viewModel.buttonStateFlow.collectAsState()
    val uiEvents by viewModel.uiEvents.collectAsState()

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.onResume() }
    // Keyed on Unit, the collector starts once; showSnackbar suspends until the snackbar closes,
    // so messages are shown one after another.
    LaunchedEffect(Unit) { viewModel.messages.collect { snackbarHostState.showSnackbar(it) } }

    // The id is resolved to its URL only when a link is tapped, so callers pass string resource
    // ids, not URLs.
    val openUrl: (Int) -> Unit = { id ->
        CustomTabLauncher.getInstance().openInCustomTab(activity, activity.getString(id))
    }
    val showHideAdsSample = { onNavigate(ScreenParameter.HideAdsSampleScreen) }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            BillingOverview()
            // Only ENABLE lets the button be tapped; any other state disables it, and only DISABLE
            // also swaps the label to the subscribed text. The purchase runs in the composition's
            // scope, so it is cancelled if the screen leaves composition.
            Button(
                onClick = { scope.launch { viewModel.onClickedLightMonthlyButton(activity) } },
                enabled = buttonState == BillingViewModel.ButtonState.ENABLE,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                content = if (buttonState == BillingViewModel.ButtonState.DISABLE) {
                    BillingComposables.subscribedLambda
                } else {
                    BillingComposables.subscribeLambda
                },
            )
            TextButton(
                onClick = { viewModel.onRestoreDismissed() },
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) { Text(stringResource(R.string.billing_restore_button)) }
            // The same navigation lambda is shared by the features, comparison and Q&A sections,
            // so all three open the hide-ads sample screen.
            BillingFeatures(onShowHideAdsSample = showHideAdsSample)
            BillingComparison(onShowHideAdsSample = showHideAdsSample)
            BillingQA(
                onShowHideAdsSample = showHideAdsSample,
                onShowHowToCancel = { openUrl(R.string.billing_how_to_cancel_url) },
                onShowFAQ = { openUrl(R.string.billing_faq_url) },
                onShowAboutSubscription = { openUrl(R.string.billing_about_subscription_url) },
            )
            BillingNotice(
                onShowTerm = { openUrl(AppResources.StringIds.termOfServiceUrl) },
                onShowPrivacyPolicy = { openUrl(AppResources.StringIds.privacyPolicyUrl) },
            )
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))

        // The events are handled oldest first; each is removed once it is handled or closed.
        when (val event = uiEvents.firstOrNull()) {
            // The event is removed before onLitePlanSubscribed runs, so the queue no longer holds
            // it when the caller reacts.
            RestoreState.LightMonthlySubscribed -> LaunchedEffect(event) {
                viewModel.postUiEvent(event)
                onLitePlanSubscribed()
            }
            // Dismissing or pressing either button removes the event; only the positive button
            // then calls onDialogClosed, after the removal.
            RestoreState.RestoreConfirmDialog -> RestoreConfirmDialog(
                onDismissRequest = { viewModel.postUiEvent(event) },
                onPositiveClick = {
                    viewModel.postUiEvent(event)
                    viewModel.onDialogClosed()
                },
                onNegativeClick = { viewModel.postUiEvent(event) },
            )
            // The progress bar stays up while startRestore runs; the event is removed only after
            // it returns, which hides the bar and brings up whatever event comes next.
            RestoreState.RestoringProgress -> {
                AppProgressBar(Modifier.align(Alignment.Center))
                LaunchedEffect(event) {
                    viewModel.startRestore()
                    viewModel.postUiEvent(event)
                }
            }
            RestoreState.RestoreCompleteDialog -> RestoreCompleteDialog(
                onDismissRequest = { viewModel.postUiEvent(event) },
                onPositiveClick = { viewModel.postUiEvent(event) },
            )
            RestoreState.RestoreImpossibleDialog -> RestoreImpossibleDialog(
                onDismissRequest = { viewModel.postUiEvent(event) },
                onPositiveClick = { viewModel.postUiEvent(event) },
            )
            is RestoreState.RestoreErrorDialogState -> RestoreErrorDialog(
                errorCode = event.errorCode,
                onDismissRequest = { viewModel.postUiEvent(event) },
                onPositiveClick = { viewModel.postUiEvent(event) },
            )
            // With an empty queue nothing is drawn over the content.
            null -> Unit
        }
    }
}
