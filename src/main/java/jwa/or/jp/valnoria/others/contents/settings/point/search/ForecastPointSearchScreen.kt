/*
 * A Compose screen for searching forecast points. Text typed in the search field is written into
 * the view model's searchQuery. The screen then shows the model's result map as header rows, each
 * followed by its item rows, along with the result count. Tapping a row goes back to the model
 * through onItemClick. One-shot events from the model drive the snackbar, navigation and deletion.
 * Four dialogs each read their own model flow, so the model decides when each dialog is shown or
 * hidden.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.HMargin16
import jwa.or.jp.valnoria.others.contents.base.HMargin4
import jwa.or.jp.valnoria.others.contents.base.VMargin8
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.hintText
import jwa.or.jp.valnoria.others.contents.theme.primaryText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * The default model comes from viewModel() with a Factory built from the application of
 * LocalContext. Because viewModel() scopes the instance to the ViewModelStoreOwner, recompositions
 * get the same model back rather than a new one.
 */
@Composable
fun ForecastPointSearchScreen(
    navController: NavController,
    activity: Activity,
    model: ForecastPointSearchViewModel = viewModel(factory = ForecastPointSearchViewModel.Factory(getApplication(LocalContext.current))),
) {
    // Remembered so the same host state survives recomposition; the Scaffold's SnackbarHost and
    // the event collector below both use this instance.
    val snackBar = remember { SnackbarHostState() }
    val searchText = model.searchQuery.collectAsState()
    // Until the flows emit, the initial values apply: an empty map draws no rows and the count
    // reads 0.
    val mapData = model.resultMapForecastPointDataFlow.collectAsState(emptyMap())
    val resultCount = model.resultCount.collectAsState(0)
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine.
    val loadingMessage = stringResource(id = R.string.settings_point_search_snackbar_loading)

    // The error and limit dialogs share one exit. Popping the back stack returns to the previous
    // destination; when nothing can be popped, the hosting activity is finished instead.
    ErrorDialog(model) {
        if (!navController.popBackStack()) {
            activity.finish()
        }
    }
    LimitAlertDialog(model) {
        if (!navController.popBackStack()) {
            activity.finish()
        }
    }

    // The deleted dialog's negative button navigates to the forecast destination through the
    // navigation action id.
    ItemDeletedDialog(model) {
        navController.navigate(R.id.action_ForecastPointSearch_to_ForecastFragment)
    }
    // No callback is passed here, because the registered dialog's buttons call the model directly.
    ItemRegisteredDialog(model)

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves; recomposition does not restart it.
    LaunchedEffect(key1 = Unit) {
        // Only these three event types pass the filter; any other event emitted on model.events is
        // ignored by this collector.
        model.events.filter {
            it is ForecastPointSearchViewModel.Event.ToastLocationLoadingEvent ||
                it is ForecastPointSearchViewModel.Event.RegisterItemEvent ||
                it is ForecastPointSearchViewModel.Event.DeleteItemEvent
        }.collectLatest {
            when (it) {
                is ForecastPointSearchViewModel.Event.ToastLocationLoadingEvent -> {
                    snackBar.showSnackbar(loadingMessage)
                }

                is ForecastPointSearchViewModel.Event.RegisterItemEvent -> {
                    // When popBackStack succeeds, nothing else happens. Only when there is no
                    // entry to pop does the code navigate to the forecast destination, wait 500
                    // ms, then call deleteItemList.
                    if (!navController.popBackStack()) {
                        navController.navigate(R.id.action_ForecastPointSearch_to_ForecastFragment)
                        delay(500)
                        model.deleteItemList()
                    }
                }

                is ForecastPointSearchViewModel.Event.DeleteItemEvent-> {
                    model.onDeleteClick()
                }
                else -> {}
            }
        }
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackBar) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        Box(
            modifier = Modifier.padding(padding),
        ) {
            Column() {
                // The typed text round-trips: each change is written to searchQuery, and the new
                // value returns through the searchText state, which recomposes the field.
                SearchSection(
                    searchText.value,
                    resultCount.value,
                    {
                        // Assigning value directly means searchQuery is a mutable flow that the
                        // model exposes for writing.
                        model.searchQuery.value = it
                    },
                    {}
                )
                LazyColumn {
                    // Each map entry emits one header item followed by one row per element, so
                    // rows follow the map's iteration order. No keys are given, so items are
                    // identified by position.
                    mapData.value.forEach { (header, itemList) ->
                        item {
                            ItemHeaderForecastPoint(header)
                        }
                        items(itemList) { item ->
                            ItemSettingsForecastPointSearch(item) { model.onItemClick(it) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stateless; for example, a resultCount of 3 renders the label "3件見つかりました", right-aligned under
 * the field by Alignment.End.
 */
@Composable
fun SearchSection(searchQuery: String, resultCount: Int, onSearchChanged: (String) -> Unit, onSearchClick: () -> Unit ){
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(16.dp, 16.dp, 16.dp, 8.dp),
        horizontalAlignment = Alignment.End
    ) {
        SearchWidget(searchQuery, onSearchChanged, onSearchClick)
        VMargin8()
        Text(
            text = "${resultCount}件見つかりました",
            style = hintText(MaterialTheme.typography.bodyMedium)
        )
    }
}

/**
 * The field holds no state of its own, so what it shows is exactly the searchKey passed in. The
 * clear button sends an empty string through the same onTextChanged path as typing.
 */
@Composable
private fun SearchWidget(
    searchKey: String,
    onTextChanged: (String) -> Unit,
    onSearchClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = 48.dp),
    ) {
        // matchParentSize sizes the row to the Box, whose minimum height of 48 dp comes from
        // defaultMinSize.
        Row(
            modifier = Modifier
                .matchParentSize()
                .padding(start = 20.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            BasicTextField(
                value = searchKey,
                onValueChange = onTextChanged,
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = { onSearchClick.invoke() }
                ),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.secondary),
                decorationBox = @Composable { innerTextField ->
                    if (searchKey.isEmpty()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(22.dp)
                                    .offset(y = 1.dp),
                                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.44f)
                            )
                            HMargin4()
                            Text(
                                text = "市区町村名または施設名",
                                style = hintText(MaterialTheme.typography.bodyLarge).copy(fontSize = 18.sp)
                            )
                        }
                    }
                    innerTextField()
                },
            )
            IconButton(
                onClick = { onTextChanged.invoke("") },
            ) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * A fixed 40 dp band of surfaceVariant color, left-aligned, showing the group key from the result
 * map.
 */
@Composable
private fun ItemHeaderForecastPoint(
    header: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = header,
            style = primaryText(MaterialTheme.typography.labelLarge)
        )
    }
}

/**
 * A null data value still draws a row, with the launcher icon and "---", but a tap does nothing
 * and no check mark appears.
 */
@Composable
private fun ItemSettingsForecastPointSearch(
    data: ForecastPointSearchViewModel.ItemViewData?,
    onItemClick: (ForecastPointSearchViewModel.ItemViewData) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .background(MaterialTheme.colorScheme.surface)
            .clickable {
                data?.also { onItemClick.invoke(it) }
            }
            .padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = data?.iconRes ?: R.mipmap.ic_launcher),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit,
        )
        HMargin16()
        Text(
            text = data?.title ?: "---",
            modifier = Modifier.weight(1f),
            style = primaryText(MaterialTheme.typography.titleMedium)
        )
        HMargin16()
        // The check image is drawn only when the item's isChecked is true; otherwise the trailing
        // space stays empty.
        data?.takeIf { it.isChecked }?.also {
            Image(
                painter = painterResource(id = R.drawable.img_check),
                contentDescription = null,
                modifier = Modifier.width(28.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Shown while isErrorDialog is true. Back press, outside taps and onDismissRequest do nothing, so
 * the button's onClick is the only way out of the dialog.
 */
@Composable
private fun ErrorDialog(
    model: ForecastPointSearchViewModel,
    onClick: () -> Unit
){
    val isShowDialog = model.isErrorDialog.collectAsState()
    if (isShowDialog.value) {
        AppDialogDefault(
            onDismissRequest = {},
            title = stringResource(id = R.string.settings_point_search_dialog_error_title),
            message = stringResource(id = R.string.settings_point_search_dialog_error_message),
            positiveButton = DialogButton(stringResource(id = R.string.settings_point_search_dialog_error_button), onClick),
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        )
    }
}

/**
 * model.limit is formatted into the message resource. Dismissing the dialog calls
 * onHideLimitAlertDialog, while the button runs the caller's onClick, which leaves the screen.
 */
@Composable
private fun LimitAlertDialog(
    model: ForecastPointSearchViewModel,
    onClick: () -> Unit
) {
    val isShowDialog = model.isLimitReachedDialog.collectAsState()
    if (isShowDialog.value) {
        AppDialogDefault(
            title = stringResource(id = R.string.settings_point_search_dialog_limit_title),
            message = stringResource(id = R.string.settings_point_search_dialog_limit_message, model.limit),
            positiveButton = DialogButton(stringResource(id = R.string.settings_point_search_dialog_error_button), onClick),
            onDismissRequest = { model.onHideLimitAlertDialog() },
        )
    }
}

/**
 * Shown while isItemRegisteredDialog holds a value. The registered name and amedasName are drawn
 * in the theme's attention color within the message.
 */
@Composable
private fun ItemRegisteredDialog(
    model: ForecastPointSearchViewModel,
) {
    val data = model.isItemRegisteredDialog.collectAsState()
    if (data.value != null) {
        val message = buildAnnotatedString {
            withStyle(SpanStyle(color = AppTheme.colors.attention)) { append(data.value!!.name) }
            append("を登録しました。\n")
            append("最寄りの観測点は")
            withStyle(SpanStyle(color = AppTheme.colors.attention)) { append(data.value!!.amedasName) }
            append("になります。")
        }
        // "確認する" calls onRegisteredDialogButtonClick; both "続ける" and dismissal call
        // onHideRegisteredDialog, which is expected to clear the value and hide the dialog.
        AppDialogDefault(
            title = "地点を登録しました",
            annotatedMessage = message,
            negativeButton = DialogButton("確認する") { model.onRegisteredDialogButtonClick() },
            positiveButton = DialogButton("続ける") { model.onHideRegisteredDialog() },
            onDismissRequest = { model.onHideRegisteredDialog() }
        )
    }
}

/**
 * Shown while isItemDeletedDialog holds a value, with the deleted name highlighted. "続ける" and
 * dismissal call onHideDeletedDialog, while "確認する" runs the navigation passed in by the screen.
 */
@Composable
private fun ItemDeletedDialog(
    model: ForecastPointSearchViewModel,
    onNegativeClick: () -> Unit,
) {
    val data = model.isItemDeletedDialog.collectAsState()
    if (data.value != null) {
        val message = buildAnnotatedString {
            withStyle(SpanStyle(color = AppTheme.colors.attention)) { append(data.value!!.name) }
            append("を削除しました。\n")
            append("登録・削除を続けますか。")
        }
        AppDialogDefault(
            title = "地点を削除しました",
            annotatedMessage = message,
            negativeButton = DialogButton("確認する", onNegativeClick),
            positiveButton = DialogButton("続ける") { model.onHideDeletedDialog() },
            onDismissRequest = { model.onHideDeletedDialog() }
        )
    }
}
