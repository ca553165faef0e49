/*
 * Shows a settings screen where the user picks whether useful-information indexes are managed in
 * bulk or per forecast point, then opens the registered-indexes list with parameters for the
 * chosen target. IndexesSettingsScreenView ties together the view model's flows and the main view
 * model's user state, and passes click callbacks down to IndexesSettingsListSection. The switch
 * state flow is shared by several parts: BatchSwitchSection reads it as the switch position, the
 * list section uses it to choose between the single batch row and the per-point list, and the
 * screen logs each later change. Turning the switch on goes through a flag flow: the switch raises
 * the flag, and ChangeSwitchToOnDialog is shown while the flag is true and clears it on every
 * outcome.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.MainViewModel
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin8
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.headerTextStyle
import jwa.or.jp.valnoria.others.contents.theme.itemTextStyle
import jwa.or.jp.valnoria.others.contents.theme.noteTextStyle
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import app.resources2.AccountStateHolder
import auth.storage.SecureAccountStorage
import app.navigation.ScreenParameter
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.collectLatest

/**
 * Each helper below reads State.value during composition, so the composable that calls it is
 * recomposed when that state changes.
 */
private fun isListShown(showState: State<Boolean>): Boolean = showState.value

private fun isCurrentLocationChecked(locationState: State<Boolean>): Boolean = locationState.value

private fun isChangeDialogShown(changeState: State<Boolean>): Boolean = changeState.value

private fun isBatchEnabled(switchState: State<Boolean>): Boolean = switchState.value

private fun getBatchTitle(labelState: State<String>): String = labelState.value

private fun readForecastPoints(pointsState: State<List<IndexesSettingsViewModel.SettingsItemViewData>>): List<IndexesSettingsViewModel.SettingsItemViewData> =
    pointsState.value

/**
 * Called from the ON_RESUME lifecycle effect, so trackScreen runs on first display and again on
 * each return to this screen, for example after coming back from the list screen.
 */
private fun onResume(viewModel: IndexesSettingsViewModel) {
    viewModel.trackScreen()
}

/**
 * アイテム：設定画面（指標変更したい地点を選択）
 * @param viewData 表示するアイテムのデータ
 * @param onItemClick アイテムクリック時のコールバック
 */
@Composable
fun ItemSettingIndexesTargetPoint(
    viewData: IndexesSettingsViewModel.SettingsItemViewData,
    onItemClick: () -> Unit,
) {
    // The row only reacts to taps when viewData.isEnabled is true. The 48dp minimum height keeps
    // short titles at a usable touch size.
    Row(
        modifier = Modifier
            .clickable(enabled = viewData.isEnabled, onClick = onItemClick)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The prefix depends on the subtype. A CurrentLocationItemViewData always gets "(現在地)". A
        // PointItemViewData gets "(現在地)" or "(自宅)" based on its entity's type. Anything else, such
        // as the batch item, shows the bare title.
        Text(
            text = when (viewData) {
                is IndexesSettingsViewModel.SettingsItemViewData.CurrentLocationItemViewData -> "(現在地) ${viewData.isTitle}"
                is IndexesSettingsViewModel.SettingsItemViewData.PointItemViewData -> {
                    // forecastPointType is compared with the enum's value turned into a string. A
                    // stored type must therefore match that text exactly, or the row falls through
                    // to the plain title.
                    when (viewData.getForecastPointEntity().forecastPointType) {
                        ForecastPointType.CURRENT_LOCATION.value.toString() -> "(現在地) ${viewData.isTitle}"
                        ForecastPointType.HOME.value.toString() -> "(自宅) ${viewData.isTitle}"
                        else -> viewData.isTitle
                    }
                }

                else -> viewData.isTitle
            },
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium.itemTextStyle(),
        )
        // A fixed gap, then the trailing icon. The null contentDescription makes accessibility
        // services skip the icon.
        horizontalMargin8()
        Image(
            painter = painterResource(id = AppResources.DrawableIds.listItemIcon),
            contentDescription = null,
        )
    }
}

