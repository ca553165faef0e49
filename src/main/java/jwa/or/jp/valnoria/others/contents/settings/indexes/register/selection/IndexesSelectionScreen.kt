/*
 * Shows a list of items grouped under sticky headers, backed by an IndexesSelectionViewModel built
 * from the screen parameter. Tapping a row passes that item to the view model's onItemClick. The
 * view model's registerRequest, deleteRequest and limitDialog flows drive three dialogs. Each
 * dialog collects its flow and shows while it holds an item or true, and each button calls back
 * into the view model and then clears that request. The screen also calls trackScreen on every
 * resume.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register.selection

import app.navigation.ScreenParameter
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin8
import jwa.or.jp.valnoria.others.contents.theme.withCautionColor
import jwa.or.jp.valnoria.others.contents.theme.withTextColor

/**
 * お役立ち情報選択画面
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun IndexesSelectionScreenView(
    parameter: ScreenParameter.IndexesSelectionScreen,
    onBack: () -> Unit,
    model: IndexesSelectionViewModel = viewModel(
        factory = IndexesSelectionViewModel.ViewModelFactory(
            application = LocalContext.current.getApplication(),
            state = parameter.selectedTarget,
            managedId = parameter.managedId,
            pointId = parameter.forecastPointId
        )
    )
) {
    // 画面復帰時
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        // This runs on each ON_RESUME, not only on first composition, so coming back from another
        // screen calls trackScreen again.
        model.trackScreen()
    }
    // 画面でのダイアログ表示
    ItemRegisteredDialog(model)
    // Every dialog composable draws nothing unless its flow holds a request, so all of them can be
    // placed here without conditions.
    ItemDeletedDialog(model)
    // Tapping OK on the limit dialog clears the flag first and then navigates back, so accepting
    // the limit also leaves the screen.
    val onBackUpper: () -> Unit = {
        model.dismissLimitDialog()
        onBack()
    }
    LimitAlertDialog(model, onBackUpper)
    // お役立ち情報リスト
    val selectedItems by model.selectedIndexesState.collectAsState()
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Each entry breaks into a header text and its item list, giving one sticky header
        // followed by its rows, so the entry order sets the section order.
        val groupedItems = selectedItems
        groupedItems.forEach { (headerText, itemList) ->
            stickyHeader {
                // The header stays pinned at the top while its section scrolls; stickyHeader is
                // why the function opts into ExperimentalFoundationApi.
                ItemSettingIndexesSelectionHeader(headerText)
            }
            items(itemList) { item ->
                ItemSettingIndexesSelection(item) { model.onItemClick(item) }
            }
        }
    }
}

/**
 * 登録時ダイアログを表示します。
 */
@Composable
private fun ItemRegisteredDialog(
    viewModel: IndexesSelectionViewModel
) {
    // registeredItem is a delegated property, so the null check does not smart-cast it; that is
    // why later reads use !!.
    val registeredItem by viewModel.registerRequest.collectAsState()
    if (registeredItem != null) {
        AppDialogDefault(
            onDismissRequest = {
                viewModel.dismissRegisterRequest()
            },
            title = "お役立ち情報の登録",
            text = registeredItem!!.name + "を登録しますか？",
            negativeButton = DialogButton("いいえ") {
                viewModel.dismissRegisterRequest()
            },
            positiveButton = DialogButton("はい") {
                // The item goes to the handler before the request is cleared, so the handler gets
                // the item the user confirmed.
                viewModel.onRegisteredDialogButtonClick(registeredItem!!)
                viewModel.dismissRegisterRequest()
            }
        )
    }
}

/**
 * お役立ち情報選択リストの項目を表示します。
 */
@Composable
private fun ItemSettingIndexesSelection(
    item: IndexesSelectionViewModel.ItemViewData,
    onClick: () -> Unit
) {
    // clickable comes before background and padding, so the whole padded row, not just its
    // content, takes the tap.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = item.indexesType.iconResId),
            contentDescription = null
        )
        horizontalMargin8()
        // weight(1f) gives the text column the remaining width, which pushes the check icon to the
        // row's end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.name,
                style = MaterialTheme.typography.titleSmall.withTextColor()
            )
            // The caution line is added only for a non-empty text, so items without one keep a
            // single-line layout.
            if (item.cautionText.isNotEmpty()) {
                Text(
                    text = item.cautionText,
                    style = MaterialTheme.typography.bodySmall.withCautionColor()
                )
            }
        }
        // The spacer and check icon are both skipped for unchecked items, so no trailing gap is
        // left.
        if (item.isChecked) {
            horizontalMargin8()
            Image(
                painter = painterResource(id = AppResources.DrawableIds.CHECKED_ICON),
                contentDescription = null
            )
        }

    }
}

/**
 * お役立ち情報選択リストのヘッダーを表示します。
 */
@Composable
private fun ItemSettingIndexesSelectionHeader(headerText: String) {
    Box(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.CenterStart
    ) {
        // fillMaxWidth on the text stretches the Box, and so its background, across the full row
        // width.
        Text(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            text = headerText,
            style = MaterialTheme.typography.labelLarge.withTextColor()
        )
    }
}

/**
 * 登録上限数警告ダイアログを表示します。
 */
@Composable
private fun LimitAlertDialog(viewModel: IndexesSelectionViewModel, onOk: () -> Unit) {
    val context = LocalContext.current
    val isLimited by viewModel.limitDialog.collectAsState()
    // The dialog has only a positive button; dismissing outside it only clears the flag, while OK
    // also goes back.
    if (isLimited) {
        AppDialogDefault(
            onDismissRequest = { viewModel.dismissLimitDialog() },
            title = "登録数が上限に達しています。",
            text = "最大登録数は" + context.resources.getInteger(AppResources.IntegerIds.MAX_REGISTRATION_COUNT) +
                "件です。\n新規に登録する場合は、現在の登録済みお役立ち情報の一部を削除してから登録して下さい。",
            positiveButton = DialogButton(
                text = "OK",
                onClick = onOk
            )
        )
    }
}

/**
 * 選択済み警告ダイアログを表示します。
 */
@Composable
private fun ItemDeletedDialog(
    viewModel: IndexesSelectionViewModel
) {
    val deletedItem by viewModel.deleteRequest.collectAsState()
    if (deletedItem != null) {
        AppDialogDefault(
            onDismissRequest = {
                viewModel.dismissDeleteRequest()
            },
            title = "お役立ち情報の削除",
            text = deletedItem!!.name + "はすでに登録されています。\n" + deletedItem!!.name + "を削除しますか？",
            negativeButton = DialogButton("いいえ") {
                viewModel.dismissDeleteRequest()
            },
            positiveButton = DialogButton("はい") {
                // As with registration, the item is passed to the delete handler before
                // dismissDeleteRequest clears the request.
                viewModel.onDeletedDialogButtonClick(deletedItem!!)
                viewModel.dismissDeleteRequest()
            }
        )
    }
}
