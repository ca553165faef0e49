/*
 * Builds a Compose screen that lists facilities under sticky group headers, lets the user tap one
 * to register or remove it as a point, and shows the dialogs that follow from that. The view model
 * is made with the application and the screen parameter's facility type. Its uiStateFlow supplies
 * the grouped list, and taps go back to it through onForecastPointItemClicked. Each dialog
 * composable below collects its own flow and shows only while that value is true or non-null.
 * Closing a dialog therefore means calling the view model method that resets that flow. The
 * caller's navigation callbacks are handed to the view model or to dialog buttons, and are not
 * called directly by the list.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import app.navigation.ScreenParameter
import app.ui.subscription.SubscriptionFetchErrorDialog
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.AppDialog
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalContentAppealScreen
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalAppealType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The default viewModel() call uses the factory only when its store has no instance of this view
 * model yet, so facilityType is read at first creation and later recompositions reuse that
 * instance.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FacilitySelectionScreenView(
    parameter: ScreenParameter.FacilitySelectionScreen,
    onNavigateToForecastScreen: () -> Unit,
    onNavigateToForecastPointRegistration: () -> Unit,
    onLitePlanSubscribed: () -> Unit,
    onBack: () -> Unit,
    viewModel: FacilitySelectionViewModel = viewModel(
        factory = FacilitySelectionViewModel.ViewModelFactory(
            LocalContext.current.getApplication(),
            parameter.facilityType
        )
    ),
) {
    // Remembered so the same host survives recomposition and is shared by the loading collector
    // and the Scaffold's SnackbarHost.
    val snackbarHostState = remember { SnackbarHostState() }
    // The Unit key never changes, so this block runs once when the screen enters composition and
    // is cancelled when it leaves. Launching each call separately lets all three run side by side
    // instead of each waiting for the previous call to return.
    LaunchedEffect(Unit) {
        launch { CollectLoadingState(viewModel, snackbarHostState) }
        launch { viewModel.collectNavigationEvents(onNavigateToForecastScreen) }
        launch { LoadFacilitiesEffect(viewModel) }
    }
    // Every new state emitted by the flow recomposes the list below.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Runs on every ON_RESUME, so returning from another screen or from the background tracks the
    // screen again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackScreen()
    }
    // System bar insets are marked as consumed for the content, and the padding that Scaffold
    // computes is applied to the column.
    Scaffold(
        modifier = Modifier.consumeWindowInsets(
            WindowInsets.systemBars
        ),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            AppCard(
                modifier = Modifier.padding(8.dp),
                defaultElevation = AppTheme.tonalElevation.appCard,
                borderWidth = 1.dp,
                shape = RoundedCornerShape(4.dp),
                content = {
                    Text(text = "")
                }
            )
            // Each map entry adds one sticky header followed by its items, in the map's iteration
            // order. For example, entries "A" with 3 items and "B" with 2 give 7 rows, and header
            // A stays pinned while its 3 items scroll past.
            LazyColumn(modifier = Modifier
                .fillMaxSize(),
                content = {
                    uiState.selectedFacilityData.forEach { groupedData ->
                        stickyHeader {
                            // The group key is shown as plain text with no extra styling.
                            Text(text = groupedData.key)
                        }
                        items(groupedData.value) { item ->
                            ForecastPointFacilityItem(item) {
                                // The tapped item goes to the view model. Any change in its check
                                // mark comes back only through a new uiState.
                                viewModel.onForecastPointItemClicked(item)
                            }
                        }
                    }
                })
        }
    }

    // These dialogs sit outside the Scaffold so they draw over it. Each one reads its own flow, so
    // they show independently of one another.
    ErrorDialog(viewModel, onBack)
    LimitAlertDialog(
        viewModel = viewModel,
        onNavigateToForecastPointRegistration = onNavigateToForecastPointRegistration,
        onLitePlanSubscribed = onLitePlanSubscribed
    )
    ItemRegisteredDialog(viewModel)
    ItemUnRegisteredDialog(viewModel)
    // The trailing lambda becomes onClick, so confirming the subscription error reports back to
    // the view model.
    SubscriptionErrorDialog(viewModel) {
        viewModel.onSubscriptionErrorConfirmed()
    }
}

@Composable
fun ErrorDialog(
    viewModel: FacilitySelectionViewModel,
    onBack: () -> Unit
) {
    // A true value from errorFlow keeps the blocking error dialog in composition.
    val showErrorDialog by viewModel.errorFlow.collectAsState()
    if (showErrorDialog) {
        // Back press and outside taps are turned off and onDismissRequest is empty, so the button
        // is the only way out. It clears the flag before navigating back, so the dialog does not
        // return from stale state.
        AppDialog(
            onDismissRequest = {}, // エラーダイアログは閉じれないようにする
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            title = "通信エラー",
            text = "データの取得に失敗しました。\n１つ前の画面に戻ります",
            confirmButton = DialogButton(
                text = "はい",
                onClick = {
                    viewModel.dismissErrorDialog()
                    onBack() // 前の画面に戻る
                }
            )
        )
    }
}

@Composable
fun ForecastPointFacilityItem(
    item: FacilitySelectionViewModel.ItemViewData,
    onClick: () -> Unit
) {
    // clickable is applied after height, so the whole 48dp row is the tap target, drawn over the
    // surface background.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .height(48.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FillBounds stretches the drawable to the 32dp square whatever its aspect ratio. The null
        // description marks it as decorative.
        Image(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(32.dp),
            contentScale = ContentScale.FillBounds,
            painter = painterResource(id = item.iconRes),
            contentDescription = null
        )
        // weight(1f) takes the remaining width, which pushes the optional check mark to the end of
        // the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            text = item.title,
            style = MaterialTheme.typography.titleMedium.withTextColor()
        )
        // A check mark appears only for items whose isChecked is true. Other rows leave that space
        // empty.
        if (item.isChecked) {
            // 選択済みのアイテムにチェックマークを表示
            Image(
                modifier = Modifier.padding(end = 12.dp),
                painter = painterResource(AppResources.DrawableIds.ic_check),
                contentDescription = null
            )
        }
    }
}

/**
 * 地点登録時に表示するダイアログ
 * 登録した地点の名前と、選択された観測所を確認できるようにする
 */
