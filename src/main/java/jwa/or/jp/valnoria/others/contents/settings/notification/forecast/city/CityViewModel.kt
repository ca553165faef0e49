/*
 * Builds the city list for one prefecture on the forecast notification settings screen and records
 * the city the user picks. When created, it reads that prefecture's point entries from the map
 * assets. It flattens every subdivision's cities into check items, pre-checking those that match
 * any of the three notification points held in the transition data, and groups them under a label.
 * The UI observes everything through one StateFlow. selectCity stores a result tagged with the
 * frame type being edited, and clearSelectedCity sets it back to null.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CityViewModel(
    app: Application,
    private val prefectureCode: Int,
    private val targetNotificationFrameType: NotificationForecastFrameType,
    private val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
) : ScreenTrackingViewModel(app, ScreenViewEvents.NOTIFICATION_FORECAST_CITY_SCREEN) {

    /** UI表示用データ */
    data class ItemViewData(
        val pointData: PointData,
        var isChecked: Boolean
    )

    /**
     * ViewModel 利用側へのProvider
     */
    class CityViewModelFactory(
        private val app: Application,
        private val prefectureCode: Int,
        private val targetNotificationFrameType: NotificationForecastFrameType,
        private val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not inspected; every request returns a CityViewModel built from this
         * factory's constructor values.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CityViewModel(
                app, prefectureCode, targetNotificationFrameType, forecastNotificationScreenTransitionData
            ) as T
        }
    }

    /**
     * mapDataList maps a subdivision label to its city items; a null citySelectedResult means no
     * selection is pending.
     */
    data class UiState(
        val mapDataList: Map<String, List<ItemViewData>> = mapOf(),
        val citySelectedResult: CitySelectedResult? = null
    )

    data class CitySelectedResult(
        val selectedJisCode: Int,
        val targetNotificationFrameType: NotificationForecastFrameType
    )

    private val mutableState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()


    init {
        /**
         * Until loadCities runs, uiState holds the default UiState with an empty map and no
         * selection.
         */
        viewModelScope.launch {
            loadCities()
        }
    }

    /**
     * Returns true when jisCode equals the jisCode of noPremiumData, premium01Data or
     * premium02Data; loadCities uses this to set each item's initial isChecked.
     */
    private fun isPremiumJisCode(jisCode: Int): Boolean {
        return jisCode == forecastNotificationScreenTransitionData.noPremiumData.jisCode ||
                jisCode == forecastNotificationScreenTransitionData.premium01Data.jisCode ||
                jisCode == forecastNotificationScreenTransitionData.premium02Data.jisCode
    }

    private fun loadCities() {
        // The prefecture code is passed as its decimal string, so 13 becomes "13"; a null result
        // falls through to an empty list and thus an empty map.
        val list = MapAssetsManager.getInstance()
            .loadMapPrefPointEntryAssetsData(prefectureCode.toString())
        val mapDataList = list?.flatMap { jis ->
            val primarySubdivision = jis.primarySubdivision
            jis.innerCityDataList.map {
                ItemViewData(
                    PointData.create(it, primarySubdivision),
                    isPremiumJisCode(it.jisCode)
                )
            }
        } ?: listOf()
        // groupBy keeps groups and items in first-seen order; a missing primarySubdivision makes
        // the label the literal text "null (null)".
        mutableState.update {
            it.copy(
                mapDataList = mapDataList.groupBy { data ->
                    "${data.pointData.primarySubdivision?.name} (${data.pointData.primarySubdivision?.name2})"
                }
            )
        }
    }

    fun clearSelectedCity() {
        mutableState.update {
            it.copy(
                citySelectedResult = null
            )
        }
    }

    fun selectCity(itemViewData: ItemViewData) {
        // The analytics event is sent on every call, including repeated picks of the same city.
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_CITY_CELL)
        val result = CitySelectedResult(
            selectedJisCode = itemViewData.pointData.jisCode,
            targetNotificationFrameType = targetNotificationFrameType
        )
        // Each pick overwrites any earlier result until clearSelectedCity resets it.
        mutableState.update {
            it.copy(
                citySelectedResult = result
            )
        }
    }
}
