/*
 * Shows the cities of one prefecture as a scrolling list grouped under sticky section headers, and
 * lets the user tap a city to act on it as a forecast point. All state lives in the view model:
 * the grouped items, the dialog flags, the added or deleted point, the limit value and the limit
 * error. The screen collects these flows, shows the matching dialog, and calls back into the view
 * model on taps and dismissals. A navigate-back event from the view model becomes the
 * forecast-screen callback, and the event is then reset. The point limit is fetched once when the
 * screen enters composition, and a screen view is tracked on every resume.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.city

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.SectionHeaderItem
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalAppealType
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalContentAppealScreen
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import app.navigation.ScreenParameter
import app.ui.subscription.SubscriptionFetchErrorDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The factory is only used when no view model exists yet for the current owner, so prefName and
 * prefId from the parameter take effect only at first creation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ForecastPointCitySelectionScreenView(
    parameter: ScreenParameter.ForecastPointCitySelectionScreen,
    onNavigateToForecastScreen: () -> Unit,
    onNavigateToForecastPointRegistration: () -> Unit,
    onLitePlanSubscribed: () -> Unit,
    vm: ForecastPointCitySelectionViewModel = viewModel(
        factory = ForecastPointCitySelectionViewModel.ViewModelFactory(
            application = getApplication(LocalContext.current),
            prefName = parameter.prefName,
            prefId = parameter.prefId,
        ),
    ),
) {
    // Remembered so the same host state survives recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts as an empty map, so the list shows nothing until the view model emits its first
    // grouping.
    val itemsMap by vm.itemsByPref.collectAsState(initial = mapOf())

    // 画面イベントを監視し、NavigateBackEventで予報画面へ戻る
    LaunchedEffect(Unit) {
        launch {
            // ResetEvent is filtered out, so the reset emitted after each handled event does not
            // start another round of handling.
            vm.screenEventFlow.filter { it !is ForecastPointCitySelectionViewModel.ScreenEvent.ResetEvent }
                .collectLatest {
                    when (it) {
                        is ForecastPointCitySelectionViewModel.ScreenEvent.ResetEvent -> Unit
                        is ForecastPointCitySelectionViewModel.ScreenEvent.NavigateBackEvent -> onNavigateToForecastScreen()
                    }
                    // Runs after every handled event and returns the flow to ResetEvent, which the
                    // filter above skips.
                    vm.emitReset()
                }
        }
    }

    // Keyed on Unit, so the fetch runs once per entry into composition and not on recomposition.
    LaunchedEffect(Unit) {
        vm.fetchForecastPointLimit()
    }

    // レジューム時の処理
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Fires on each ON_RESUME, including returns from other screens, so the screen view is
        // tracked every time.
        vm.trackScreen()
    }

    // System bar insets are consumed here so content inside the scaffold does not pad for them
    // again.
    Scaffold(
        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
    ) { padding: PaddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Adds one sticky header and its rows per map entry, in the map's iteration order. For
            // example, {"A" to [x, y]} gives header "A" followed by rows x and y. A null key shows
            // an empty header.
            for (i in itemsMap) {
                stickyHeader {
                    SectionHeaderItem(i.key ?: "")
                }

                items(count = i.value.size) {
                    val item = i.value[it]
                    // The tap only passes the item to the view model. Whether a point is added or
                    // removed shows up later through addedPointFlow or deletedPointFlow and their
                    // dialogs.
                    ForecastPointCityItem(
                        item = item,
                        onClick = { vm.onItemClicked(item) },
                    )
                }
            }
        }
    }

    // The dialogs follow the Scaffold so they draw over it. Each one stays hidden until its
    // view-model flow says to show it.
    LimitAlertDialog(
        vm = vm,
        onContinue = onNavigateToForecastPointRegistration,
        onLimitAction = onLitePlanSubscribed,
    )

    ItemUnRegisteredDialog(vm)
    ItemRegisteredDialog(vm)
    // Dismissing clears the limit error, which sets limitErrorFlow false and hides the dialog.
    SubscriptionErrorDialog(
        vm = vm,
        onDismiss = { vm.clearLimitError() },
    )
}

@Composable
private fun LimitAlertDialog(
    vm: ForecastPointCitySelectionViewModel,
    onContinue: () -> Unit,
    onLimitAction: () -> Unit,
) {
    val defaultDialog by vm.defaultDialogFlow.collectAsState()
    if (defaultDialog) {
        // Logs an appeal event with the POINT_LIMIT_UNLOCK content name and the lowercased screen
        // label as parameters.
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.ADDITIONAL_CONTENT_APPEAL,
            bundleOf(
                SelectContentParams.ADDITIONAL_CONTENT_APPEAL.param2Key to AdditionalAppealType.POINT_LIMIT_UNLOCK.contentName,
                SelectContentParams.ADDITIONAL_CONTENT_APPEAL.param3Key to "MUNICIPALITY_LIST".lowercase(
                    Locale.ROOT
                ),
            ),
        )
        // Dismissing resets the view model's dialog flags, and a completed subscription is handed
        // to the caller's callback.
        AdditionalContentAppealScreen(
            type = AdditionalAppealType.POINT_LIMIT_UNLOCK,
            onDismiss = { vm.resetDialogs() },
            onLitePlanSubscribed = onLimitAction,
        )
    }

    // The limit value is formatted into the alert text below.
    val limitValue by vm.limitValueFlow.collectAsState()
    val limitAlertDialog by vm.extensionDialogFlow.collectAsState()
    // Back press and outside taps are disabled, so the only way out is the button. That button
    // calls onContinue and does not reset the dialog flag itself.
    if (limitAlertDialog) {
        AppDialogDefault(
            onDismissRequest = { vm.resetDialogs() },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
            title = stringResource(R.string.title_point_alert),
            text = stringResource(R.string.text_point_not_registered, limitValue),
            dismissButton = DialogButton(
                text = stringResource(R.string.button_confirm),
                onClick = { onContinue() },
            ),
        )
    }
}

@Composable
private fun SubscriptionErrorDialog(
    vm: ForecastPointCitySelectionViewModel,
    onDismiss: () -> Unit,
) {
    // The error dialog is shown for as long as limitErrorFlow is true.
    val limitError by vm.limitErrorFlow.collectAsState()
    if (limitError) {
        SubscriptionFetchErrorDialog(onDismiss)
    }
}

@Composable
private fun ItemRegisteredDialog(
    vm: ForecastPointCitySelectionViewModel,
) {
    // A non-null added point keeps the dialog up. Dismissing or tapping "続ける" clears it, and
    // "確認する" emits the navigate-back event.
    val addedItem by vm.addedPointFlow.collectAsState()
    addedItem?.let { item ->
        AppDialogDefault(
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
            onDismissRequest = {
                vm.clearAddedPoint()
            },
            title = "地点を登録しました",
            annotatedText = buildAnnotatedString {
                // The city name and its nearest observation point name are drawn in the primary
                // colour, and the surrounding text uses the default style.
                withStyle(style = SpanStyle(color = AppTheme.colors.primary)) {
                    append(item.jisName)
                }
                append("を登録しました。\n最寄りの観測点は")
                withStyle(style = SpanStyle(color = AppTheme.colors.primary)) {
                    append(item.amedasName)
                }
                append("になります。")
            },
            confirmButton = DialogButton(
                text = "確認する",
                onClick = {
                    vm.emitNavigateBack()
                },
            ),
            dismissButton = DialogButton(
                text = "続ける",
                onClick = {
                    vm.clearAddedPoint()
                },
            ),
        )
    }
}

@Composable
private fun ItemUnRegisteredDialog(
    vm: ForecastPointCitySelectionViewModel
) {
    val deletedItem by vm.deletedPointFlow.collectAsState()
    // The dialog stays up while a deleted point is held. "Continue" clears it, and "Confirm" calls
    // emitNavigateBack.
    deletedItem?.let { item ->
        AppDialogDefault(
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
            onDismissRequest = {
                vm.clearDeletedPoint()
            },
            title = "地点を削除しました",
            annotatedText = buildAnnotatedString {
                // Only the deleted point's name is highlighted. The follow-up question is plain
                // text.
                withStyle(style = SpanStyle(color = AppTheme.colors.primary)) {
                    append(item.forecastPointName)
                }
                append("を削除しました。\n登録・削除を続けますか。")
            },
            confirmButton = DialogButton(
                text = "確認する",
                onClick = {
                    vm.emitNavigateBack()
                },
            ),
            dismissButton = DialogButton(
                text = "続ける",
                onClick = {
                    vm.clearDeletedPoint()
                },
            ),
        )
    }
}

@Composable
private fun ForecastPointCityItem(
    item: ForecastPointCitySelectionViewModel.ItemViewData,
    onClick: () -> Unit,
) {
    // The whole 48dp row is clickable. Giving the text a weight of 1f pushes the check icon to the
    // end of the row.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .height(48.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            text = item.title,
            style = MaterialTheme.typography.titleMedium.withTextColor(),
        )

        // The check icon appears only for checked items. With contentDescription set to null,
        // accessibility services read only the title.
        if (item.isChecked) {
            Image(
                modifier = Modifier.padding(end = 8.dp),
                painter = painterResource(R.drawable.ic_circle_check),
                contentDescription = null,
            )
        }
    }
}