@Composable
fun ItemRegisteredDialog(viewModel: FacilitySelectionViewModel) {
    // 登録された地点を監視
    val registeredPoint = viewModel.registeredPointFlow.collectAsState().value
    // The dialog stays up as long as the flow holds a point. Back press and outside taps are off,
    // so the buttons decide what happens next. "確認する" calls showSheet and does not clear the point
    // itself.
    registeredPoint?.let { point ->
        AppDialog(
            onDismissRequest = {
                viewModel.clearRegisteredPoint()
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            title = "地点を登録しました",
            annotatedText = buildAnnotatedString {
                // Only the two names take the theme text color. The joining sentences use the
                // dialog's default text style.
                withStyle(style = SpanStyle(color = AppTheme.colors.text)) {
                    append(point.forecastPointName)
                }
                append("を登録しました。\n最寄りの観測点は")
                withStyle(style = SpanStyle(color = AppTheme.colors.text)) {
                    append(point.amedasName)
                }
                append("になります。")
            },
            confirmButton = DialogButton(
                text = "続ける",
                onClick = {
                    viewModel.clearRegisteredPoint()
                }
            ),
            dismissButton = DialogButton(
                text = "確認する",
                onClick = {
                    viewModel.showSheet()
                }
            )
        )
    }
}

/**
 * 地点削除時に表示するダイアログ
 */
@Composable
fun ItemUnRegisteredDialog(viewModel: FacilitySelectionViewModel) {
    // A non-null value from selectedPointFlow shows the deletion dialog, which follows the same
    // pattern as the registration dialog above.
    val unRegisteredPoint = viewModel.selectedPointFlow.collectAsState().value
    unRegisteredPoint?.let { point ->
        AppDialog(
            onDismissRequest = {
                viewModel.clearSelectedPoint()
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            title = "地点を削除しました",
            annotatedText = buildAnnotatedString {
                // Only the facility name is colored. The button labeled "確認する" calls expandSheet
                // and leaves the point as it is.
                withStyle(style = SpanStyle(color = AppTheme.colors.text)) {
                    append(point.facilityName)
                }
                append("を削除しました。\n登録・削除を続けますか。")
            },
            confirmButton = DialogButton(
                text = "続ける",
                onClick = {
                    viewModel.clearSelectedPoint()
                }
            ),
            dismissButton = DialogButton(
                text = "確認する",
                onClick = {
                    viewModel.expandSheet()
                }
            )
        )
    }

}

/**
 * 地点登録数の上限に関するダイアログを表示するコンポーザブル。
 *
 * - **アドオンオファー**: 追加コンテンツ訴求画面を表示し、ライトプラン加入の導線を提供する。
 * - **地点拡張ダイアログ**: 登録可能上限を表示し、地点登録画面へのナビゲーションを提供する。
 *
 * @param onNavigateToForecastPointRegistration 地点登録画面への遷移コールバック
 * @param onLitePlanSubscribed ライトプラン加入時のコールバック
 */
@Composable
fun LimitAlertDialog(
    viewModel: FacilitySelectionViewModel,
    onNavigateToForecastPointRegistration: () -> Unit,
    onLitePlanSubscribed: () -> Unit
) {
    // A true value shows the add-on appeal and sends a select-content event. The event carries the
    // appeal type's contentName and the screen label lowercased with Locale.ROOT. The label
    // becomes "leisure_facility_list" whatever the device locale.
    val addonState by viewModel.defaultDialogFlow.collectAsState()
    if (addonState) {
        // アドオン解除オファーを表示
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.ADDITIONAL_CONTENT_APPEAL,
            bundleOf(
                SelectContentParams.ADDITIONAL_CONTENT_APPEAL.param2Key to AdditionalAppealType.POINT_LIMIT_UNLOCK.contentName,
                SelectContentParams.ADDITIONAL_CONTENT_APPEAL.param3Key to "LEISURE_FACILITY_LIST".lowercase(
                    Locale.ROOT
                )
            )
        )
        // Dismissing calls resetDialogFlags, the same reset the extension dialog uses. Subscribing
        // is passed straight to the caller's callback.
        AdditionalContentAppealScreen(
            type = AdditionalAppealType.POINT_LIMIT_UNLOCK,
            onDismiss = { viewModel.resetDialogFlags() },
            onLitePlanSubscribed = onLitePlanSubscribed
        )
    }

    // 地点拡張ダイアログ
    val forecastPointLimit by viewModel.forecastPointLimitFlow.collectAsState()
    // The current limit from forecastPointLimitFlow is formatted into the message string. The
    // confirm button only calls the navigation callback, while onDismissRequest resets the flags.
    val showExtensionDialog by viewModel.extensionDialogFlow.collectAsState()
    if (showExtensionDialog) {
        AppDialog(
            onDismissRequest = {
                viewModel.resetDialogFlags()
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            title = stringResource(AppResources.StringIds.point_limit_dialog_title),
            text = stringResource(AppResources.StringIds.point_limit_dialog_message, forecastPointLimit),
            confirmButton = DialogButton(
                text = stringResource(AppResources.StringIds.point_limit_dialog_button),
                onClick = { onNavigateToForecastPointRegistration() }
            )
        )
    }
}

/**
 * Shows the shared subscription fetch error dialog while fetchErrorFlow is true. The click handler
 * comes from the caller, which here confirms the error to the view model.
 */
@Composable
private fun SubscriptionErrorDialog(
    viewModel: FacilitySelectionViewModel,
    onClick: () -> Unit
) {
    val showSubscriptionErrorDialog by viewModel.fetchErrorFlow.collectAsState()
    if (showSubscriptionErrorDialog) {
        SubscriptionFetchErrorDialog(onClick)
    }
}
