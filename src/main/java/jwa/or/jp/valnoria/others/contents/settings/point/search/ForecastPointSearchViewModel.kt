/*
 * Backs a screen for searching forecast points and toggling whether each one is registered. The
 * full point list is loaded once at construction with a timeout. It is merged with the
 * repository's live list of registered points to flag checked items, then filtered by the current
 * query and grouped by facility kind for display. Tapping an item goes through
 * deleteOrRegisterForecastPoint, which deletes an existing registration or adds a new one. Adding
 * is allowed only while the registered count is below limitType, which fetchForecastPointLimit
 * must load beforehand; otherwise the initial DEFAULT value applies. Results, errors and dialog
 * requests are exposed as StateFlows, and the UI clears them through the matching clear, hide and
 * reset methods.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.FacilityType
import jwa.or.jp.valnoria.others.model.data.ForecastPointLimitType
import jwa.or.jp.valnoria.others.model.data.ForecastPointSearchData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.repository.data.ForecastPointSearchDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ForecastPointSearchDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.usecase.settings.point.DeleteRegisteredForecastPointUseCase
import jwa.or.jp.valnoria.others.model.usecase.settings.point.GetForecastPointLimitUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.util.UUID

class ForecastPointSearchViewModel(
    app: Application,
    private val getForecastPointLimitUseCase: GetForecastPointLimitUseCase,
    private val forecastPointRepository: ForecastPointRepositoryV2,
    private val searchDataRepository: ForecastPointSearchDataRepository
) : ScreenTrackingViewModel(app, ScreenViewEvents.FORECAST_POINT_SEARCH_SCREEN) {

    /**
     * Built from the same repository instance as registration, so deletes and adds act on the same
     * stored list.
     */
    private val deleteForecastPointUseCase =
        DeleteRegisteredForecastPointUseCase(forecastPointRepository)

    /**
     * One-shot requests to the UI, held in a StateFlow. Because a StateFlow drops a value equal to
     * the current one, resetUiEvent must put Nothing back before the same event can be delivered
     * again.
     */
    sealed class ViewEvent {
        // 何もしない
        data object Nothing : ViewEvent()

        data object OpenForecastScreen : ViewEvent()
        data object LoadingSnackbar : ViewEvent()
    }

    private val mutableUiEvent: MutableStateFlow<ViewEvent> = MutableStateFlow(ViewEvent.Nothing)
    val uiEvent = mutableUiEvent.asStateFlow()

    // 市区町村・施設データの検索結果
    private val mutableSearchResults = MutableStateFlow<List<ForecastPointSearchData>>(emptyList())

    private val mutableQuery = MutableStateFlow("")
    val query = mutableQuery.asStateFlow()

    // 地点データの取得エラー
    private val mutableFetchError = MutableStateFlow(false)
    val fetchError = mutableFetchError.asStateFlow()

    // 選択した地点
    private val mutableSelectedPoint = MutableStateFlow<ForecastPointSearchData?>(null)
    val selectedPoint = mutableSelectedPoint.asStateFlow()

    // 削除された地点
    private val mutableDeletedPoint = MutableStateFlow<ForecastPointSearchData?>(null)
    val deletedPoint = mutableDeletedPoint.asStateFlow()

    fun clearSelectedPoint() {
        mutableDeletedPoint.value = null
    }

    fun clearFetchError() {
        mutableFetchError.value = false
    }

    fun hideLimitDialogs() {
        mutableShowExtensionDialog.tryEmit(false)
        mutableShowDefaultDialog.tryEmit(false)
    }

    fun clearSelectedPointState() {
        mutableSelectedPoint.value = null
    }


    /**
     * One row of the result list. The title joins prefecture and name, for example "prefName /
     * name". The icon falls back to the city icon when facilityType is null or non; otherwise it
     * uses that facility's own icon.
     */
    data class ItemViewData(
        val forecastPointSearchData: ForecastPointSearchData,
        val title: String = "${forecastPointSearchData.prefName} / ${forecastPointSearchData.name}",
        /** 登録済みの場合はチェックを表示する */
        val isChecked: Boolean,
        val iconRes: Int = if (
            forecastPointSearchData.facilityType == FacilityType.non || forecastPointSearchData.facilityType == null
        ) {
            AppResources.DrawableIds.cityIcon
        } else {
            forecastPointSearchData.facilityType!!.facilityIconRes
        }
    )

    // 検索結果に登録済みかを表すフラグを合成する。
    private val searchItems = combine(
        mutableSearchResults, createSearchItemsFlow()
    ) { searchResults, registeredPoints ->
        val registeredManagedIdList = registeredPoints.map {
            (it.leisureFacilityID ?: it.municipalityID)
        }

        // Keyed by the managed ID code (jisCode for a city), so duplicate search entries collapse to one item, the last one
        // winning. Registered IDs are strings, so the code is compared via toString().
        searchResults.associate { data ->
            data.getManagedIdCode() to ItemViewData(
                forecastPointSearchData = data,
                isChecked = registeredManagedIdList.contains(data.getManagedIdCode().toString())
            )
        }.values.toList()
    }

    // クエリでフィルタリングしたデータ。施設種別毎に分けてグルーピングされている。
    private val filteredItems = combine(searchItems, mutableQuery) { items, queryText ->
        val lowerQuery = queryText.lowercase()
        // Only the query is lowercased and compared with the lowercased name; yomi is compared as
        // stored. An empty query keeps every item.
        val filtered = if (lowerQuery.isNotEmpty()) {
            items.filter {
                it.forecastPointSearchData.name.lowercase().contains(lowerQuery) || it.forecastPointSearchData.yomi?.contains(
                    lowerQuery
                ) ?: false
            }
        } else {
            items
        }

        // Items with no facility kind, or with non, go under the city label; every other item is
        // grouped under its kind's facilityName.
        filtered.groupBy { item ->
            val kind = item.forecastPointSearchData.facilityType
            val tag = if (kind == null || kind == FacilityType.non) {
                "市区町村"
            } else {
                kind.facilityName
            }
            tag
        }
    }

    fun getFilteredItems(): Flow<Map<String, List<ItemViewData>>> {
        return filteredItems
    }

    /**
     * Counts items across all groups after filtering, for example groups of 2 and 3 give 5.
     */
    val resultCount = filteredItems.map { groups ->
        groups.values.sumOf { it.size }
    }

    /**
     * (concrete class) ViewModelFactory
     */
    class ViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ForecastPointSearchViewModel(
                application,
                GetForecastPointLimitUseCase(),
                ForecastPointRepositoryV2(application),
                ForecastPointSearchDataRepositoryImpl(application)
            ) as T
        }
    }

    /**
     * 地点の登録上限数を意味する
     * @see ForecastPointLimitType
     */
    private val mutableLimitType = MutableStateFlow(ForecastPointLimitType.DEFAULT.value)
    val limitType = mutableLimitType.asStateFlow()

    private val mutableShowExtensionDialog = MutableStateFlow(false)
    val showExtensionDialog = mutableShowExtensionDialog.asStateFlow()

    private val mutableShowDefaultDialog = MutableStateFlow(false)
    val showDefaultDialog = mutableShowDefaultDialog.asStateFlow()

    // 地点の登録上限の取得エラーが発生した場合に通知するFlow
    private val mutableLimitError = MutableStateFlow(false)
    val limitError = mutableLimitError.asStateFlow()

    init {
        fetchCityAndFacility()
    }

    /**
     * 地点の登録上限に応じたダイアログを表示する。
     */
    private fun checkLimit() {
        // On this platform the extension dialog is shown whatever the stored limit is.
        val platform = PlatformHolder.instance

        if (platform.isSugotoku()) {
            mutableShowExtensionDialog.tryEmit(true)
            return
        }

        // The dialog follows the limit type that fetchForecastPointLimit last stored, or DEFAULT
        // if it never succeeded.
        when (ForecastPointLimitType.fromValue(mutableLimitType.value)) {
            ForecastPointLimitType.EXTENSION -> {
                mutableShowExtensionDialog.tryEmit(true)
            }

            ForecastPointLimitType.DEFAULT -> {
                mutableShowDefaultDialog.tryEmit(true)
            }
        }
    }

    fun clearLimitError() {
        mutableLimitError.value = false
    }

    fun openForecastScreen() {
        mutableUiEvent.tryEmit(ViewEvent.OpenForecastScreen)
    }

    fun openSearchScreen() {
        trackScreen()
        FirebaseManager.instance.sendEvent(FirebaseEvents.OPEN_SEARCH)
    }

    fun resetUiEvent() {
        mutableUiEvent.tryEmit(ViewEvent.Nothing)
    }

    fun updateQuery(query: String) {
        mutableQuery.value = query
    }

    /**
     * Must be called by the UI before registrations are attempted. On failure the previous limit
     * is kept and limitError is raised, so the UI can report it and then call clearLimitError.
     */
    suspend fun fetchForecastPointLimit() {
        val resultValue = getForecastPointLimitUseCase.execute()

        resultValue.onSuccess {
            Timber.d("fetchForecastPointLimit() value = ${it.value}")
            mutableLimitType.value = it.value
        }

        resultValue.exceptionOrNull()?.let { t ->
            Timber.e(t)
            mutableLimitError.value = true
        }
    }

    /**
     * Creates and stores a new entity, reports the registration to analytics, then publishes the
     * point through selectedPoint.
     */
    private suspend fun register(viewData: ItemViewData) {
        val data = viewData.forecastPointSearchData
        val pointType = data.getPointType()

        // The new point is placed after all existing ones; for example, a maximum order of 4 gives
        // the new entity order 5.
        val maxOrderNum = forecastPointRepository.getMaxOrderNumber()

        val entity = ForecastPointEntityV2(
            UUID.randomUUID().toString(),
            pointType.value.toString(),
            data.areaId.toString(),
            data.prefId.toString(),
            data.jisCode.toString(),
            if (pointType == ForecastPointType.REGISTERED_FACILITY) data.managedId.toString() else null,
            data.name,
            data.amedasCode.toString(),
            data.amedasName ?: "",
            maxOrderNum + 1
        )

        forecastPointRepository.add(entity)

        // 地点登録報告
        val eventData = Bundle().apply {
            putString("pref", data.prefName)
        }

        Timber.d("register() pointType = ${data.getPointType()}")
        // City registrations send the city name and blank leisure fields. Facility registrations
        // look up the city name by jisCode in the map assets and send an empty string when no
        // entry is found.
        if (data.getPointType() == ForecastPointType.REGISTERED_CITY) {
            eventData.putString("city", data.name)
            eventData.putString("leisure_type", "")
            eventData.putString("leisure_name", "")
        } else {
            val jc = data.jisCode
            val point = MapAssetsManager.getInstance().jisCodePointDataMap[jc]
            eventData.putString("city", point?.jisName ?: "")
            eventData.putString("leisure_type", data.facilityType?.facilityName ?: "")
            eventData.putString("leisure_name", data.name)
        }

        FirebaseManager.instance.sendEvent(FirebaseEvents.ADD_POINT_COMPLETE, eventData)

        mutableSelectedPoint.value = data
    }

    /**
     * If no registration matches the managed ID, the method returns without setting deletedPoint.
     * If the use case throws, the exception is caught and deletedPoint is still set.
     */
    private suspend fun delete(data: ForecastPointSearchData) {
        val classIFormat = forecastPointRepository.findUserRegistrationsPointByManagedId(data.getManagedIdCode())
            ?: return

        runCatching {
            deleteForecastPointUseCase(PointData.create(data) to classIFormat)
        }

        mutableDeletedPoint.value = data
    }

    /**
     * The registration lookup and the count run on the IO dispatcher; delete and register then
     * continue in viewModelScope.
     */
    fun deleteOrRegisterForecastPoint(viewData: ItemViewData) {
        viewModelScope.launch {
            val point = withContext(Dispatchers.IO) {
                forecastPointRepository.findUserRegistrationsPointByManagedId(viewData.forecastPointSearchData.getManagedIdCode())
            }

            if (point != null) {
                delete(viewData.forecastPointSearchData)
            } else {
                val count = withContext(Dispatchers.IO) {
                    forecastPointRepository.findUserRegistrationsPoint().size
                }

                // For example, with a limit value of 5 and 5 points already registered, the limit
                // dialog is shown instead of adding a sixth.
                if (count >= limitType.value) {
                    // 登録上限に達している場合、ダイアログを表示
                    checkLimit()
                } else {
                    // 自由登録地点に空きがあるため、登録する

                    register(viewData)
                }
            }
        }
    }

    // 地点データを非同期で取得する
    private fun fetchCityAndFacility() {
        // Runs once from init. The loading event is emitted before the request; a timeout after
        // 3000 ms is caught by runCatching like any other failure and raises fetchError, leaving
        // the results empty.
        viewModelScope.launch {
            mutableUiEvent.tryEmit(ViewEvent.LoadingSnackbar)
            val result = runCatching {
                withTimeout(3000L) {
                    searchDataRepository.getData()
                }
            }

            result.onSuccess {
                mutableSearchResults.emit(it.forecastPointSearchDataList)
            }

            result.exceptionOrNull()?.let {
                mutableFetchError.value = true
            }
        }
    }

    /**
     * Leaves out current-location and home entries so they never mark a search result as
     * registered. The types are compared as strings because the entity stores its type that way.
     */
    private fun createSearchItemsFlow(): Flow<List<ForecastPointEntityV2>> {
        return forecastPointRepository.dataListFlow.map { v ->
            v.filter {
                it.forecastPointType != ForecastPointType.CURRENT_LOCATION.value.toString() &&
                        it.forecastPointType != ForecastPointType.HOME.value.toString()
            }
        }
    }
}
