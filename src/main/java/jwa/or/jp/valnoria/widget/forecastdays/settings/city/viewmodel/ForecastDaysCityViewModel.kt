/*
 * Loads one prefecture's cities from map assets into a sectioned list and, when the user picks a
 * city, saves a forecast-days widget setting and refreshes that widget. The navigation route
 * supplies the prefecture, widget id and days type. uiState carries the list and a loading flag,
 * and events carries a one-shot success or error result. Loading starts in init. Selection then
 * runs save, provider lookup, widget refresh and result emission in that order on the IO
 * dispatcher.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings.city.viewmodel

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.assets.map.CityByPriSubAssetsData
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetTheme
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.widget.ForecastDaysWidgetRepository
import jp.valnoria.widget.BaseGlanceWidget
import jwa.or.jp.valnoria.widget.forecastdays.Forecast1DaysWidget
import jwa.or.jp.valnoria.widget.forecastdays.Forecast2DaysWidget
import jwa.or.jp.valnoria.widget.forecastdays.Forecast4DaysWidget
import jwa.or.jp.valnoria.widget.forecastdays.Forecast8DaysWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.ScreenParameter
import app.widget.ForecastDaysWidgetConfigUiState
import app.widget.ForecastDaysWidgetConfigUiState.Item
import app.widget.ForecastDaysWidgetConfigUiState.Item.Content
import app.widget.WidgetConfigResult

@HiltViewModel
class ForecastDaysCityViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val widgetRepository: ForecastDaysWidgetRepository,
) : ScreenTrackingViewModel(app, ScreenViewEvents.FORECAST_DAYS_WIDGET_CONFIG_CITY_SCREEN) {
    /**
     * Decoded once from the saved navigation arguments, so prefId, widgetId and daysType stay
     * fixed for the view model's life.
     */
    private val route = savedStateHandle.toRoute<ScreenParameter.ForecastDaysWidgetConfigCityScreen>()

    /**
     * Starts from the default state, and items keeps its default until loadCities finds asset data
     * for the prefecture.
     */
    private val mutableUiState = MutableStateFlow(ForecastDaysWidgetConfigUiState())
    val uiState: StateFlow<ForecastDaysWidgetConfigUiState> = mutableUiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until the current collectors take a
     * result, and a result emitted while nothing collects is not kept.
     */
    private val mutableEvents = MutableSharedFlow<WidgetConfigResult>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Must stay below the property declarations, because initializers run top to bottom and route
     * and mutableUiState have to exist before loadCities reads them.
     */
    init {
        // 生成時に自動で呼び出す
        viewModelScope.launch {
            loadCities()
        }
    }

    /**
     * If the assets return null for the prefecture, the state is left unchanged and the list stays
     * at its default.
     */
    private fun loadCities() {
        val prefCities: List<CityByPriSubAssetsData>? =
            MapAssetsManager
                .getInstance()
                .loadMapPrefPointEntryAssetsData(
                    route.prefId.toString(),
                )
        if (prefCities != null) {
            // Each subdivision adds one header and then its cities, in asset order. For example, a
            // subdivision with name A, name2 B and three cities gives four entries: the header "A
            // ( B )" and then three Content items.
            val uiModels =
                prefCities.flatMap { item: CityByPriSubAssetsData ->
                    // 1. 先頭に Header を追加
                    val header =
                        Item.SectionHeader(
                            "${item.primarySubdivision.name} ( ${item.primarySubdivision.name2} )",
                        )

                    // 2. 続いて各市町村の Item を追加
                    val contentItems =
                        item.innerCityDataList.map { cityData ->
                            val pointData =
                                PointData.create(
                                    cityData = cityData,
                                    parent = item.primarySubdivision,
                                )
                            // The label is the point's jisName, and the whole PointData is kept so
                            // onCitySelected can read the code and name directly.
                            Content(
                                text = pointData.jisName,
                                pointData = pointData,
                            )
                        }

                    // Header と Items を結合 (+ 演算子で)
                    listOf(header) + contentItems
                }
            // update replaces only items and keeps isLoading and the other fields as they are.
            mutableUiState.update { it.copy(items = uiModels) }
        }
    }

    private fun setLoading(loading: Boolean) {
        mutableUiState.update { it.copy(isLoading = loading) }
    }

    /**
     * A new entity always starts with the LIGHT theme. The repository decides what happens to an
     * existing entry with the same widget id.
     */
    private suspend fun saveWidget(
        widgetId: Int,
        type: ForecastDaysWidgetType,
        jisCode: Int,
        jisName: String,
    ) {
        val entity =
            ForecastDaysWidgetEntity(
                appWidgetId = widgetId,
                widgetTheme = ForecastDaysWidgetTheme.LIGHT,
                daysType = type,
                jisCode = jisCode,
                jisName = jisName,
            )
        widgetRepository.save(entity)
    }

    /**
     * Logs the tap, then does all the work in a coroutine so the caller returns at once. The
     * loading flag is set at the start and cleared on both the error path and the success path.
     */
    fun onCitySelected(item: Content) {
        val firebase = FirebaseManager.getInstance()
        firebase.sendSelectContentsEvent(SelectContentParams.SETTINGS_WIDGET_FORECAST_DAYS_CITY_CELL)

        runCatching {
            viewModelScope.launch(Dispatchers.IO) {
                setLoading(true)
                val daysType = route.daysType
                val widgetId = route.widgetId
                val jisCode = item.pointData.jisCode
                val jisName = item.pointData.jisName

                // 1. 保存
                saveWidget(widgetId, daysType, jisCode, jisName)

                // 2. Provider名を取得
                val context = getApplication<Application>()
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // getAppWidgetInfo returns null for an id with no bound widget. The setting is
                // already saved at this point, so an error result still leaves the stored entity
                // in place.
                val widgetInfo = appWidgetManager.getAppWidgetInfo(route.widgetId)
                val providerName: ComponentName? = widgetInfo?.provider

                if (providerName == null) {
                    mutableEvents.emit(WidgetConfigResult.Error("Component name is null for widgetId: ${route.widgetId}"))
                    // Cleared before the early return, or the screen would stay in the loading
                    // state.
                    setLoading(false)
                    return@launch
                }

                // 3. 更新
                val forecastWidget: BaseGlanceWidget? = when (daysType) {
                    // Each days type maps to its own widget class. A type with no branch gives
                    // null, which skips the refresh but still reports success below.
                    ForecastDaysWidgetType.ONE_DAYS -> Forecast1DaysWidget()
                    ForecastDaysWidgetType.TWO_DAYS -> Forecast2DaysWidget()
                    ForecastDaysWidgetType.FOUR_DAYS -> Forecast4DaysWidget()
                    ForecastDaysWidgetType.EIGHT_DAYS -> Forecast8DaysWidget()
                    else -> null
                }
                // Refreshes the widget's state for this id after the new city has been saved.
                forecastWidget?.updateWidgetState(context, widgetId)

                // 4. 終了イベントを通知
                mutableEvents.emit(
                    WidgetConfigResult.Success(
                        widgetId = widgetId,
                        daysWidgetType = daysType,
                        jisCode = jisCode,
                        cityName = jisName,
                        componentName = providerName
                    )
                )
                // Cleared only after emit returns, so the loading flag stays on until collectors
                // have received the result.
                setLoading(false)
            }
        }
    }
}