/**
 * The default view model is built through its factory with the Application taken from the current
 * context. Callers can pass their own instance instead.
 */
@Composable
fun IndexesSettingsScreenView(
    viewModel: IndexesSettingsViewModel = viewModel(
        factory = IndexesSettingsViewModel.ViewModelFactory(LocalContext.current.getApplication())
    ),
    mainViewModel: MainViewModel,
    onNavigateToRegisteredIndexesListScreen: (ScreenParameter.RegisteredIndexesListScreen) -> Unit,
) {
    // The cast fails if no Activity is provided. The activity is needed later by signOut.
    val activity = LocalActivity.current as Activity
    // The user data stays null until mainViewModel has loaded it. The sign-out effect and the
    // home-row filter both treat null as "no data".
    val user = mainViewModel.loadingState.collectAsState()
    val tabChangeState = mainViewModel.tabChangeState.collectAsState()

    // 一括管理スイッチON時の確認ダイアログ表示
    ChangeSwitchToOnDialog(viewModel)

    // スイッチ切り替えイベント送信
    LaunchedEffect(Unit) {
        // The first emission is dropped because it is the current state at subscription time, not
        // a user action. collectLatest sends one analytics event per later change. For example, a
        // change to true is logged as "false -> true".
        viewModel.getSwitchStateFlow()
            // 初回のemitは無視
            .drop(1)
            .collectLatest { isChecked ->
                FirebaseManager.getInstance().sendSelectContentsEvent(
                    param = SelectContentParams.MENU_SETTING_INDEXES_MANAGE_ALL_SWITCH,
                    bundle = Bundle().apply {
                        putString(
                            SelectContentParams.MENU_SETTING_INDEXES_MANAGE_ALL_SWITCH.param2Key,
                            if (isChecked) "false -> true" else "true -> false"
                        )
                    },
                )
            }
    }

    // This call is in the composable body, not in an effect, so it runs on every recomposition of
    // IndexesSettingsScreenView.
    mainViewModel.getUser()
    // タブ変更時にアカウント状態を更新
    LaunchedEffect(tabChangeState.value) {
        // The effect restarts whenever tabChangeState changes and acts only when the new value is
        // true. It sets AccountStateHolder.enabled to true, which the list section reads when
        // deciding whether to show the home row.
        if (tabChangeState.value) {
            AccountStateHolder.setEnabled(true)
            mainViewModel.getUser()
        }
    }

    // SignOut処理
    LaunchedEffect(user.value) {
        // The effect restarts on each new user value. A null value does nothing. A status code
        // equal to OBJECT_ID_NOT_FOUND's code signs the user out through the activity.
        user.value?.let {
            // テンキーIDが見つからない場合
            if (it.statusCode == TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND.code) {
                // サインアウト
                mainViewModel.signOut(activity)
            }
        }

    }

    //====== Listeners ======

    // 一括指標変更
    val onClickListenerForBatchSettings: () -> Unit = {
        // GA4用アナリティクス
        FirebaseManager.getInstance().sendSelectContentsEvent(
            param = SelectContentParams.MENU_SETTING_INDEXES_MANAGE_ALL_BUTTON,
        )
        onNavigateToRegisteredIndexesListScreen(
            ScreenParameter.RegisteredIndexesListScreen(
                isBatch = true,
                managedId = -1,
                forecastPointId = null,
                forecastTabType = ForecastPointType.CURRENT_LOCATION,
                target = null
            )
        )
    }

    // 現在地地点のアイテムクリック時に呼び出すコールバック
    val onClickListenerForCurrentLocation: () -> Unit = {
        // GA4用アナリティクス
        FirebaseManager.getInstance().sendSelectContentsEvent(
            param = SelectContentParams.MENU_SETTING_INDEXES_MANAGE_EACH_BUTTON,
        )
        onNavigateToRegisteredIndexesListScreen(
            ScreenParameter.RegisteredIndexesListScreen(
                isBatch = false,
                managedId = 0,
                forecastPointId = null,
                forecastTabType = ForecastPointType.CURRENT_LOCATION,
                target = "現在地"
            )
        )
    }

    // その他地点のアイテムクリック時に呼び出すコールバック
    val onClickElseItemView: (ForecastPointEntityV2) -> Unit = { entity: ForecastPointEntityV2 ->
        // GA4用アナリティクス
        FirebaseManager.getInstance().sendSelectContentsEvent(
            param = SelectContentParams.MENU_SETTING_INDEXES_MANAGE_EACH_BUTTON,
        )

        onNavigateToRegisteredIndexesListScreen(
            ScreenParameter.RegisteredIndexesListScreen(
                isBatch = false,
                managedId = entity.leisureFacilityID?.toInt() ?: entity.municipalityID.toInt(),
                forecastPointId = entity.id,
                forecastTabType = entity.forecastTabType,
                target = entity.forecastPointName
            )
        )
    }

    // Runs on every ON_RESUME of the hosting lifecycle, not only the first one.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onResume(viewModel)
    }

    // The switch section sits above the list section, and both share the 16dp outer padding.
    Surface {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // 一括指標変更するかしないかスイッチ
            BatchSwitchSection(viewModel)

            // The user data lets the list section decide whether the home row counts as logged in.
            val data = user.value
            // The three callbacks build different list-screen parameters. The batch one sends
            // isBatch true, managedId -1 and no target. The current-location one sends managedId 0
            // with target "現在地". The per-point one uses the leisure facility ID when present,
            // otherwise the municipality ID, plus the entity's id, tab type and name. For example,
            // with leisureFacilityID null and municipalityID 13101, managedId is 13101. Each
            // callback logs its analytics event before navigating.
            IndexesSettingsListSection(
                viewModel = viewModel,
                data = data,
                onClickListenerForBatchSettings = onClickListenerForBatchSettings,
                onClickListenerForCurrentLocation = onClickListenerForCurrentLocation,
                onClickElseItemView = onClickElseItemView
            )
        }
    }
}

