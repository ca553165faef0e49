// Stand-in for the compose "reorderable" library (org.burnoutcrew.composereorderable:reorderable),
// which Maven Central serves without an Android variant. Only the members that the app calls:
// a drag-to-reorder state for a LazyColumn, the modifiers that start and follow a drag, and the
// item wrapper that moves the dragged row with the finger.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.zIndex

/** A row's place in the list while reordering. */
data class ItemPosition(val index: Int, val key: Any?)

/**
 * Follows one drag: which row is dragged, how far the finger has moved, and the moves reported so
 * far. onMove is called each time the dragged row passes the middle of a neighbour; onDragEnd once
 * with the first and last index.
 */
abstract class ReorderableState<T>(
    private val onMove: (ItemPosition, ItemPosition) -> Unit,
    private val canDragOver: ((ItemPosition, ItemPosition) -> Boolean)?,
    private val onDragEnd: ((Int, Int) -> Unit)?,
) {
    var draggingKey by mutableStateOf<Any?>(null)
        private set
    var draggingOffset by mutableFloatStateOf(0f)
        private set
    private var startIndex = -1

    protected abstract fun items(): List<T>
    protected abstract fun keyOf(item: T): Any?
    protected abstract fun indexOf(item: T): Int
    protected abstract fun startOf(item: T): Int
    protected abstract fun sizeOf(item: T): Int

    fun start(key: Any?) {
        val item = items().firstOrNull { keyOf(it) == key } ?: return
        draggingKey = key
        draggingOffset = 0f
        startIndex = indexOf(item)
    }

    fun startAt(y: Float) {
        items().firstOrNull { y >= startOf(it) && y < startOf(it) + sizeOf(it) }?.let { start(keyOf(it)) }
    }

    fun dragBy(dy: Float) {
        val key = draggingKey ?: return
        draggingOffset += dy
        val current = items().firstOrNull { keyOf(it) == key } ?: return
        val middle = startOf(current) + draggingOffset + sizeOf(current) / 2f
        val target = items().firstOrNull {
            keyOf(it) != key && middle > startOf(it) && middle < startOf(it) + sizeOf(it)
        } ?: return
        val from = ItemPosition(indexOf(current), key)
        val to = ItemPosition(indexOf(target), keyOf(target))
        if (canDragOver?.invoke(to, from) == false) return
        onMove(from, to)
        // The row now sits where the target was, so the offset is kept relative to its new place.
        draggingOffset += (startOf(current) - startOf(target)).toFloat()
    }

    fun end() {
        val key = draggingKey ?: return
        val endIndex = items().firstOrNull { keyOf(it) == key }?.let { indexOf(it) } ?: startIndex
        draggingKey = null
        draggingOffset = 0f
        onDragEnd?.invoke(startIndex, endIndex)
    }
}

class ReorderableLazyListState(
    val listState: LazyListState,
    onMove: (ItemPosition, ItemPosition) -> Unit,
    canDragOver: ((ItemPosition, ItemPosition) -> Boolean)?,
    onDragEnd: ((Int, Int) -> Unit)?,
) : ReorderableState<LazyListItemInfo>(onMove, canDragOver, onDragEnd) {
    override fun items(): List<LazyListItemInfo> = listState.layoutInfo.visibleItemsInfo
    override fun keyOf(item: LazyListItemInfo): Any? = item.key
    override fun indexOf(item: LazyListItemInfo): Int = item.index
    override fun startOf(item: LazyListItemInfo): Int = item.offset
    override fun sizeOf(item: LazyListItemInfo): Int = item.size
}

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    canDragOver: ((ItemPosition, ItemPosition) -> Boolean)? = null,
    onDragEnd: ((Int, Int) -> Unit)? = null,
): ReorderableLazyListState = remember(listState) {
    ReorderableLazyListState(listState, onMove, canDragOver, onDragEnd)
}

private val LocalReorderKey = compositionLocalOf<Any?> { null }

/** Marks the list that holds the reorderable rows (the drag itself is followed by the detectors). */
fun Modifier.reorderable(state: ReorderableState<*>): Modifier = this

/** Starts a drag as soon as the finger moves on this element. */
fun Modifier.detectReorder(state: ReorderableState<*>): Modifier = composed {
    val key = LocalReorderKey.current
    pointerInput(state, key) {
        detectDragGestures(
            onDragStart = { if (key != null) state.start(key) else state.startAt(it.y) },
            onDragEnd = { state.end() },
            onDragCancel = { state.end() },
            onDrag = { change, amount -> change.consume(); state.dragBy(amount.y) },
        )
    }
}

/** Starts a drag after a long press on this element. */
fun Modifier.detectReorderAfterLongPress(state: ReorderableState<*>): Modifier = composed {
    val key = LocalReorderKey.current
    pointerInput(state, key) {
        detectDragGesturesAfterLongPress(
            onDragStart = { if (key != null) state.start(key) else state.startAt(it.y) },
            onDragEnd = { state.end() },
            onDragCancel = { state.end() },
            onDrag = { change, amount -> change.consume(); state.dragBy(amount.y) },
        )
    }
}

/** One reorderable row; the dragged row follows the finger above the others. */
@Composable
fun ReorderableItem(
    reorderableState: ReorderableState<*>,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = reorderableState.draggingKey == key
    val itemModifier = if (isDragging) {
        modifier.zIndex(1f).graphicsLayer { translationY = reorderableState.draggingOffset }
    } else {
        modifier
    }
    CompositionLocalProvider(LocalReorderKey provides key) {
        Box(modifier = itemModifier) { content(isDragging) }
    }
}
