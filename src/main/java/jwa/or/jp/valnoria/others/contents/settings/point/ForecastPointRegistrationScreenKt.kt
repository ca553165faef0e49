/*
 * Builds the forecast point registration screen in Compose: a card with a switch for the
 * current-location point, a card with a drag-to-reorder list of registered points, buttons for
 * three ways of adding a point and, for a signed-in user, a sync button, plus a set of dialogs.
 * Each dialog is shown from one boolean or nullable flow of ForecastPointRegistrationViewModel,
 * and its buttons and dismissals call back into that view model rather than holding local state.
 * ForecastPointRegistrationScreenView wires it together: it loads the user and the point limit,
 * signs out when the user's status code equals OBJECT_ID_NOT_FOUND, routes permission results to
 * the view model and calls openPointList on every resume. Location permission passes through
 * several dialogs that either ask again, explain, or open the app's system settings page, choosing
 * between them with shouldShowRequestPermissionRationale.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import app.ui.subscription.SubscriptionFetchErrorDialog


import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel

import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin16
import jwa.or.jp.valnoria.others.contents.base.verticalMargin8
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withBodyTextColor
import jwa.or.jp.valnoria.others.contents.theme.withItemTextColor
import jwa.or.jp.valnoria.others.contents.theme.withTitleTextColor
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.data.viewdata.ListItemSortableForecastPointViewData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

import kotlinx.coroutines.launch

import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * Shows the location permission rationale while locationPermissionFlag is true. Outside taps and
 * the back key are disabled, so the two buttons are the normal ways out. Both buttons call
 * setLocationEnabled(false) first, and only the confirm button then asks the view model to request
 * the permission.
 */
@Composable
fun ShowRationale4LocationDialog(viewModel: ForecastPointRegistrationViewModel) {
    // collectAsState recomposes this function whenever the flag changes; while the flag is false
    // nothing at all is composed.
    val isRationaleVisible by viewModel.locationPermissionFlag.collectAsState()
    if (isRationaleVisible) {
        val dialogProperties = DialogProperties(
            dismissOnClickOutside = false,
            dismissOnBackPress = false
        )
        AppDialogDefault(
            text = stringResource(R.string.permission_rationale_description),
            negativeButton = DialogButton(stringResource(R.string.permission_rationale_dismiss)) {
                viewModel.run {
                    setLocationEnabled(false)
                }
            },
            positiveButton = DialogButton(stringResource(R.string.permission_rationale_confirm)) {
                // setLocationEnabled(false) runs before onRequestLocationPermission, so the reset
                // is done before the request starts.
                viewModel.run {
                    setLocationEnabled(false)
                    onRequestLocationPermission()
                }
            },
            onDismissRequest = {
                viewModel.run {
                    // onDismissRequest repeats the reset, so any other dismiss path leaves the
                    // same state as the dismiss button.
                    setLocationEnabled(false)
                }
            },
            properties = dialogProperties
        )
    }
}

/**
 * ドラッグで並び替え可能な予報地点リストの1行を描画するComposable
 */
@Composable
fun SortableForecastPointItem(
    item: ListItemSortableForecastPointViewData,
    onDeletePointClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The row is the drag handle, then the label, then the delete icon. A locked item shows only
    // its label, so it has neither a handle nor a delete button.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!item.isLocked) {
            Image(
                painter = painterResource(R.drawable.drag_handle),
                contentDescription = null,
            )
            horizontalMargin16()
        }
        // The prefix depends on the point type. For example, a CURRENT_LOCATION item titled 東京
        // renders "(現在地) 東京" and a HOME item renders "(自宅) 東京". Any other type shows the bare
        // title.
        val point =
            when (item.forecastPointType) {
                ForecastPointType.CURRENT_LOCATION -> "(現在地) ${item.titleText}"
                ForecastPointType.HOME -> "(自宅) ${item.titleText}"
                else -> item.titleText
            }

        // weight(1f) gives the label whatever width is left after the optional icons and margins,
        // which pushes the delete icon to the end of the row.
        Text(
            text = point,
            style = MaterialTheme.typography.titleMedium.withItemTextColor(),
            modifier = Modifier.weight(1f)
        )
        // ロックされていない場合のみアイコン表示
        if (!item.isLocked) {
            horizontalMargin16()
            // The icon only reports the tap; the caller decides what deletion means, and
            // RegisteredPointSection selects the item for confirmation.
            Image(
                painter = painterResource(R.drawable.delete_icon),
                contentDescription = null,
                modifier = Modifier.clickable { onDeletePointClick() }
            )
        }
    }
}