/**
 * Shown only while the view model's switch flag is true. Collecting the flag here makes the dialog
 * appear as soon as BatchSwitchSection raises it.
 */
@Composable
fun ChangeSwitchToOnDialog(viewModel: IndexesSettingsViewModel) {
    val showDialogState = viewModel.getSwitchFlagFlow().collectAsState()
    if (isChangeDialogShown(showDialogState)) {
        // Confirming turns batch management on and then clears the flag, so the dialog disappears
        // on the next recomposition.
        val yes: () -> Unit = {
            viewModel.onChangeSwitchToOn()
            viewModel.updateSwitchFlag(flag = false)
        }
        // Declining leaves the switch off and clears the flag, so a later tap on the switch asks
        // again.
        val no: () -> Unit = {
            viewModel.onChangeSwitchToOff()
            viewModel.updateSwitchFlag(flag = false)
        }
        // Dismissing the dialog outside its buttons is handled exactly like declining.
        val cancel: () -> Unit = {
            viewModel.onChangeSwitchToOff()
            viewModel.updateSwitchFlag(flag = false)
        }
        // The dialog warns that every point's information will be replaced by the current
        // location's settings. That is why turning the switch on needs this confirmation while
        // turning it off does not.
        AppDialogDefault(
            title = "お役立ち情報を一括で管理する",
            text = "全ての地点のお役立ち情報が\n「現在地」のお役立ち情報で上書きされます。\nよろしいですか？",
            positiveButton = DialogButton("はい", yes),
            negativeButton = DialogButton("いいえ", no),
            onDismissRequest = cancel,
        )
    }
}

