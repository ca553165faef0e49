/*
 * Lets the user tick cities of one prefecture to register or unregister them as forecast points.
 * On creation it loads the prefecture's city entries from the map assets into items. In parallel
 * it watches the repository so the check marks follow stored changes, and itemsByPref regroups
 * that same list by primary subdivision name. A click does one of three things: it deletes the
 * city's registered point, shows a limit dialog once the registration count reaches limitValue, or
 * stores a new entity at the next order number. Results reach the screen through state flows,
 * which the screen clears with the clear and reset methods; until fetchForecastPointLimit
 * succeeds, clicks are checked against the default limit.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.city

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.ForecastPointLimitType
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.usecase.UseCase2
import jwa.or.jp.valnoria.others.model.usecase.settings.point.DeleteRegisteredForecastPointUseCase
import jwa.or.jp.valnoria.others.model.usecase.settings.point.GetForecastPointLimitUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.util.UUID

class ForecastPointCitySelectionViewModel(
    app: Application,
    prefId: Int,
    prefName: String,
    private val getForecastPointLimitUseCase: GetForecastPointLimitUseCase,
    val repository: ForecastPointRepositoryV2,
    private val deleteRegisteredForecastPointUseCase: UseCase2<Pair<PointData, ForecastPointEntityV2?>, Unit> =
        DeleteRegisteredForecastPointUseCase(repository),
) : ScreenTrackingViewModel(
    app,
    ScreenViewEvents.FORECAST_POINT_CITY_SELECTION_SCREEN,
) {
    /**
     * Full city list for the prefecture; both loadAssets and the repository collector in init
     * write it.
     */
    private val items = MutableStateFlow(listOf<ItemViewData>())

    /**
     * The key is null for items without a primary subdivision; within each group, items keep their
     * order from the list.
     */
    val itemsByPref =
        items.map { list -> list.groupBy { item -> item.pointData.primarySubdivision?.name } }

    /**
     * Holds the last registered point until clearAddedPoint; because a StateFlow drops equal
     * values, registering an equal point again without clearing would not notify collectors.
     */
    private val addedPoint = MutableStateFlow<PointData?>(null)
    val addedPointFlow = addedPoint.asStateFlow()

    /**
     * Set after every delete attempt, including failed ones, and holds the removed entity until
     * clearDeletedPoint.
     */
    private val deletedPoint = MutableStateFlow<ForecastPointEntityV2?>(null)
    val deletedPointFlow = deletedPoint.asStateFlow()

    /**
     * Becomes true only when fetching the limit fails; clearLimitError resets it.
     */
    private val limitError = MutableStateFlow<Boolean>(false)
    val limitErrorFlow = limitError.asStateFlow()

    /**
     * NavigateBackEvent stays as the current value until emitReset, so a second back request only
     * notifies again after a reset.
     */
    private val screenEvent = MutableStateFlow<ScreenEvent>(ScreenEvent.ResetEvent)
    val screenEventFlow = screenEvent.asStateFlow()

    /**
     * Maximum number of registrations; it keeps the default value until fetchForecastPointLimit
     * succeeds.
     */
    private val limitValue = MutableStateFlow(ForecastPointLimitType.DEFAULT.value)
    val limitValueFlow = limitValue.asStateFlow()

    /**
     * Set by showLimitDialog and cleared by resetDialogs.
     */
    private val extensionDialog = MutableStateFlow(false)
    val extensionDialogFlow = extensionDialog.asStateFlow()

    private val defaultDialog = MutableStateFlow(false)
    val defaultDialogFlow = defaultDialog.asStateFlow()

    sealed class ScreenEvent {
        object ResetEvent : ScreenEvent()
        object NavigateBackEvent : ScreenEvent()
    }

    /**
     * The two coroutines run independently, so the repository may emit before or after the assets
     * finish loading.
     */
    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadAssets(prefId)
            }
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Each change to the stored points rebuilds the check marks for the list already
                // on screen; a list that loadAssets filled meanwhile is not overwritten.
                repository.dataListFlow.collect {
                    val oldList = items.value
                    items.compareAndSet(oldList, updateCheckIcon(oldList.map { it.pointData }))
                }
            }
        }
    }

    fun resetDialogs() {
        extensionDialog.tryEmit(false)
        defaultDialog.tryEmit(false)
    }

    fun clearDeletedPoint() {
        deletedPoint.tryEmit(null)
    }

    fun clearAddedPoint() {
        addedPoint.tryEmit(null)
    }

    fun clearLimitError() {
        limitError.value = false
    }

    private suspend fun loadAssets(prefId: Int) {
        // When the loader returns null, nothing is emitted and the list stays empty.
        MapAssetsManager.getInstance().loadMapPrefPointEntryAssetsData(prefId.toString())?.let {
            val data = mutableListOf<PointData>()
            it.forEach { item ->
                val pref = item.primarySubdivision
                item.innerCityDataList.forEach { city ->
                    val pointData = PointData.create(city, pref)
                    data.add(pointData)
                }
            }
            // アイコンの有無更新
            val newList = updateCheckIcon(data)
            items.tryEmit(newList)
        }
    }

    private suspend fun delete(data: Pair<PointData, ForecastPointEntityV2>) {
        // A failed delete is only logged; deletedPoint is still emitted below, so the screen
        // reacts either way.
        runCatching {
            deleteRegisteredForecastPointUseCase(data)
        }.onFailure { e ->
            Timber.e(e, "delete() ")
        }
        deletedPoint.tryEmit(data.second)
    }

    private suspend fun register(data: PointData) {
        // Places the new point after all stored ones: with a current maximum of 4 it gets order
        // number 5.
        val number = repository.getMaxOrderNumber() + 1
        val id = UUID.randomUUID().toString()
        val entity =
            ForecastPointEntityV2(
                id = id,
                forecastPointType = data.forecastPointType,
                areaID = data.areaId.toString(),
                prefectureID = data.prefId.toString(),
                municipalityID = data.jisCode.toString(),
                leisureFacilityID = null,
                forecastPointName = data.jisName,
                amedasID = data.amedasCode.toString(),
                amedasName = data.amedasName,
                orderNumber = number,
            )
        repository.add(entity)
        // Runs only after repository.add returns; if add throws, neither this emit nor the
        // analytics event happens.
        addedPoint.tryEmit(data)

        // Firebase Event
        val params =
            Bundle().apply {
                putString("pref", data.prefName)
                putString("city", data.jisName)
                // City registrations send empty leisure fields.
                putString("leisure_type", "")
                putString("leisure_name", "")
            }
        FirebaseManager.getInstance()
            .sendEvent(FirebaseEvents.ADD_POINT_COMPLETE, params)
    }

    private fun showLimitDialog() {
        // On this platform the extension dialog is shown whatever the stored limit type is.
        if (PlatformHolder.instance.isSugotoku()) {
            extensionDialog.tryEmit(true)
            return
        }

        // Maps the numeric limit back to its type; the when covers the two types this code
        // handles.
        val type = ForecastPointLimitType.fromValue(limitValue.value)
        when (type) {
            ForecastPointLimitType.EXTENSION -> extensionDialog.tryEmit(true)
            ForecastPointLimitType.DEFAULT -> defaultDialog.tryEmit(true)
        }
    }

    /**
     * Makes one repository lookup per item by jisCode; an item is checked when a registered point
     * is found for that municipality.
     */
    suspend fun updateCheckIcon(list: List<PointData>): List<ItemViewData> {
        if (list.isEmpty()) return emptyList()

        return list.map {
            val check = repository.findUserRegisteredPointInMunicipality(it.jisCode) != null
            if (check) {
                Timber.d("updateCheckIcon() " + it.jisName)
            }
            ItemViewData(pointData = it, isChecked = check)
        }
    }

    /**
     * Suspends until the use case finishes; on failure limitValue keeps its previous value and
     * only limitError is raised.
     */
    suspend fun fetchForecastPointLimit() {
        getForecastPointLimitUseCase.execute()
            .onSuccess { type ->
                Timber.d("fetchForecastPointLimit() value = ${type.value}")
                limitValue.value = type.value
            }
            .onFailure {
                Timber.e(it)
                limitError.value = true
            }
    }

    fun onItemClicked(viewData: ItemViewData) {
        // Firebase
        FirebaseManager.getInstance()
            .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_CITY_SELECT_CITY_CELL)
        viewModelScope.launch {
            val check =
                repository.findUserRegisteredPointInMunicipality(viewData.pointData.managedId)
            if (check != null) {
                delete(Pair(viewData.pointData, check))
                return@launch
            }
            // Counts all user registrations: with a limit of 5 and 5 stored points the dialog
            // opens, and with 4 the city is registered.
            val limit = repository.findUserRegistrationsPoint().size
            if (limit >= limitValue.value) {
                // 登録数の上限に達している場合は、ダイアログを表示する
                showLimitDialog()
                return@launch
            }
            register(viewData.pointData)
        }
    }

    /**
     * Emits the same event as onBackPressed.
     */
    fun emitNavigateBack() {
        screenEvent.tryEmit(ScreenEvent.NavigateBackEvent)
    }

    fun onBackPressed() {
        screenEvent.tryEmit(ScreenEvent.NavigateBackEvent)
    }

    fun emitReset() {
        screenEvent.tryEmit(ScreenEvent.ResetEvent)
    }

    /**
     * isChecked is mutable and title defaults to the city's jisName.
     */
    data class ItemViewData(
        val pointData: PointData,
        var isChecked: Boolean,
        val title: String = pointData.jisName,
    )

    /**
     * Ignores modelClass and always builds this view model with a new limit use case and a new
     * repository; the unchecked cast only holds when this class is the one requested.
     */
    class ViewModelFactory(private val prefId: Int, private val prefName: String, private val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ForecastPointCitySelectionViewModel(
                application,
                prefId,
                prefName,
                GetForecastPointLimitUseCase(),
                ForecastPointRepositoryV2(application),
            ) as T
    }
}