/**
 * 削除確認ダイアログ用Composable
 * 選択されたアイテムから地点名を取得し、表示します。
 */
@Composable
fun ConfirmDeleteDialog(viewModel: ForecastPointRegistrationViewModel) {
    // 削除対象として選択された地点
    val selectedItem by viewModel.selectedItem.collectAsState()
    // Nothing is composed while selectedItem is null. "はい" passes the same item to
    // onDeleteRegisteredForecastPoint, while "いいえ" and dismissal both call clearSnackbar instead.
    selectedItem?.let { registeredItem ->
        AppDialogDefault(
            title = "削除の確認",
            text = "対象の地点から${registeredItem.data.forecastPointName}を削除します。よろしいですか？",
            positiveButton = DialogButton("はい") {
                viewModel.onDeleteRegisteredForecastPoint(registeredItem)
            },
            negativeButton = DialogButton("いいえ") {
                viewModel.clearSnackbar()
            },
            onDismissRequest = {
                viewModel.clearSnackbar()
            }
        )
    }
}

/**
 * Shows the subscription fetch error dialog while limitDialogFlag is true. Its one click handler
 * is supplied by the caller.
 */
@Composable
private fun SubscriptionErrorDialog(
    viewModel: ForecastPointRegistrationViewModel,
    onClick: () -> Unit
) {
    val disabled by viewModel.limitDialogFlag.collectAsState()
    if (disabled) {
        SubscriptionFetchErrorDialog(onClick)
    }
}

/**
 * 位置情報権限警告ダイアログ
 * 表示フラグの値に基づき、権限要求の警告を表示します。
 */
@Composable
fun WarningLocationPermissionDialog(viewModel: ForecastPointRegistrationViewModel) {
    // 表示フラグによる表示制御
    val isUpdating by viewModel.failure.collectAsState()
    // 権限チェック用にActivityを取得
    val context = LocalActivity.current as Activity
    // Nothing is composed while failure is false. The Activity cast above throws if no Activity
    // hosts this composition, because LocalActivity.current is nullable.
    if (isUpdating) {
        AppDialogDefault(
            text = stringResource(R.string.my_location_warning_title),
            positiveButton = DialogButton(stringResource(R.string.my_location_warning_confirm)) {
                viewModel.run {
                    setErrorState(false)
                    // 一度拒否されている場合は理由説明ダイアログを表示し、そうでなければ権限を要求する
                    if (context.shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        // Android returns true here only after an earlier denial that did not
                        // block future prompts. It returns false both before any request and after
                        // a permanent denial, so both of those cases take the direct request
                        // branch.
                        setLocationEnabled(true)
                    } else {
                        viewModel.onRequestLocationPermission()
                    }
                }
            },
            onDismissRequest = {
                viewModel.run {
                    setErrorState(false)
                }
            }
        )
    }
}

/**
 * 【画面上部】現在地の表示切り替えスイッチのエリア
 */
