/*
 * Screen for searching forecast points and toggling their registration, with all state held in
 * ForecastPointSearchViewModel. Text typed in the search bar goes to updateQuery, and the grouped
 * results from getFilteredItems come back as a list with sticky headers. Tapping a row sends its
 * item to deleteOrRegisterForecastPoint. Separate StateFlows on the view model decide which
 * dialogs show: fetch error, limit appeal, extension limit, subscription error, and deleted or
 * registered point. One-shot uiEvent values are collected and passed to a snackbar handler, and
 * fetchForecastPointLimit runs on first composition while openSearchScreen runs on every resume.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import app.ui.subscription.SubscriptionFetchErrorDialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin4
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin8
import jwa.or.jp.valnoria.others.contents.base.verticalMargin8
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.settings.point.search.ForecastPointSearchViewModel.ItemViewData
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withMainColor
import jwa.or.jp.valnoria.others.contents.theme.withSubColor
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalContentAppealScreen
import jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal.AdditionalAppealType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * 天気ポイント検索画面
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ForecastPointSearchScreenView(
    viewModel: ForecastPointSearchViewModel =
        viewModel(
            factory =
                ForecastPointSearchViewModel.ViewModelFactory(
                    LocalContext.current.getApplication(),
                ),
        ),
    onNavigateToForecastScreen: () -> Unit,
    onLitePlanSubscribed: () -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so one host survives recomposition; the Scaffold's SnackbarHost and the uiEvent
    // handler below must share the same instance for messages to appear.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

    // The query comes back from the view model instead of being held locally, so the text field
    // always shows what updateQuery last stored.
    val query: String by viewModel.query.collectAsState()
    // Until the flow emits, the list is empty and the count below reads 0, so the first frame
    // shows "0件見つかりました" and no rows.
    val filteredItems: Map<String, List<ItemViewData>> by viewModel.getFilteredItems().collectAsState(emptyMap())
    val resultCount: Int by viewModel.resultCount.collectAsState(0)
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine that shows the snackbar.
    val registeredMessage = stringResource(AppResources.StringIds.point_search_snackbar_message)

    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition
    // or resume.
    LaunchedEffect(Unit) {
        viewModel.fetchForecastPointLimit()
    }

    // Each dialog composable below reads its own view model flow and draws nothing while that flow
    // is false or null, so all of them can be placed here unconditionally.
    ErrorDialog(viewModel, onDismiss = onBack)

    // 制限・オプションアラートダイアログ
    LimitAlertDialog(viewModel, onDismiss = onBack, onLitePlanSubscribed = onLitePlanSubscribed)

    // Deletion and registration use separate flows (deletedPoint and selectedPoint), so each
    // dialog clears only its own state.
    ItemDeletedDialog(viewModel, onCheck = onNavigateToForecastScreen)
    // Unlike the deleted dialog, this one takes no navigation callback; its confirm button goes
    // through the view model.
    ItemRegisteredDialog(viewModel)
    // サブスクリプション取得エラーダイアログ
    SubscriptionErrorDialog(viewModel, onDismiss = { viewModel.clearLimitError(); onBack() })

    // filterNotNull skips cleared events, and collectLatest cancels a handler still running, for
    // example one waiting on a snackbar, when a newer event arrives.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.filterNotNull().collectLatest {
            // SnackbarEventHandler is built with the navigation callback, host state, message and
            // view model, and the resulting function is then called with each event.
            SnackbarEventHandler(
                onNavigateToForecastScreen,
                snackbarHostState,
                registeredMessage,
                viewModel,
            )(it)
        }
    }

    // Fires on every ON_RESUME, including returning to this screen from another one, unlike the
    // one-time limit fetch above.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.openSearchScreen() }

    Scaffold(
        modifier =
            Modifier
                .consumeWindowInsets(WindowInsets.systemBars),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        Box(
            modifier = Modifier.padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The IME search action is given an empty lambda, so filtering relies entirely on
                // updateQuery being called on each text change.
                SearchSection(query, resultCount, viewModel::updateQuery, onSearchClick = {})
                LazyColumn {
                    // Each map entry becomes one sticky header followed by its rows, in the map's
                    // iteration order; stickyHeader is why the function opts into
                    // ExperimentalFoundationApi.
                    filteredItems.forEach { (header, items) ->
                        stickyHeader { ItemHeaderForecastPoint(header) }
                        // Every row passes the same view model reference, so register and delete
                        // are both decided inside deleteOrRegisterForecastPoint from the tapped
                        // item.
                        items(items) { item ->
                            ItemSettingsForecastPointSearch(item, viewModel::deleteOrRegisterForecastPoint)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SubscriptionErrorDialog(
    viewModel: ForecastPointSearchViewModel,
    onDismiss: () -> Unit,
) {
    // limitError is read here as a Boolean; the dialog stays up while it is true, and the caller's
    // onDismiss clears it before leaving the screen.
    if (viewModel.limitError.collectAsState().value) {
        SubscriptionFetchErrorDialog(onDismiss)
    }
}

/**
 * Draws two views from separate flows: showDefaultDialog opens the add-on appeal sheet, and
 * showExtensionDialog opens a plain limit dialog. Both are closed through hideLimitDialogs.
 */
