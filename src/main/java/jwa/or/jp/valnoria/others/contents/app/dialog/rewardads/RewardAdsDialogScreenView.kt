/*
 * Draws the dialog that offers a rewarded ad, filling it from the view model's ui state and
 * events. The public composable collects the state and event flows. It gives the view model an
 * AdfurikunWrapper once, loads ads and tracks the screen on every resume, and releases the wrapper
 * through ViewModelDisposable when it leaves composition. Drawing is left to the private stateless
 * overload and DialogFooter. Every button action comes back through onClick lambdas carried inside
 * the ui state objects. Message events show a Snackbar and are then consumed, and dismiss events
 * call the navigation callback.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.rewardads.RewardAdsDialogUiState
import app.ui.rewardads.RewardAdsDialogUiState.HideAdsSampleButtonUiState
import app.ui.rewardads.RewardAdsDialogUiState.PositiveButtonUiState
import app.ui.rewardads.RewardAdsDialogUiState.RetryAdsButtonUiState
import app.ui.rewardads.RewardAdsEvent
import com.google.android.material.snackbar.Snackbar
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.ads.adfurikun.AdfurikunWrapper
import jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.viewmodel.RewardAdsDialogViewModel
import jwa.or.jp.valnoria.others.contents.base.AppDialog
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin8
import jwa.or.jp.valnoria.others.contents.theme.emphasis
import jwa.or.jp.valnoria.others.contents.theme.normal
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository

/**
 * Emits a button row and an optional error line with no wrapping container, so both become
 * separate children of the caller's Column and are spaced by its 16dp gap; the sample button has
 * no visibility flag and always shows, while retry and watch follow their own isVisible flags.
 */
@Composable
private fun DialogFooter(modifier: Modifier = Modifier
    , hideAdsSampleButtonUiState: HideAdsSampleButtonUiState
    , retryAdsButtonUiState: RetryAdsButtonUiState
    , positiveButtonUiState: PositiveButtonUiState
    , isErrorTextVisible: Boolean
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        TextButton(
            onClick = hideAdsSampleButtonUiState.onClick
        ) {
            Text(text = stringResource(id = R.string.hide_ads_sample_button))
        }
        // The weighted spacer takes all free width, pushing retry and watch to the right end and
        // leaving the sample button at the start; weight is only available here because this runs
        // in RowScope.
        Spacer(modifier = Modifier.weight(1.0f))
        if (retryAdsButtonUiState.isVisible) {
            TextButton(
                onClick = retryAdsButtonUiState.onClick
            ) {
                Text(text = stringResource(id = R.string.retry_ads_button))
            }
        }
        if (positiveButtonUiState.isVisible) {
            TextButton(
                onClick = positiveButtonUiState.onClick,
                enabled = positiveButtonUiState.isEnabled,
            ) {
                // While loading, a 16dp spinner stands in for the 24dp ad icon; both use the
                // tertiary colour, so the button keeps one colour scheme whichever is shown.
                if (positiveButtonUiState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.tertiary,
                        strokeWidth = 2.5.dp,
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.watch_ad_icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.tertiary)
                    )
                }
                horizontalMargin8()
                Text(
                    text = stringResource(id = R.string.watch_label),
                    style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.tertiary)
                )
            }
        }
    }
    // Because this sits outside the Row, it lands on its own line beneath the buttons, and
    // fillMaxWidth with TextAlign.End places it flush right under the watch button.
    if (isErrorTextVisible) {
        Text(
            text = stringResource(id = R.string.error_text),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.error)
        )
    }

}

/**
 * Renders only from the given uiState and onDismiss, so any change of text, visibility or button
 * behaviour has to come through a new state value.
 */
@Composable
private fun RewardAdsDialogScreenView(
    uiState: RewardAdsDialogUiState,
    onDismiss: () -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the 24dp horizontal padding set the dialog's width
    // instead of the platform's fixed default.
    AppDialog(
        modifier = Modifier.padding(horizontal = 24.dp),
        onDismiss = onDismiss,
        dialogTitle = stringResource(id = R.string.dialog_title),
        content = {
            Column(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.description),
                    style = MaterialTheme.typography.bodyLarge.normal()
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.count_label),
                        style = MaterialTheme.typography.bodyLarge.emphasis()
                    )
                    // countText and effectiveDateTime arrive as finished strings and are shown
                    // unchanged, so any formatting belongs in whatever builds the state.
                    Text(
                        text = uiState.countText,
                        style = MaterialTheme.typography.bodyLarge.normal()
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(id = R.string.effective_date_label),
                        style = MaterialTheme.typography.bodyLarge.emphasis()
                    )
                    Text(
                        text = uiState.effectiveDateTime,
                        style = MaterialTheme.typography.bodyLarge.normal()
                    )
                }
                Text(
                    text = stringResource(id = R.string.notice),
                    style = MaterialTheme.typography.bodySmall.normal()
                )

                DialogFooter(
                    hideAdsSampleButtonUiState = uiState.hideAdsSampleButtonUiState,
                    retryAdsButtonUiState = uiState.retryAdsButtonUiState,
                    positiveButtonUiState = uiState.positiveButtonUiState,
                    isErrorTextVisible = uiState.isErrorTextVisible
                )

                // The Column has zero bottom padding, so this spacer plus the 16dp gap gives the
                // only space below the footer.
                Spacer(modifier = Modifier.size(8.dp))
            }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false),
        containerColor = MaterialTheme.colorScheme.surfaceVariant
    )
}

@Composable
fun RewardAdsDialogScreenView(viewModel: RewardAdsDialogViewModel = viewModel()
    , onDismiss: () -> Unit
    , navigateToHideAdsSampleScreen: () -> Unit
) {

    // Each new uiState emission recomposes the dialog, and events holds the one-shot events still
    // waiting to be handled.
    val uiState by viewModel.uiState.collectAsState()
    val events by viewModel.events.collectAsState()

    val activity = (LocalActivity.current as Activity)
    // Keyed on Unit, so a wrapper is built and handed over once while this stays in composition
    // rather than on every recomposition; re-entering composition builds a new one.
    LaunchedEffect(Unit) {
        viewModel.setupAdfurikunWrapper(
            AdfurikunWrapper(
                activity,
                activity.getString(R.string.hideads_ad_unit_id),
                SaveHideAdsRewardUseCase(
                    HideAdsRewardRepository.getInstance()
                )
            )
        )
    }
    // Runs on every ON_RESUME, so coming back from another activity or from the background reloads
    // ads and records the screen again.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.loadAds()
        viewModel.trackScreen()
    }

    // Returns ViewModelDisposable directly instead of an onDispose block, so leaving composition
    // calls its dispose and releases the ad resources set up above.
    DisposableEffect(Unit) {
        ViewModelDisposable(viewModel)
    }

    RewardAdsDialogScreenView(uiState, onDismiss)

    // Each pending one-shot event runs once while it stays in the list
    events.forEach { event ->
        when (event) {
            is RewardAdsEvent.ShowMessageEvent -> {
                // Keyed on the event, so a snackbar is shown once for each distinct event;
                // consuming it afterwards tells the view model the message was shown.
                LaunchedEffect(event) {
                    Snackbar.make(
                        activity.findViewById(android.R.id.content)
                        , event.message, Snackbar.LENGTH_LONG
                    ).show()
                    viewModel.consumeUiEvent(event)
                }
            }
            is RewardAdsEvent.DismissEvent -> {
                // Also keyed on the event, so navigation fires once for each distinct dismiss
                // event for as long as it stays in the list.
                LaunchedEffect(event) {
                    navigateToHideAdsSampleScreen()
                }
            }
        }
    }

}