@Composable
private fun CurrentLocationSection(
    viewModel: ForecastPointRegistrationViewModel,
    modifier: Modifier = Modifier
) {
    // 位置情報初期値
    val currentLocationEnabled by viewModel.isCurrentLocationEnabled.collectAsState(initial = false)
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = AppTheme.colors.backgroundContainer,
        shadowElevation = 1.dp,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.current_location_title),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium.withTitleTextColor()
                )
                // The checked value comes only from isCurrentLocationEnabled, which is false until
                // the flow first emits. onCheckedChange ignores the requested value and calls
                // onLocationPermissionSwitch, so the thumb moves only when the flow emits a new
                // value.
                Switch(
                    checked = currentLocationEnabled,
                    onCheckedChange = {
                        viewModel.onLocationPermissionSwitch()
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.onTertiary,
                        checkedTrackColor = MaterialTheme.colorScheme.secondary,
                        checkedBorderColor = Color.Transparent,
                        uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                        uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                        uncheckedBorderColor = Color.Transparent
                    )
                )
            }
            verticalMargin8()
            Text(
                text = stringResource(R.string.current_location_description),
                style = MaterialTheme.typography.bodySmall.withBodyTextColor()
            )
        }//Column
    }//Surface
}

/**
 * Shows the device location permission dialog while progressFlag is true. Every exit calls
 * setProgress(false), and the confirm button also hands the Activity to
 * MyLocationManager.requestDeviceLocationPermission.
 */
@Composable
fun DeviceLocationPermissionDialog(viewModel: ForecastPointRegistrationViewModel) {
    // 表示フラグが立っている場合、デバイスの位置情報権限ダイアログを表示する
    val isDialogVisible by viewModel.progressFlag.collectAsState()
    // This cast throws if the composition has no hosting Activity, because LocalActivity.current
    // is nullable.
    val context = LocalActivity.current as Activity
    if (isDialogVisible) {
        AppDialogDefault(
            text = stringResource(R.string.registered_current_location_device_permission_description),
            negativeButton = DialogButton(stringResource(R.string.registered_current_location_device_permission_dismiss)) {
                viewModel.setProgress(false)
            },
            positiveButton = DialogButton(stringResource(R.string.registered_current_location_device_permission_confirm)) {
                viewModel.run {
                    setProgress(false)
                    MyLocationManager.requestDeviceLocationPermission(context)
                }
            },
            onDismissRequest = {
                viewModel.setProgress(false)
            }
        )
    }
}

/**
 * Renders the registered-points card and the three sync dialogs. The list is bound to
 * itemsViewData and reorders live during a drag: each step calls moveItem, each candidate target
 * is checked with isMovable, and saveSortOrder runs once when the drag ends.
 */