@Composable
private fun LimitAlertDialog(
    viewModel: ForecastPointSearchViewModel,
    onDismiss: () -> Unit,
    onLitePlanSubscribed: () -> Unit,
) {
    // 制限アラート（追加コンテンツ訴求）
    val limitAlertVisible by viewModel.showDefaultDialog.collectAsState()
    if (limitAlertVisible) {
        // Firebase 表示イベント（コンテンツ別）
        val selectContent = SelectContentParams.ADDITIONAL_CONTENT_APPEAL
        // Sent from the composition body, so it runs on every recomposition while the appeal is
        // visible; the third parameter value is "point_search".
        FirebaseManager.getInstance().sendSelectContentsEvent(
            selectContent,
            bundleOf(
                selectContent.param2Key to AdditionalAppealType.POINT_LIMIT_UNLOCK.contentName,
                selectContent.param3Key to "POINT_SEARCH".lowercase(),
            ),
        )
        // Dismissing only hides the limit dialogs and keeps the user on this screen; a completed
        // subscription is reported through onLitePlanSubscribed.
        AdditionalContentAppealScreen(
            type = AdditionalAppealType.POINT_LIMIT_UNLOCK,
            onDismiss = { viewModel.hideLimitDialogs() },
            onLitePlanSubscribed = onLitePlanSubscribed,
        )
    }

    // 制限アラートダイアログ
    val limitError by viewModel.limitError.collectAsState()
    // Its positive button hides the dialogs and then calls onDismiss, which is onBack here, so
    // confirming leaves the screen while a dismiss request only hides it.
    val showExtensionDialog by viewModel.showExtensionDialog.collectAsState()
    if (showExtensionDialog) {
        // limitError is collected above and passed as the format argument of point_limit_message.
        AppDialogDefault(
            onDismissRequest = viewModel::hideLimitDialogs,
            title = stringResource(AppResources.StringIds.point_limit_title),
            text = stringResource(AppResources.StringIds.point_limit_message, limitError),
            positiveButton =
                DialogButton(
                    stringResource(AppResources.StringIds.point_limit_button),
                ) { viewModel.hideLimitDialogs(); onDismiss() },
        )
    }
}

@Composable
private fun ErrorDialog(
    viewModel: ForecastPointSearchViewModel,
    onDismiss: () -> Unit,
) {
    // The dialog has an empty onDismissRequest and turns off back-press and outside-tap dismissal,
    // so the button is the only way out: it clears fetchError and then navigates back.
    if (viewModel.fetchError.collectAsState().value) {
        AppDialogDefault(
            onDismissRequest = { },
            title = stringResource(AppResources.StringIds.point_search_error_title),
            text = stringResource(AppResources.StringIds.point_search_error_message),
            positiveButton =
                DialogButton(
                    stringResource(AppResources.StringIds.point_search_error_button),
                ) { viewModel.clearFetchError(); onDismiss() },
            properties =
                DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                ),
        )
    }
}

@Composable
private fun ItemDeletedDialog(
    viewModel: ForecastPointSearchViewModel,
    onCheck: () -> Unit,
) {
    // A null deletedPoint shows nothing; a non-null point shows its name in the attention color
    // followed by the fixed Japanese message.
    viewModel.deletedPoint.collectAsState().value?.let { point ->
        AppDialogDefault(
            title = "地点を削除しました",
            annotatedText =
                buildAnnotatedString {
                    this.withStyle(SpanStyle(color = AppTheme.colors.attention)) {
                        append(point.name)
                    }
                    append("を削除しました。\n登録・削除を続けますか。")
                },
            positiveButton =
                DialogButton("続ける") {
                    // "続ける" and an outside dismiss both clear the state and stay on the screen,
                    // while "確認する" calls onCheck directly without clearing it.
                    viewModel.clearSelectedPoint()
                },
            negativeButton = DialogButton("確認する", onCheck),
            onDismissRequest = viewModel::clearSelectedPoint,
        )
    }
}

@Composable
private fun ItemRegisteredDialog(viewModel: ForecastPointSearchViewModel) {
    // Driven by selectedPoint; the dialog shows both the registered point's name and its
    // amedasName, each in the attention color.
    viewModel.selectedPoint.collectAsState().value?.let { point ->
        AppDialogDefault(
            title = "地点を登録しました",
            annotatedText =
                buildAnnotatedString {
                    this.withStyle(SpanStyle(color = AppTheme.colors.attention)) {
                        append(point.name)
                    }
                    append("を登録しました。\n最寄りの観測点は")
                    this.withStyle(SpanStyle(color = AppTheme.colors.attention)) {
                        append(point.amedasName)
                    }
                    append("になります。")
                },
            positiveButton =
                DialogButton("続ける") {
                    // Here clearing uses clearSelectedPointState, not the clearSelectedPoint used
                    // after a deletion.
                    viewModel.clearSelectedPointState()
                },
            negativeButton =
                DialogButton("確認する") {
                    // Navigation is requested from the view model here, not through a callback
                    // passed into this screen.
                    viewModel.openForecastScreen()
                },
            onDismissRequest = viewModel::clearSelectedPointState,
        )
    }
}

