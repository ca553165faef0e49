/*
 * Lets the user choose a forecast point for a home screen widget whose id and type come from the
 * navigation route. On creation it loads the user's registered points, moving uiState from Initial
 * to Loading to Success. onEvent passes each click to registerWidgetPoint, which writes the config
 * for that widget type, refreshes that widget instance and then sets isRegisterPointCompleted.
 * Both when expressions switch on the same widgetType, so a new widget kind needs a branch in
 * each.
 */
package jwa.or.jp.valnoria.widget.point

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel
import jwa.or.jp.valnoria.others.model.data.WidgetType
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository
import jp.valnoria.widget.BaseGlanceWidget
import jwa.or.jp.valnoria.widget.article.ArticleListWidget
import jp.valnoria.widget.currentweather.CurrentWeatherInformationWidget
import jwa.or.jp.valnoria.widget.temperature.HourlyTemperatureGraphWidget
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.ScreenParameter

@HiltViewModel
class WidgetRegisteredPointListViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val widgetConfigRepository: WidgetConfigRepository,
    private val forecastPointRepository: ForecastPointRepositoryV2,
) : AndroidViewModel(app) {
    /**
     * appWidgetId selects the widget instance. widgetType selects both the config model and the
     * widget class to refresh.
     */
    private val savedStateRoute = savedStateHandle.toRoute<ScreenParameter.WidgetRegisteredPointListScreen>()
    /**
     * Starts as Initial and changes only inside this view model. The UI observes the read-only
     * uiState.
     */
    private val mutableUiState = MutableStateFlow<WidgetRegisteredPointListScreenUiState>(WidgetRegisteredPointListScreenUiState.Initial)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Loading starts as soon as the view model is created. It runs in viewModelScope, so it is
     * cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            loadRegisteredPoints()
        }
    }

    private suspend fun loadRegisteredPoints() {
        mutableUiState.update { WidgetRegisteredPointListScreenUiState.Loading }
        // Any exception from the repository is caught and dropped, so after a failure the state
        // stays Loading.
        runCatching {
            val findUserRegistrationsPoint = forecastPointRepository.findUserRegistrationsPoint()
            mutableUiState.update {
                // Each point is mapped with isCurrentLocation left false, so every item gets the
                // USER_REGISTRATION type.
                WidgetRegisteredPointListScreenUiState.Success(
                    PointListUiModel(
                        points = findUserRegistrationsPoint.map { it.toPointListItem() },
                    ),
                )
            }
        }
    }

    /**
     * Runs in its own coroutine, so the caller returns at once and completion shows up later
     * through uiState.
     */
    private fun registerWidgetPoint(
        municipalityId: String,
        forecastPointType: WidgetConfigModel.ForecastPointType,
    ) {
        viewModelScope.launch {
            // Every branch builds its model from the same widget id, municipality id and point
            // type.
            val configModel = when (savedStateRoute.widgetType) {
                WidgetType.ARTICLE_LIST ->
                    WidgetConfigModel.ArticleListWidgetConfigModel(
                        appWidgetId = savedStateRoute.appWidgetId,
                        municipalityID = municipalityId,
                        forecastPointType = forecastPointType,
                    )

                WidgetType.CURRENT_WEATHER_INFORMATION ->
                    WidgetConfigModel.CurrentWeatherInformationWidgetConfigModel(
                        appWidgetId = savedStateRoute.appWidgetId,
                        municipalityID = municipalityId,
                        forecastPointType = forecastPointType,
                    )

                WidgetType.HOURLY_TEMPERATURE_GRAPH ->
                    WidgetConfigModel.HourlyTemperatureGraphWidgetConfigModel(
                        appWidgetId = savedStateRoute.appWidgetId,
                        municipalityID = municipalityId,
                        forecastPointType = forecastPointType,
                    )
            }
            // The config is stored before the refresh, so the widget update runs after the new
            // point is saved.
            widgetConfigRepository.write(configModel)
            refreshWidget()
            // The cast expects the list to have loaded already. The points are kept and only the
            // completion flag changes.
            mutableUiState.update { current ->
                (current as WidgetRegisteredPointListScreenUiState.Success).copy(isRegisterPointCompleted = true)
            }
        }
    }

    private fun ForecastPointEntityV2.toPointListItem(isCurrentLocation: Boolean = false): PointListItem = PointListItem(
        municipalityId = municipalityID,
        forecastPointName = forecastPointName,
        type = if (isCurrentLocation) {
            WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
        } else {
            WidgetConfigModel.ForecastPointType.USER_REGISTRATION
        },
    )

    /**
     * A new instance of the matching widget class is created only to update the one appWidgetId
     * from the route.
     */
    private suspend fun refreshWidget() {
        val widget: BaseGlanceWidget = when (savedStateRoute.widgetType) {
            WidgetType.ARTICLE_LIST -> ArticleListWidget()
            WidgetType.HOURLY_TEMPERATURE_GRAPH -> HourlyTemperatureGraphWidget()
            WidgetType.CURRENT_WEATHER_INFORMATION -> CurrentWeatherInformationWidget()
        }
        widget.updateWidgetState(getApplication(), savedStateRoute.appWidgetId)
    }

    fun onEvent(event: PointEvent) {
        when (event) {
            is PointEvent.OnClickPoint -> {
                registerWidgetPoint(
                    municipalityId = event.item.municipalityId,
                    forecastPointType = event.item.type,
                )
            }
            is PointEvent.OnClickCurrentLocation -> {
                // Current location is not a list item, so it is registered without a listed point,
                // using the CURRENT_LOCATION type.
                registerWidgetPoint(
                    municipalityId = "",
                    forecastPointType = WidgetConfigModel.ForecastPointType.CURRENT_LOCATION,
                )
            }
        }
    }
}