@Composable
private fun RegisteredPointSection(
    viewModel: ForecastPointRegistrationViewModel,
    user: TenkijpIDUserData?,
    onClickTextSearch: () -> Unit,
    onClickAddCity: () -> Unit,
    onClickAddLeisure: () -> Unit,
    onClickEditModeOn: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalActivity.current as Activity
    val registeredList by viewModel.itemsViewData.collectAsState()
    // selectedItem here holds the itemsCountText value, which is shown beside the section title.
    val selectedItem by viewModel.itemsCountText.collectAsState()
    // isEditMode, read from enableCurrentLocationTab, only chooses the colour of that count text:
    // primary when true, onSurface when false.
    val isEditMode by viewModel.enableCurrentLocationTab.collectAsState()
    val currentLocationEnabled by viewModel.isCurrentLocationEnabled.collectAsState(initial = false)
    val coroutineScope = rememberCoroutineScope()

    val showSyncDialog by viewModel.updatingFlag.collectAsState()
    val showSuccess by viewModel.saveDialogFlag.collectAsState()
    val showFailure by viewModel.errorDialogFlag.collectAsState()

    // The val has no declared type, so the trailing Unit makes the lambda's inferred type
    // (ItemPosition, ItemPosition) -> Unit, whatever moveItem returns.
    val onMove = { from: ItemPosition, to: ItemPosition ->
        viewModel.run { moveItem(from.index, to.index) }
        Unit
    }
    // Only the index of the item being dragged over is passed to isMovable; the second position is
    // ignored. The library skips a swap with any position for which this returns false.
    val canDragOver = { draggedOver: ItemPosition, _: ItemPosition ->
        viewModel.run { isMovable(draggedOver.index) }
    }
    // Both indices are ignored. For example, dragging row 0 down to row 3 produces step-by-step
    // onMove calls (0→1, 1→2, 2→3) and then this single saveSortOrder call.
    val onDragEnd: (Int, Int) -> Unit = { fromIndex, toIndex ->
        viewModel.run { saveSortOrder() }
    }

    // The sync content is shown in a Dialog while updatingFlag is true, and dismissing the dialog
    // calls hideProgress. The content receives the composable's coroutine scope and the Activity.
    if (showSyncDialog) {
        Dialog(onDismissRequest = { viewModel.hideProgress() }) {
            Surface(
                shape = AlertDialogDefaults.shape,
                color = MaterialTheme.colorScheme.surfaceVariant
            ) {
                RegisteredPointSyncContent(
                    modifier = modifier,
                    viewModel = viewModel,
                    scope = coroutineScope,
                    activity = context,
                ).renderContent()
            }
        }
    }

    // The success dialog closes through hideAlert, whether the user taps OK or dismisses it.
    if (showSuccess) {
        AppDialogDefault(
            title = "登録地点の同期",
            text = "登録地点の同期に成功しました。",
            onDismissRequest = { viewModel.hideAlert() },
            positiveButton = DialogButton("OK") { viewModel.hideAlert() }
        )
    }
    // The failure dialog closes through hideErrorDialog on both the button and dismissal.
    if (showFailure) {
        AppDialogDefault(
            title = "登録地点の同期",
            text = "登録地点の同期に失敗しました。",
            onDismissRequest = { viewModel.hideErrorDialog() },
            positiveButton = DialogButton("閉じる") { viewModel.hideErrorDialog() }
        )
    }

    // リストアイテムの並び替え状態
    val reorderableLazyListState = rememberReorderableLazyListState(
        onMove = onMove,
        canDragOver = canDragOver,
        onDragEnd = onDragEnd
    )

    // 登録地点セクションUI
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = AppTheme.colors.backgroundContainer,
        shadowElevation = 1.dp
    ) {
        Box(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
                bottom = 8.dp
            )
        ) {
            Column() {
                Row {
                    Text(
                        text = stringResource(R.string.registered_current_location_button),
                        style = MaterialTheme.typography.titleMedium.withTitleTextColor()
                    )

                    val colors = when (isEditMode) {
                        true -> AppTheme.colors.primary
                        false -> MaterialTheme.colorScheme.onSurface
                    }

                    Text(
                        text = selectedItem,
                        style = MaterialTheme.typography.titleMedium.withTitleTextColor(colors)
                    )
                }

                verticalMargin8()

                Text(
                    text = stringResource(R.string.registered_current_location_description),
                    style = MaterialTheme.typography.bodySmall.withBodyTextColor()
                )

                verticalMargin8()

                // This LazyColumn sits inside the screen's verticalScroll column. Compose throws
                // when a vertically scrolling lazy list is measured with unbounded height, so
                // heightIn(max = 2000.dp) supplies the bound, and a longer list scrolls within the
                // card.
                LazyColumn(
                    modifier = Modifier
                        .heightIn(max = 2000.dp)
                        .reorderable(reorderableLazyListState),
                    state = reorderableLazyListState.listState
                ) {
                    // item.data.id keys both the lazy list and ReorderableItem. The two keys must
                    // match so the dragged row is tracked across moves, and LazyColumn rejects
                    // duplicate keys, so ids must be unique within registeredList.
                    items(items = registeredList, key = { it.data.id }) { item ->
                        ReorderableItem(
                            reorderableLazyListState,
                            key = item.data.id
                        ) {
                            // detectReorder is attached to the whole row, so a drag can start
                            // anywhere on it, not only on the handle image. The delete tap calls
                            // selectItem, which is the entry to deletion; ConfirmDeleteDialog
                            // shows while selectedItem is non-null.
                            SortableForecastPointItem(
                                item = item,
                                onDeletePointClick = {
                                    viewModel.run { selectItem(item) }
                                },
                                modifier = Modifier.detectReorder(reorderableLazyListState)
                            )//ForecastPointItem
                        }//ReorderableItem
                    }//items
                }//LazyColumn

                // The three buttons are right-aligned, each at least 88dp wide. Analytics and
                // navigation happen in the callbacks the screen passes in.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 88.dp),
                        onClick = onClickTextSearch
                    ) {
                        Text(text = "検索")
                    }
                    TextButton(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 88.dp),
                        onClick = onClickAddCity
                    ) {
                        Text(text = "市区町村")
                    }
                    TextButton(
                        modifier = Modifier
                            .defaultMinSize(minWidth = 88.dp),
                        onClick = onClickAddLeisure
                    ) {
                        Text(text = "施設")
                    }
                }//Row

                // A signed-in member's points sync with the membership ID; a guest has none
                if (user != null) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        TextButton(
                            modifier = Modifier
                                .defaultMinSize(minWidth = 88.dp),
                            onClick = onClickEditModeOn
                        ) {
                            Text(text = "登録地点の同期")
                        }
                    }
                }
            }//Column
        }//Box
    }//Surface
}