/**
 * 地点設定リストレイアウト
 * @param viewModel ViewModel
 * @param data テンキーIDのユーザーデータ（自宅地点の表示判定用）
 * @param onClickListenerForBatchSettings 一括指標変更で使用するリスナー
 * @param onClickListenerForCurrentLocation 現在地地点で使用するリスナー
 * @param onClickElseItemView その他地点で使用するリスナー
 */
@Composable
fun IndexesSettingsListSection(
    viewModel: IndexesSettingsViewModel,
    data: TenkijpIDUserData?,
    onClickListenerForBatchSettings: () -> Unit,
    onClickListenerForCurrentLocation: () -> Unit,
    onClickElseItemView: (ForecastPointEntityV2) -> Unit,
) {
    // The switch and point-item flows are collected without an initial value, so they supply their
    // own current value. The current-location flow starts as false, which hides current-location
    // point rows until it emits true.
    val isBatchSettings = viewModel.getSwitchStateFlow().collectAsState()
    val pointItems = viewModel.getPointItemsFlow().collectAsState()
    val isCheckedOfCurrentLocationForecastPoint =
        viewModel.getCurrentLocationTabFlow().collectAsState(initial = false)

    // A rounded, lightly raised card holds the header and whichever list the switch selects.
    Surface(
        shape = RoundedCornerShape(4.dp),
        modifier = Modifier
            .padding(top = 16.dp),
        color = AppTheme.colors.surface,
        shadowElevation = 1.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.Companion
                .padding(8.dp)
                .fillMaxWidth(),
        ) {
            // A fixed 40dp header row labelled for the point choice.
            Box(contentAlignment = Alignment.TopStart) {
                Box(
                    modifier = Modifier
                        .height(40.dp)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // 設定する地点 ヘッダーテキスト
                    Text(
                        text = "設定する地点",
                        style = MaterialTheme.typography.titleSmall.headerTextStyle(),
                    )
                }
            }
            // 一括指標変更：リスト表示
            AnimatedVisibility(visible = isListShown(isBatchSettings)) {
                // 一括指標変更
                ItemSettingIndexesTargetPoint(
                    viewData = viewModel.getBatchSwitchItem(),
                    onItemClick = onClickListenerForBatchSettings,
                )
            }
            // 地点ごと指標変更：リスト表示
            AnimatedVisibility(visible = !isListShown(isBatchSettings)) {
                // The per-point list is shown only while batch management is off. The batch row
                // above is shown only while it is on.
                LazyColumn {
                    // Reading the state inside the LazyColumn content lambda rebuilds the item
                    // list whenever the view model emits new point items.
                    val list = readForecastPoints(pointItems)
                    // Filtering happens inside the item content. An early return composes nothing
                    // for that entry, so it takes no space while its index stays in the lazy list.
                    // Batch items always pass. CurrentLocationItemViewData never shows.
                    // Current-location points need the current-location flag to be true. Home
                    // points need the checks below.
                    items(list) { item ->
                        when (item) {
                            is IndexesSettingsViewModel.SettingsItemViewData.CurrentLocationItemViewData -> {
                                // 現在地アイテムは表示しない
                                return@items
                            }

                            is IndexesSettingsViewModel.SettingsItemViewData.PointItemViewData -> {
                                // 「現在地」設定を使用しない場合パス
                                if (item.getForecastPointEntity().forecastPointType == ForecastPointType.CURRENT_LOCATION.value.toString()
                                    && !isCurrentLocationChecked(isCheckedOfCurrentLocationForecastPoint)
                                ) {
                                    // A current-location-type point is hidden while the
                                    // current-location setting is false.
                                    return@items
                                }

                                // 自宅は表示条件を満たさない場合パス
                                if (item.getForecastPointEntity().forecastPointType == ForecastPointType.HOME.value.toString()) {
                                    // When the user data is null, both memberId and nickname are
                                    // passed as null.
                                    val isRegistered = SecureAccountStorage.isLoggedIn(
                                        LocalContext.current.getApplication(),
                                        data?.memberId,
                                        data?.nickname,
                                    )

                                    // For example, after a tab change has set enabled to true, a
                                    // logged-in user's home row is hidden until enabled becomes
                                    // false again.
                                    val isVip = AccountStateHolder.enabled

                                    // The home row is shown only when the account is logged in and
                                    // enabled is false. Any other combination hides it.
                                    if (!(isRegistered && !isVip.value)) {
                                        // The home row is skipped, and nothing further is composed
                                        // for this entry.
                                        return@items
                                    }
                                }
                            }

                            is IndexesSettingsViewModel.SettingsItemViewData.BatchSettingsItemViewData -> Unit
                        }

                        // Only entries that passed the filters reach this row. The click is routed
                        // by subtype to the matching callback from the screen.
                        ItemSettingIndexesTargetPoint(
                            viewData = item,
                            onItemClick = {
                                // 地点ごとの指標変更
                                when (item) {
                                    is IndexesSettingsViewModel.SettingsItemViewData.BatchSettingsItemViewData -> {
                                        onClickListenerForBatchSettings()
                                    }

                                    is IndexesSettingsViewModel.SettingsItemViewData.CurrentLocationItemViewData -> {
                                        onClickListenerForCurrentLocation()
                                    }

                                    is IndexesSettingsViewModel.SettingsItemViewData.PointItemViewData -> {
                                        // The entity supplies the IDs, tab type and name that the
                                        // per-point callback puts into the navigation parameters.
                                        onClickElseItemView(item.getForecastPointEntity())
                                    }
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * 一括指標変更用セクション
 */
@Composable
fun BatchSwitchSection(viewModel: IndexesSettingsViewModel) {
    // The switch position and its label both come from the view model, so the UI shows whatever
    // the view model last emitted.
    val isBatchSettings = viewModel.getSwitchStateFlow().collectAsState()
    val switchLabel = viewModel.getSwitchLabelFlow().collectAsState()

    Surface(
        shape = RoundedCornerShape(4.dp),
        modifier = Modifier.Companion.fillMaxWidth(),
        color = AppTheme.colors.surface,
        shadowElevation = 1.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.Companion
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp)
        ) {
            // The label takes weight 1, which pushes the switch to the end of the row.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // 一括管理スイッチのラベル
                Text(
                    text = getBatchTitle(switchLabel),
                    modifier = Modifier.Companion
                        .weight(1.0f),
                    style = MaterialTheme.typography.titleSmall.itemTextStyle(),
                )
                // Because checked is bound to the flow, tapping "on" does not move the switch by
                // itself. The switch only moves once the dialog's confirm action calls
                // onChangeSwitchToOn. Turning it off updates the view model directly, with no
                // confirmation.
                Switch(
                    checked = isBatchEnabled(isBatchSettings),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.onTertiary,
                        checkedTrackColor = MaterialTheme.colorScheme.secondary,
                        checkedBorderColor = Color.Transparent,
                        uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                        uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                        uncheckedBorderColor = Color.Transparent,
                    ),
                    onCheckedChange = { isChecked ->
                        if (isChecked) {
                            // ON時はすぐに切り替えず、ユーザーにメッセージを表示
                            viewModel.updateSwitchFlag(flag = true)
                        } else {
                            // OFF時はすぐに切り替え
                            viewModel.onChangeSwitchToOff()
                        }
                    },
                )
            }
            // A fixed explanatory note under the switch: ON means bulk management and OFF means
            // per-point management.
            Text(
                text = "※一括で管理 する/しない を選択します。\n※一括で管理する場合はON、地点ごとで管理する場合はOFFを選択してください。",
                style = MaterialTheme.typography.bodySmall.noteTextStyle(),
            )
        }
    }
}
