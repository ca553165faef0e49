/*
 * Shows the indexes registered for a forecast point as a list that can be reordered by dragging,
 * with a delete button on each row and an add button that opens the selection screen. The view
 * model supplies the rows as a state flow. Drag moves go to the view model as index pairs, and the
 * order is saved when a drag ends. A delete tap only records a pending request in the view model.
 * The confirmation dialog watches that request, and runs or drops it.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes.register

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppDialogDefault
import jwa.or.jp.valnoria.others.contents.base.DialogButton
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin8
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.bodySmallStyle
import jwa.or.jp.valnoria.others.contents.theme.itemTitleStyle
import jwa.or.jp.valnoria.others.contents.theme.sectionTitleStyle
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * The factory arguments come from the navigation parameter, but viewModel() returns the instance
 * already held by the current ViewModelStoreOwner, so they only take effect when that instance is
 * first created.
 */
@Composable
fun RegisteredIndexesListScreenView(
    parameter: ScreenParameter.RegisteredIndexesListScreen,
    onNavigateToIndexesSelectionScreen: (target: Any) -> Unit,
    viewModel: RegisteredIndexesListViewModel = viewModel(
        factory =
        RegisteredIndexesListViewModel.RegisteredIndexesListViewModelFactory(
            LocalContext.current.getApplication(),
            parameter.isBatch,
            parameter.managedId,
            parameter.forecastPointId,
            parameter.forecastTabType,
            parameter.target
        )
    ),
) {

    // Composed on every recomposition, but it draws nothing while the view model has no pending
    // delete request.
    ConfirmDeleteDialog(viewModel)

    // The list follows the stored indexes, so returning from the selection screen shows indexes
    // that were added there; each resume tracks the screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Runs again on every return to the foreground, so screen tracking is sent once per resume
        // rather than once per visit.
        viewModel.trackScreen()
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Header text
        Text(
            text = stringResource(AppResources.StringIds.registeredIndexesHeader),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 16.dp, end = 32.dp),
            style = MaterialTheme.typography.bodySmall.bodySmallStyle()
        )
        // The add callback sends the analytics event before it navigates, so the event is recorded
        // even though the screen is then left.
        RegisteredIndexesList(
            viewModel,
            {
                // Firebase Analytics: 選択コンテンツイベントの送信
                FirebaseManager.instance.sendSelectContentsEvent(
                    SelectContentParams.MENU_SETTING_INDEXES_REGISTRATION_ADD_BUTTON
                )
                // The view model's state object is passed through untyped as the navigation
                // target, and the selection screen receives it as is.
                onNavigateToIndexesSelectionScreen(viewModel.state)
            },
            Modifier
                .padding(16.dp)
        )
    }
}

/**
 * Acts as a small state machine driven by deleteRequestFlow: null means no dialog, and a row means
 * a confirmation is open for that row.
 */
@Composable
fun ConfirmDeleteDialog(
    viewModel: RegisteredIndexesListViewModel
) {
    // Collecting here recomposes the dialog whenever requestDelete or clearDeleteRequest changes
    // the flow.
    val delTarget = viewModel.deleteRequestFlow.collectAsState().value

    if (delTarget != null) {
        // Confirmation message
        val titleStr = delTarget.title
        val message = "対象の地点から${titleStr}を削除します、よろしいですか？'"
        AppDialogDefault(
            positiveButton = DialogButton("はい") {
                // The row's own delete action runs first, and only then is the request cleared, so
                // the dialog closes after the delete has been started.
                delTarget.onClickDeleteButton()
                viewModel.clearDeleteRequest()
            },
            negativeButton = DialogButton("いいえ") { viewModel.clearDeleteRequest() },
            onDismissRequest = { viewModel.clearDeleteRequest() },
            title = "削除の確認",
            text = message
        )
    }
}

/**
 * The drag handle image has no gesture of its own; dragging is detected by detectReorder on the
 * enclosing LazyColumn.
 */
@Composable
fun ItemSettingsIndexesSortableIndexes(
    item: RegisteredIndexesListViewModel.ItemViewData,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = AppResources.DrawableIds.dragHandle),
            contentDescription = null
        )
        horizontalMargin8()
        Image(
            painter = painterResource(id = item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        horizontalMargin8()
        // Weight 1f gives the title all width left over by the fixed images, so long titles stay
        // between the icon and the delete button.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium.itemTitleStyle()
        )
        horizontalMargin8()
        // Tapping here only calls onDeleteClick; in this screen that opens the confirmation dialog
        // instead of deleting directly.
        Image(
            painter = painterResource(id = AppResources.DrawableIds.deleteButton),
            contentDescription = null,
            modifier = Modifier.clickable { onDeleteClick() }
        )
    }
}

@Composable
private fun RegisteredIndexesList(
    viewModel: RegisteredIndexesListViewModel,
    onAddClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each emission of the items flow, including those caused by moveItem during a drag, rebuilds
    // the list.
    val items by viewModel.items.collectAsState()
    // onMove can fire many times during one drag, each time with the current and target positions,
    // for example 0 then 2 when the first row passes two others; saveSortOrder runs once when the
    // finger is lifted.
    val reorderableLazyListState = rememberReorderableLazyListState(
        onMove = { from, to -> viewModel.moveItem(from.index, to.index) },
        onDragEnd = { _, _ -> viewModel.saveSortOrder() }
    )
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = AppTheme.colors.cardBackground,
        shadowElevation = 1.dp
    ) {
        Box(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                Text(
                    text = "登録しているお役立ち情報",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .height(40.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.sectionTitleStyle()
                )
                verticalMargin(1.dp)
                // The reorderable state owns this list's scroll state, so the drag logic and the
                // LazyColumn agree on which item sits at which position.
                LazyColumn(
                    state = reorderableLazyListState.listState,
                    modifier = Modifier
                        .padding(bottom = 48.dp) // Button排除
                        .defaultMinSize(minHeight = 100.dp)
                        .reorderable(reorderableLazyListState)
                        .detectReorder(reorderableLazyListState)
                ) {
                    // Row identity comes from the item id, so Compose keeps each row's state tied
                    // to the same index as rows move.
                    items(items, key = { it.id }) { item ->
                        ReorderableItem(reorderableLazyListState, key = item.title) {
                            // The analytics event is sent on every tap, before the request is
                            // recorded, whether or not the user confirms later.
                            val onDeleteClick: () -> Unit = {
                                // Firebase Analytics: 選択コンテンツイベントの送信（削除ボタン）
                                FirebaseManager.instance.sendSelectContentsEvent(
                                    SelectContentParams.MENU_SETTING_INDEXES_REGISTRATION_REMOVE_BUTTON
                                )
                                viewModel.requestDelete(item)
                            }
                            // The row is at least 48dp tall and spans the full width, which gives
                            // the drag gesture a consistent touch area.
                            ItemSettingsIndexesSortableIndexes(
                                item = item,
                                onDeleteClick = onDeleteClick,
                                modifier = Modifier
                                    .defaultMinSize(minHeight = 48.dp)
                                    .fillMaxWidth()
                                    .clickable {}
                                    .padding(horizontal = 8.dp)
                            )
                        }
                    }
                }
            }
            // The row is drawn over the bottom of the Box, which is why the list above keeps 48dp
            // of bottom padding free so the button does not cover the last rows.
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The button shows only an icon, and a minimum width of 88dp keeps its touch area
                // wider than the icon.
                TextButton(
                    onClick = onAddClick,
                    modifier = Modifier.defaultMinSize(minWidth = 88.dp)
                ) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
            }
        }
    }
}