/**
 * 位置情報権限の否定を検知し、設定画面への遷移を促すダイアログを表示します。
 */
@Composable
fun NeverAskAgainDialog(viewModel: ForecastPointRegistrationViewModel) {
    // 表示状態の監視
    val isVisible by viewModel.fetchFlag.collectAsState()
    // 設定画面へ遷移するためにActivityが必要
    val context = LocalActivity.current as Activity

    // All three exits call setFetchingState(false) first. Only the confirm button then opens this
    // app's details page in system settings, where the permission can be granted by hand.
    if (isVisible) {
        AppDialogDefault(
            text = stringResource(R.string.registered_current_location_settings_description),
            positiveButton = DialogButton(stringResource(R.string.registered_current_location_settings_confirm)) {
                viewModel.run {
                    setFetchingState(false)
                    openAppSettings(
                        activity = context
                    )
                }
            },
            negativeButton = DialogButton(stringResource(R.string.registered_current_location_settings_dismiss)) {
                viewModel.run {
                    setFetchingState(false)
                }
            },
            onDismissRequest = {
                viewModel.run {
                    setFetchingState(false)
                }
            }
        )
    }
}

/**
 * 予報地点登録画面
 */
@Composable
fun ForecastPointRegistrationScreenView(
    viewModel: ForecastPointRegistrationViewModel = viewModel(
        factory = ForecastPointRegistrationViewModel.ViewModelFactory(
            LocalContext.current.applicationContext as Application
        )
    ),
    mainViewModel: MainViewModel,
    onNavigateToForecastPointSearchScreen: () -> Unit,
    onNavigateToForecastPointPrefSelectionScreen: () -> Unit,
    onNavigateToFacilityTypeSelectionScreen: () -> Unit,
    onBack: () -> Unit
) {
    // The Activity is needed for rationale checks, signing out and opening settings; the cast
    // throws if none hosts this screen.
    val context = LocalActivity.current as Activity
    // user is nullable. A null value hides the sync button and skips the status check below.
    val user by mainViewModel.loadingState.collectAsState()

    // 同期完了を検知
    val isSyncComplete by mainViewModel.tabChangeState.collectAsState()

    // remember keeps one SnackbarHostState across recompositions. It is shared by the Scaffold's
    // SnackbarHost and PermissionStateObserver.
    val snackbarHostState = remember { SnackbarHostState() }
    // The launcher is registered during composition and handed to PermissionStateObserver. Its
    // result maps each requested permission to whether it was granted.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions.values.filter { it }
        // A single grant is enough. For example, results {false, true} leave one granted entry and
        // switch the point on; the point is switched off only when every result is false.
        if (granted.isEmpty()) {
            viewModel.onCurrentLocationSwitchOff()
            if (!context.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // 今後表示しないが選択された場合は設定画面への案内を表示する
                viewModel.setFetchingState(true)
            }
        } else {
            viewModel.onCurrentLocationSwitchOn()
        }
    }//権限チェック関係

    // Because this call sits in the composable body rather than an effect, getUser runs on the
    // first composition and again on every recomposition of this function.
    mainViewModel.getUser()
    // LaunchedEffect(Unit) runs once when the screen enters composition and is not restarted by
    // recomposition. It runs again only after the screen leaves and re-enters.
    LaunchedEffect(Unit) {
        viewModel.fetchForecastPointLimit()
    }

    // Keyed on isSyncComplete, this reruns whenever the value changes. Only a true value
    // refreshes user data.
    LaunchedEffect(isSyncComplete) {
        if (isSyncComplete) {
            mainViewModel.getUser()
        }
    }

    // The effect restarts whenever user changes. The local val shadows the delegated state so that
    // the null check can smart-cast, which a delegated property does not allow.
    LaunchedEffect(user) {
        // ここでユーザーステータスをチェックする
        val user = user
        if (user != null) {
            val status = user.statusCode
            if (status == TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND.code) {
                // Any other status code leaves the user signed in.
                mainViewModel.signOut(context)
            }//ステータスチェック
        }
    }

    // The two jobs are launched as siblings so they run concurrently. A StateFlow collect never
    // completes, so run one after the other, anything after the collect would never start.
    LaunchedEffect(Unit) {
        launch {
            PermissionStateObserver(viewModel, context, snackbarHostState, permissionLauncher)
        }
        launch {
            // saveDialogFlag is a StateFlow, so collect delivers its current value at once and
            // then each change. getUser therefore runs at start and on every flip of the flag, to
            // true and back to false.
            viewModel.saveDialogFlag.collect {
                mainViewModel.getUser()
            }
        }
    }

    // This runs on every ON_RESUME, including the first after the screen appears, so coming back
    // from the search or selection screens calls openPointList again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.openPointList()
    }

    // The dialogs are composed beside the Scaffold rather than inside it, and each composes
    // nothing while its flag is off.
    ConfirmDeleteDialog(viewModel)
    DeviceLocationPermissionDialog(viewModel)
    NeverAskAgainDialog(viewModel)
    WarningLocationPermissionDialog(viewModel)
    ShowRationale4LocationDialog(viewModel)
    // clearLimitState runs before onBack navigates away.
    SubscriptionErrorDialog(viewModel) {
        viewModel.clearLimitState()
        onBack()
    }

    // System bar insets are marked consumed here. innerPadding is applied to the scrolling column
    // so the content stays clear of the Scaffold's slots.
    Scaffold(
        modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) }
    ) { innerPadding ->

        //予報地点選択部分
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
        ) {
            //位置情報オンオフスイッチ
            CurrentLocationSection(
                viewModel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )

            //登録中地点リスト
            RegisteredPointSection(
                viewModel = viewModel,
                user = user,
                onClickTextSearch = {
                    FirebaseManager.getInstance()
                        .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_TEXT_SEARCH_CELL)
                    onNavigateToForecastPointSearchScreen()
                },
                onClickAddCity = {
                    FirebaseManager.getInstance()
                        .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_CITY_CELL)
                    onNavigateToForecastPointPrefSelectionScreen()
                },
                onClickAddLeisure = {
                    FirebaseManager.getInstance()
                        .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_LEISURE_CELL)
                    onNavigateToFacilityTypeSelectionScreen()
                },
                onClickEditModeOn = {
                    viewModel.showProgress()
                },
                modifier = Modifier
                    .defaultMinSize(minHeight = 180.dp)
                    .fillMaxWidth()
                    .padding(16.dp)
            )//RegisteredPointSection
        } //MainContent
    }//innerPadding

}//ForecastPointRegistrationScreenView

/**
 * Opens this app's page in system settings, using ACTION_APPLICATION_DETAILS_SETTINGS with a
 * "package:" URI that Uri.fromParts builds from this app's own package name.
 */
private fun openAppSettings(activity: Activity) {
    activity.run {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", getPackageName(), null)
        )
        // The activity is started from the given Activity, so no new-task flag is needed.
        startActivity(intent)
    }
}
