/*
 * Builds the list of selectable facility types once, when the view model is created, and exposes
 * it read-only as a StateFlow that the screen collects.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import android.app.Application
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.data.FacilityType
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 施設種類選択画面のViewModel
 *
 * @param app アプリケーション
 */
class FacilityTypeSelectionViewModel(
    app: Application
) : ScreenTrackingViewModel(
    app,
    ScreenViewEvents.FACILITY_TYPE_SELECTION_SCREEN
) {

    /**
     * アイテムの表示データ
     */
    data class ItemViewData(
        val facilityType: FacilityType,
        val iconRes: Int = facilityType.facilityIconRes,
        val title: String = facilityType.facilityName
    )

    /**
     * Holds an empty list only until init replaces it, so collectors never see this empty value
     * after construction.
     */
    private val _items = MutableStateFlow<List<ItemViewData>>(mutableListOf())

    /**
     * 施設種類のリスト
     */
    val items: StateFlow<List<ItemViewData>> = _items
        .asStateFlow()

    init {
        loadFacilityTypes()
    }

    /**
     * 施設種類の一覧を読み込む
     */
    private fun loadFacilityTypes() {
        // Keeps every FacilityType constant except non, in declaration order, so an enum with five
        // constants yields four rows. Each row's icon and title come from the type's own defaults.
        val facilityTypesUpdateData = FacilityType.values().filter {
            it != FacilityType.non
        }.map {
            ItemViewData(facilityType = it)
        }
        // On a MutableStateFlow, tryEmit simply sets the value and does not suspend, so it is safe
        // to call from init.
        _items.tryEmit(facilityTypesUpdateData)
    }
}
