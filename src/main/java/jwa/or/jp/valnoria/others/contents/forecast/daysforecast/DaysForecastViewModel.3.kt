package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.resources2.AuthStateHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import indexes.CommonIndexesMode
import javax.inject.Inject
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.sugotoku.usecase.SugotokuStateUseCase
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.AmedasLiveSummaryApiData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepository
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.InHouseAdsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.ContentModel
import timber.log.Timber
import viewdata.ContentViewData

@HiltViewModel
class DaysForecastViewModel @Inject constructor(
    private val authStateHolder: AuthStateHolder,
    application: Application,
    private val amedasLiveSummaryRepository: AmedasLiveSummaryRepository,
    private val savedStateHandle: SavedStateHandle,
    private val usefulInformationRepository: UsefulInformationRepository,
    private val daysReadingRepository: DaysReadingDataRepository,
    private val inHouseAdsDataRepository: InHouseAdsDataRepository,
    private val forecastGamKeyValueDataRepository: ForecastGamKeyValueDataRepository,
    private val sugotokuStateUseCase: SugotokuStateUseCase,
) : AndroidViewModel(application) {

    /**
     * A missing type falls back to CURRENT_LOCATION, so every branch that checks for the current
     * location also covers an absent extra.
     */
    private val forecastPointType: ForecastPointType =
        savedStateHandle.get<ForecastPointType>(DaysForecastActivity.KEY_FORECAST_TYPE) ?: ForecastPointType.CURRENT_LOCATION
    /**
     * This stays null when no point was passed. Point-based actions such as onClickAddIndexes then
     * stop early.
     */
    private val passedPointData: PointData? = savedStateHandle[DaysForecastActivity.KEY_POINT_DATA]
    private val setUpTabPosition: Int = savedStateHandle.get<Int>(DaysForecastActivity.KEY_DEFAULT_TAB) ?: 0

    // Text colors for weekdays, Saturdays and Sundays/holidays
    private val dayOfWeekColors = DayOfWeekColors()

    /**
     * The first emitted state already carries the saved tab, so the UI does not open on tab 0 and
     * then jump.
     */
    private val _state = MutableStateFlow(DaysForecastUiState(initTabPosition = setUpTabPosition))
    val state: StateFlow<DaysForecastUiState> = _state.asStateFlow()

    private val forecastStateFlow = MutableStateFlow(forecastPointType)
    val forecastState = forecastStateFlow.asStateFlow()

    private val _updateMessage = MutableStateFlow("")
    val updateMessage = _updateMessage.asStateFlow()

    private val _amedasLiveSummary = MutableStateFlow<AmedasLiveSummaryApiData?>(null)

    private val _daysReadingMap = MutableStateFlow<Map<ReadingArticleType, List<ReadingEntryDataV2>>>(emptyMap())
    val daysReadingMap = _daysReadingMap.asStateFlow()

    /**
     * Only the current location needs its JIS name stored before the fetch. The two launches run
     * independently, with no order between the point fetch and the related data.
     */
    private fun refresh(jisName: String) {
        if (forecastState.value == ForecastPointType.CURRENT_LOCATION) {
            updateCurrentLocationJisName(jisName)
        }
        viewModelScope.launch {
            fetchPointByJisName(jisName)
        }
        viewModelScope.launch {
            updateRelatedData()
        }
    }

    // Holidays always use the Sunday color
    private fun getDayOfWeekColor(dayOfWeek: String?, isHoliday: Boolean): Color {
        // A null or unrecognised day name gets the weekday color.
        val color = when (dayOfWeek) {
            "土" -> dayOfWeekColors.saturday
            "日" -> dayOfWeekColors.holiday
            else -> dayOfWeekColors.weekday
        }
        if (isHoliday) {
            return dayOfWeekColors.holiday
        }
        return color
    }

    // In common indexes mode the indexes shared by all points are used
    private suspend fun getRegisteredIndexesList(pointData: PointData): List<IndexesType>? {
        // Both the current location and common mode read the current-location list, so the point
        // id is ignored there.
        if (forecastPointType == ForecastPointType.CURRENT_LOCATION || CommonIndexesMode.isEnabled(getApplication<Application>())) {
            return usefulInformationRepository.find4CurrentLocation().map { entity ->
                IndexesType.fromName(entity.usefulInformationID)
            }
        }
        // A point without an id yields null, which differs from an empty list of registered
        // indexes.
        if (pointData.id == null) {
            return null
        }
        return usefulInformationRepository.find(pointData.id).map { entity ->
            IndexesType.fromName(entity.usefulInformationID)
        }
    }

    private fun getString(resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    private fun toContentViewData(content: ContentModel): ContentViewData {
        return ContentViewData(content.title, content.imageUrl, content.linkUrl, content.description)
    }

    private fun toggleLayoutExpanded() {
        // Only isExpanded flips. The other layout fields are copied as they are.
        val layoutState = _state.value.layoutState.copy(isExpanded = !_state.value.layoutState.isExpanded)
        _state.value = _state.value.copy(layoutState = layoutState)
    }

    private suspend fun updateAmedasLiveSummaryData(pointData: PointData) {
        val amedasPointData = AmedasPointData(pointData.prefId, pointData.prefName, pointData.amedasCode, pointData.amedasName)
        // On failure the error is only logged, and the previous summary stays in place.
        runCatching {
            amedasLiveSummaryRepository.getAmedasLiveSummaryData(amedasPointData)
        }.onSuccess { amedasLiveSummary ->
            _amedasLiveSummary.emit(amedasLiveSummary)
        }.onFailure { e ->
            Timber.e(e, "updateAmedasLiveSummaryData() ")
        }
    }

    private suspend fun updateDaysReadingData(pointData: PointData) {
        runCatching {
            daysReadingRepository.getDaysReadingData(pointData)
        }.onSuccess { daysReadingData ->
            val readingMap = daysReadingData.entryDataList.groupBy { it.articleType }
            _daysReadingMap.tryEmit(readingMap)
            Timber.d("updateDaysReadingData ${pointData.jisName} DaysReadingデータを更新しました")
        }.onFailure {
            Timber.e("updateDaysReadingData ${pointData.jisName} DaysReadingデータを取得できませんでした")
        }
    }

    private fun onClickAddIndexes() {
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_INDEXES_ADD_BUTTON)
        // The analytics event is sent even when no point was passed.
        val pointData = passedPointData ?: return
        val isCommonMode = CommonIndexesMode.isEnabled(getApplication<Application>())
        sendEvent(
            ForecastEvent.OpenIndexesAddition(
                isCommonMode,
                pointData.managedId,
                pointData.id,
                if (!isCommonMode) {
                    if (forecastPointType == ForecastPointType.CURRENT_LOCATION) "現在地" else pointData.jisName
                } else {
                    null
                },
                forecastPointType,
            )
        )
    }

    private fun updateForecastViewData(model: PointWeatherForecastPackageModel) {
        Timber.d("updateForecastViewData() ${passedPointData?.jisName} のForecastデータを更新")
        updateTodayAndTomorrow(model.todayAndTomorrow)
        // If no point was passed, the template prints "null" as the name.
        val message = "更新 : ${passedPointData?.jisName} timestamp:${model.createdAt}"
        // Because updateMessage is a StateFlow, an identical message does not notify collectors
        // again.
        _updateMessage.tryEmit(message)
    }

}