/**
 * ヘッダーView
 */
@Composable
fun SearchSection(
    searchQuery: String,
    count: Int,
    onSearchChanged: (String) -> Unit,
    onSearchClick: () -> Unit,
) {
    // Items are aligned to the end, so the result count sits at the right under the full-width
    // search bar; with count 3 it reads "3件見つかりました".
    Column(
        modifier =
            Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.Top,
    ) {
        // Takes the caller's callbacks as they are; on this screen onSearchClick is a no-op.
        SearchWidget(
            searchQuery,
            onSearchChanged,
            onSearchClick,
        )
        verticalMargin8()
        Text(
            "${count}件見つかりました",
            style = MaterialTheme.typography.bodyMedium.withSubColor(),
        )
    }
}

/**
 * 検索バーウィジェット
 */
@Composable
private fun SearchWidget(
    query: String,
    onSearchChanged: (String) -> Unit,
    onSearchClick: () -> Unit,
) {
    // The 24dp corner radius is half the 48dp minimum height, which gives a pill shape at the
    // minimum height.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .defaultMinSize(
                    minWidth = TextFieldDefaults.MinWidth,
                    minHeight = 48.dp,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize sizes the Row to the Box without adding to its measurement, so the Box's
        // height comes from its own 48dp minimum.
        Row(
            modifier =
                Modifier
                    .matchParentSize()
                    .padding(start = 20.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) gives the field all the width the trailing IconButton leaves free.
            BasicTextField(
                value = query,
                onValueChange = onSearchChanged,
                modifier =
                    Modifier
                        .weight(1f),
                singleLine = true,
                textStyle =
                    MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 18.sp,
                    ),
                keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Search,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onSearch = { onSearchClick() },
                    ),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.secondary),
                decorationBox = { innerTextField ->
                    // 未入力時はプレースホルダーを表示
                    if (query.isEmpty()) {
                        // The placeholder icon and hint appear only while the query is empty;
                        // innerTextField is always called, so the field stays editable and shows
                        // the cursor.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Tinted at 44% of onSurface alpha so it reads as a hint and not as
                            // content.
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .size(22.dp)
                                        .offset(y = 1.dp),
                                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.44f),
                            )
                            horizontalMargin4()
                            Text(
                                text = "市区町村名または施設名",
                                style = MaterialTheme.typography.bodyLarge.withSubColor().copy(fontSize = 18.sp),
                            )
                        }
                    }
                    innerTextField()
                },
            )
            // The trailing button passes an empty string through onSearchChanged, which clears the
            // query the same way typing would.
            IconButton(
                onClick = { onSearchChanged("") },
                content = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                    )
                },
            )
        }
    }
}

/**
 * 市区町村リスト：Header
 */
@Composable
internal fun ItemHeaderForecastPoint(text: String) {
    // A fixed 40dp height keeps every sticky header the same size as it pins to the top of the
    // list.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
        content = {
            Text(
                text = text,
                style = MaterialTheme.typography.labelLarge.withMainColor(),
            )
        },
    )
}

/**
 * 市区町村リスト：Item
 */
@Composable
internal fun ItemSettingsForecastPointSearch(
    item: ItemViewData?,
    onClick: (ItemViewData) -> Unit,
) {
    // The item is nullable; a null item makes the click a no-op and shows the default icon and
    // "---" as the title.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)
                .background(MaterialTheme.colorScheme.surface)
                .clickable { item?.let(onClick) }
                .padding(
                    start = 16.dp,
                    end = 8.dp,
                ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon comes from the item's iconRes, or ic_point_default when there is no item.
        Image(
            modifier = Modifier.size(32.dp),
            painter = painterResource(item?.iconRes ?: AppResources.ImageIds.ic_point_default),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        horizontalMargin8()
        // weight(1f) lets the title take the remaining width and pushes the check mark to the end
        // of the row.
        Text(
            text = item?.title ?: "---",
            style = MaterialTheme.typography.titleMedium.withMainColor(),
            modifier = Modifier.weight(1f),
        )
        horizontalMargin8()
        item?.let {
            // The selected mark appears only for a non-null item whose isChecked is true;
            // otherwise the row ends after the title.
            if (it.isChecked) {
                Image(
                    modifier =
                        Modifier
                            .width(28.dp),
                    painter = painterResource(AppResources.DrawableIds.ic_point_selected),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
