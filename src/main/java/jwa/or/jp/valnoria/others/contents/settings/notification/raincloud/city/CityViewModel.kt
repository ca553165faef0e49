/*
 * Holds the city-selection screen state for one prefecture code. The constructor starts collecting
 * the cities flow in viewModelScope through MappedStateFlow, then loads that prefecture's entries
 * from map assets. Each new cities list is rebuilt into area items in state. A selected code adds
 * a selection event only when it matches a loaded city, and postEvent removes an event once the
 * screen has handled it.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.city

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ui.city.CityEvent
import ui.city.CityScreenState
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.assets.map.CityByPriSubAssetsData
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

/*
 * CityViewModel
 *
 * このクラスは雨雲通知画面Compose版用のモデルクラスです。
 *
 */
class CityViewModel(
    app: Application,
    targetPrefectureCode: Int,
) : ScreenTrackingViewModel(app, ScreenViewEvents.NOTIFICATION_RAIN_CLOUD_CITY_SCREEN) {

    class CityViewModelFactory(
        private val app: Application,
        private val prefectureCode: Int
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CityViewModel(app, prefectureCode) as T
        }
    }

    /**
     * The selection callback is routed to onCitySelected through OnCitySelectedReference; items
     * are filled in later by MappingCollector.
     */
    private val _state = MutableStateFlow(CityScreenState(onCitySelected = OnCitySelectedReference(this)))

    /**
     * This is mutable, not read-only, so that MappingCollector can write items into it.
     */
    internal val state: MutableStateFlow<CityScreenState>
        get() = _state

    @Suppress("unused")
    val stateFlow = state.asStateFlow()

    /**
     * Pending events wait here until a consumer passes them back to postEvent.
     */
    private val _events: MutableStateFlow<List<CityEvent>> = MutableStateFlow(listOf())

    @Suppress("MemberVisibilityCanBePrivate")
    val eventsFlow = _events.asStateFlow()

    private val _cities = MutableStateFlow<List<CityByPriSubAssetsData>>(listOf())

    private fun appendEvent(event: CityEvent) {
        _events.update {
            it + event
        }
    }

    init {
        // Because the cities flow is a StateFlow, collection receives the loaded list whether
        // loading finishes before or after the coroutine starts.
        MappedStateFlow(_cities, this).launchIn(viewModelScope)

        loadCities(targetPrefectureCode)
    }

    private fun loadCities(prefectureCode: Int) {
        // The code is passed as a decimal string, so 13 becomes "13". A null result becomes an
        // empty list, which gives the screen no areas.
        _cities.value = MapAssetsManager.getInstance().loadMapPrefPointEntryAssetsData(prefectureCode.toString()) ?: emptyList()
    }

    internal fun onCitySelected(jisCode: Int) {
        val cities = _cities.value

        // The search covers the cities of every subdivision; an unknown code matches nothing, so
        // no event is added.
        val innerCityList = cities.flatMap {
            it.innerCityDataList
        }

        val city = innerCityList.firstOrNull { jisCode == it.jisCode }

        city?.let {
            appendEvent(CityEvent.CityEventSelected(it.jisCode))
        }
    }

    internal fun toPointItem(data: PointData): CityScreenState.CityItem {
        // Each item starts with its flag set to false.
        return CityScreenState.CityItem(data.jisCode, data.jisName, false)
    }

    fun postEvent(event: CityEvent) {
        _events.update {
            // The minus operator removes only the first element equal to the event, so duplicate
            // events are cleared one at a time.
            it - event
        }
    }
}
