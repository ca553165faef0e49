/*
 * Draws one registered forecast point per index as a drag-reorderable row. Each call looks up the
 * item, wraps it in ReorderableItem under a stable key and decides whether a home or
 * current-location point must be hidden. Otherwise it renders SortableForecastPointItem, with
 * long-press reordering unless the item is locked. Taps go to viewModel.selectItem.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.resources2.AccountStateHolder
import auth.storage.SecureAccountStorage
import jwa.or.jp.valnoria.others.contents.base.getApplication
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress

/**
 * 登録済み地点リスト表示クラス
 *
 * @param items 登録済み地点のリスト
 * @param reorderState 並び替え状態
 * @param data ユーザー個人データ
 * @param viewModel ForecastPointRegistrationViewModel
 * @param loadingState ローディング状態
 */
class RegisteredPointItemsContent(
    private val items: List<ForecastPointRegistrationViewModel.SectionItem>,
    private val reorderState: ReorderableState<*>,
    private val data: TenkijpIDUserData?,
    private val viewModel: ForecastPointRegistrationViewModel,
    private val loadingState: State<Boolean>
) {
    /**
     * Declared as an operator extension on LazyItemScope, so it is invoked with an index from
     * inside a lazy list item; index must lie in 0 until items.size or items[index] throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // The key is the facility ID when present, else the municipality ID; a hidden item still
        // gets its ReorderableItem, so list positions stay aligned with items even when nothing is
        // drawn.
        ReorderableItem(
            reorderableState = reorderState,
            key = item.forecastPoint.leisureFacilityID ?: item.forecastPoint.municipalityID
        ) {
            // 自宅地点は条件を満たさない場合は表示しない
            val hidden = if (item.forecastPoint.forecastPointType == ForecastPointType.HOME.value.toString()) {
                val context = LocalContext.current
                // A home point is hidden when the login check fails or when
                // AccountStateHolder.enabled.value is true; every other type yields false here.
                !SecureAccountStorage.isLoggedIn(
                    context.getApplication(),
                    memberId = data?.memberId,
                    nickname = data?.nickname
                ) || AccountStateHolder.enabled.value
            } else {
                false
            }

            // 現在地は loadingState が false の間は表示しない
            val hiddenCurrentLocation = item.forecastPoint.forecastPointType == ForecastPointType.CURRENT_LOCATION.value.toString() && !isLoading(loadingState)

            if (!hidden && !hiddenCurrentLocation) {
                val baseModifier = Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .fillMaxWidth()

                // Locked items get no long-press reorder detector, so they cannot be dragged.
                val draggableModifier: Modifier =
                    if (!item.isLocked) {
                        Modifier
                            .detectReorderAfterLongPress(reorderState)
                            .clickable { }
                    } else {
                        Modifier
                    }
                // The drag modifier sits before the padding, so long-press detection covers the
                // full-width row including the 8 dp horizontal inset.
                SortableForecastPointItem(
                    item = item,
                    onClick = { viewModel.selectItem(item) },
                    modifier =
                        baseModifier
                            .then(draggableModifier)
                            .padding(horizontal = 8.dp),
                )
            }
        }
    }
}
