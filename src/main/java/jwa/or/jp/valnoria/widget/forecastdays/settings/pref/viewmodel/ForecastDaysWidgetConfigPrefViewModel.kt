/*
 * Builds the item list for the widget's prefecture-selection screen and exposes it as a read-only
 * StateFlow. On creation, the view model reads the prefecture entries from MapAssetsManager and
 * groups them by mapAreaId. It then flattens them into header and entry items and replaces the
 * default ForecastDaysWidgetConfigPrefUiState with that list.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.pref.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import jwa.or.jp.valnoria.widget.forecastdays.settings.pref.ForecastDaysWidgetConfigPrefUiState

class ForecastDaysWidgetConfigPrefViewModel @Inject constructor(app: Application) :
    ScreenTrackingViewModel(app, ScreenViewEvents.FORECAST_DAYS_WIDGET_CONFIG_PREF_SCREEN) {

    private val mutableState = MutableStateFlow(
        ForecastDaysWidgetConfigPrefUiState()
    )

    val state: StateFlow<ForecastDaysWidgetConfigPrefUiState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            loadPrefEntries()
        }
    }

    // Groups the prefecture entries by map area; each group starts with a header holding the area name.
    private fun loadPrefEntries() {
        val manager = MapAssetsManager.getInstance()
        val data = manager.loadMapPrefEntryAssetsData()
        // groupBy keeps keys in first-seen order and keeps the source order inside each group, so
        // areas appear in the order their first entry appears in the asset data.
        val mergedMap = data
            .groupBy { it.mapAreaId }
        // groupBy never yields an empty group, so first() cannot throw. For example, entries
        // A(area 1), B(area 2), C(area 1) become [Header(area 1 name), A, C, Header(area 2 name),
        // B].
        val pairs = mergedMap.flatMap { pairs ->
            listOf(ForecastDaysWidgetConfigPrefUiState.ForecastDaysWidgetConfigPrefItem.PrefHeaderItem(
                pairs.value.first().mapAreaName
            )) + pairs.value.map { dataValue ->
                ForecastDaysWidgetConfigPrefUiState.ForecastDaysWidgetConfigPrefItem.PrefEntryItem(
                    dataValue.name, dataValue
                )
            }
        }
        // The list is passed as the first constructor parameter of the state's copy, so the other
        // state fields keep their values. An empty asset list gives an empty item list.
        mutableState.update { it.copy(pairs) }
    }
}
