/*
 * Backs the screen where users register and reorder forecast points: it mirrors the stored point
 * list into view data, tracks the registration count against a limit, and drives the
 * current-location switch, permission checks and snackbar events. A collector started with the
 * repository keeps the raw entities, the view rows and the count text in step with every stored
 * change. Syncing with the member account takes two steps: getAccessToken publishes a token and a
 * target, and the collector in init then downloads points into the app or uploads the app's
 * points. Results come back as flags and events that the screen is expected to observe and reset.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.resources2.AuthState
import app.resources2.AuthStateHolder
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.id.usecase.GetAccessTokenUseCaseImpl
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.ForecastPointLimitType
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointApiData
import jwa.or.jp.valnoria.others.model.data.viewdata.ListItemSortableForecastPointViewData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.ForecastPointDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ForecastPointDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.flag.ShowCurrentLocationTabFlagRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import jwa.or.jp.valnoria.others.model.usecase.settings.point.DeleteRegisteredForecastPointUseCase
import jwa.or.jp.valnoria.others.model.usecase.settings.point.GetForecastPointLimitUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

/**
 * Takes the limit use case as a parameter, while its other collaborators are built from the
 * Application inside the class.
 */
class ForecastPointRegistrationViewModel(
    private val app: Application,
    private val getForecastPointLimitUseCase: GetForecastPointLimitUseCase,
) : ScreenTrackingViewModel(
    app,
    ScreenViewEvents.FORECAST_POINT_REGISTRATION_SCREEN
) {
    private val deleteRegisteredForecastPointUseCase =
        DeleteRegisteredForecastPointUseCase(ForecastPointRepositoryV2(app))

    private val _progressFlag = MutableStateFlow(false)
    val progressFlag = _progressFlag.asStateFlow()

    private val _fetchFlag = MutableStateFlow(false)
    val fetchFlag = _fetchFlag.asStateFlow()

    private val _locationPermissionFlag = MutableStateFlow(false)
    val locationPermissionFlag = _locationPermissionFlag.asStateFlow()

    private val _permissionDialogFlag = MutableStateFlow(false)
    val permissionDialogFlag = _permissionDialogFlag.asStateFlow()

    private val _failure = MutableStateFlow(false)
    val failure = _failure.asStateFlow()

    private val _event = MutableStateFlow<UiEvent>(UiEvent.Nothing)
    val event = _event.asStateFlow()

    private val flagRepository: ShowCurrentLocationTabFlagRepository = ShowCurrentLocationTabFlagRepository

    /**
     * Holds the registration limit. It starts at the default and changes only when
     * fetchForecastPointLimit succeeds.
     */
    private val _limitFlag = MutableStateFlow(ForecastPointLimitType.DEFAULT.value)

    /**
     * Built once from the default limit, so the text reads "(0/<default>)" until the first list
     * emission replaces it.
     */
    private val initialItemsCountText = "(0/${_limitFlag.value})"
    private val _itemsCountText = MutableStateFlow(initialItemsCountText)
    val itemsCountText = _itemsCountText.asStateFlow()

    private val _enableCurrentLocationTab = MutableStateFlow(false)
    val enableCurrentLocationTab = _enableCurrentLocationTab.asStateFlow()

    /**
     * The raw entities from the last emission. postForecastPoints uploads from here, not from the
     * possibly reordered view rows.
     */
    private val _items = MutableStateFlow(emptyList<ForecastPointEntityV2>())
    private val items = _items.asStateFlow()

    private val _itemsViewData = MutableStateFlow(emptyList<ForecastPointViewData>())
    val itemsViewData = _itemsViewData.asStateFlow()

    private val _selectedItem = MutableStateFlow<ForecastPointViewData?>(null)
    val selectedItem: StateFlow<ForecastPointViewData?> = _selectedItem.asStateFlow()

    private val _limitDialogFlag = MutableStateFlow(false)
    val limitDialogFlag = _limitDialogFlag.asStateFlow()

    /**
     * The collector is launched while the object is still being built. The flows it writes are
     * declared above this point, so they already exist if the coroutine starts before construction
     * finishes.
     */
    private val forecastPointRepository: ForecastPointRepositoryV2 =
        ForecastPointRepositoryV2(app).also { repository ->
            viewModelScope.launch {
                // Each emission replaces the entities and view rows and recounts the user's
                // registrations. With 3 registrations and a limit of 10, the text becomes "(3/10)"
                // and the flag stays false. A later change to the limit appears only after the
                // next emission.
                repository.dataListFlow.collect { list ->
                    val sizeOfCurrentLocationPointRegisteredPoint = repository.findUserRegistrationsPoint().size

                    _items.emit(list)

                    _itemsViewData.emit(
                        value = list.map { ForecastPointViewData(it) }
                    )
                    // 登録数が上限に達しているか
                    _enableCurrentLocationTab.emit(sizeOfCurrentLocationPointRegisteredPoint == _limitFlag.value)
                    _itemsCountText.emit("($sizeOfCurrentLocationPointRegisteredPoint/${_limitFlag.value})")
                }
            }
        }

    private val _accessToken = MutableStateFlow<String?>(null)
    val accessToken = _accessToken.asStateFlow()

    private val _updateTarget = MutableStateFlow(UpdateTarget.None)
    val updateTarget = _updateTarget.asStateFlow()

    private val _updatingFlag = MutableStateFlow(false)
    val updatingFlag = _updatingFlag.asStateFlow()

    private val _saveDialogFlag = MutableStateFlow(false)
    val saveDialogFlag = _saveDialogFlag.asStateFlow()

    private val _errorDialogFlag = MutableStateFlow(false)
    val errorDialogFlag = _errorDialogFlag.asStateFlow()

    private val authStateHolder = AuthStateHolder()
    private val forecastPointDataRepository: ForecastPointDataRepository = ForecastPointDataRepositoryImpl(app)
    private val tenkijpIdRepository: TenkijpIdRepository = TenkijpIdRepositoryImpl(app)
    private val getForecastPointsUseCase: ForecastPointSearchUseCase =
        GetForecastPointDataUseCaseImpl(forecastPointDataRepository)
    private val getAccessTokenUseCase: ApplicationContextUseCase = GetAccessTokenUseCaseImpl(authStateHolder)
    private val getTenkijpIdMeUseCase: GetTenkijpIdMeUseCase = GetTenkijpIdMeUseCaseImpl(tenkijpIdRepository)
    private val postForecastPointsUseCase: ForecastPointApiUseCase =
        PostForecastPointDataUseCaseImpl(forecastPointDataRepository)

    /**
     * Whether the current-location tab is on, read straight from the flag repository.
     */
    val isCurrentLocationEnabled: Flow<Boolean> = flagRepository.getFlagAsFlow()

    init {
        // collectLatest cancels the previous block when a new pair arrives. Because StateFlow
        // skips equal values, emitting the same token and target again does not start another
        // sync.
        viewModelScope.launch {
            // Nothing runs until a token exists. After that, the target decides: the app's points
            // are overwritten with the member's, or the member's with the app's.
            combine(updateTarget, accessToken) { target, accessToken ->
                target to accessToken
            }.collectLatest { (target, accessToken) ->
                if (accessToken != null) {
                    // Both helpers launch their own coroutine and return at once. hideProgress
                    // therefore runs before the network work ends, and the outcome arrives later
                    // through the save or error dialog flags.
                    when (target) {
                        UpdateTarget.UpdateAppSettings -> {
                            getForecastPoints(accessToken)
                            hideProgress()
                        }
                        UpdateTarget.UpdateMemberSettings -> {
                            postForecastPoints(accessToken)
                            hideProgress()
                        }
                        UpdateTarget.None -> Unit
                    }
                }
            }
        }
    }

    /**
     * Positions outside the list return false, as do home and current-location rows, so those rows
     * are never treated as draggable.
     */
    fun isMovable(position: Int): Boolean {
        val item = _itemsViewData.value.getOrNull(position)
        return item != null && !item.isLocked
    }

    fun onCurrentLocationSwitchOff() {
        viewModelScope.launch {
            runCatching {
                flagRepository.save(false)
            }.onFailure {
                Timber.e(it, "エラー: ")
            }
        }
    }

    /**
     * The limit dialog flag is raised before the switch is saved. Only the failure is logged; the
     * dialog stays requested.
     */
    fun onCurrentLocationSwitchOn() {
        viewModelScope.launch {
            runCatching {
                _limitDialogFlag.emit(true)
                flagRepository.save(true)
            }.onFailure {
                Timber.e(it, "エラー: ")
            }
        }
    }

    /**
     * Clears the selection before posting the snackbar. Because _event is a StateFlow, deleting a
     * second point with the same name shows nothing unless resetEvent ran in between, since the
     * two events are equal.
     */
    fun onDeleteRegisteredForecastPoint(item: ForecastPointViewData) {
        viewModelScope.launch {
            deleteRegisteredForecastPointUseCase.invoke(Pair(PointData.create(item.data), item.data))
            clearSnackbar()
            _event.tryEmit(UiEvent.Snackbar("${item.data.forecastPointName}を削除しました"))
        }
    }

    fun clearSnackbar() {
        _selectedItem.tryEmit(null)
    }

    fun hideErrorDialog() {
        _errorDialogFlag.tryEmit(false)
    }

    fun hideProgress() {
        _updatingFlag.tryEmit(false)
    }

    fun hideAlert() {
        _saveDialogFlag.tryEmit(false)
    }

    fun onLocationPermissionSwitch() {
        viewModelScope.launch {
            // Reads the switch state once, and that value decides both the analytics label and the
            // branch taken.
            val enabled = isCurrentLocationEnabled.first()
            FirebaseManager.instance.sendSelectContentsEvent(
                SelectContentParams.MENU_SETTING_POINT_CURRENT_TAB_SWITCH, Bundle().apply {
                    putString(
                        SelectContentParams.MENU_SETTING_POINT_CURRENT_TAB_SWITCH.param2Key,
                        if (enabled) {
                            "true -> false"
                        } else {
                            "false -> true"
                        }
                    )
                }
            )
            if (enabled) {
                // 無効化
                onCurrentLocationSwitchOff()
            } else {
                // A caller tag passed to the location manager, built from the class name plus a
                // fixed suffix.
                val viewModelName =
                    ForecastPointRegistrationViewModel::class.java.simpleName + "#setupLocationPermissionSwitch"
                // A null result means the location setting could not be read. That case turns the
                // switch off rather than leaving it on without a known permission state.
                val isEnabledLocation = MyLocationManager.isEnableLocation(app, viewModelName)
                if (isEnabledLocation != null) {
                    // This branch does not save the switch as on. It only reports the location
                    // state for the screen to act on.
                    _event.tryEmit(UiEvent.EnableLocation(isEnabledLocation))
                } else {
                    _event.tryEmit(UiEvent.Snackbar("位置情報権限設定の取得に失敗しました."))
                    onCurrentLocationSwitchOff()
                }
            }
        }
    }

    fun onRequestLocationPermission() {
        viewModelScope.launch {
            // Waits 50 ms before asking the screen to reload.
            delay(50)
            _event.emit(UiEvent.Reload)
        }
    }

    fun openPointList() {
        trackScreen()
        FirebaseManager.instance.sendEvent(FirebaseEvents.OPEN_POINT_LIST)
    }

    fun selectItem(item: ForecastPointViewData) {
        _selectedItem.tryEmit(item)
    }

    fun setProgress(value: Boolean) {
        _progressFlag.value = value
    }

    fun setPermissionDialog(value: Boolean) {
        _permissionDialogFlag.value = value
    }

    fun setLocationEnabled(value: Boolean) {
        _locationPermissionFlag.value = value
    }

    fun setErrorState(value: Boolean) {
        _failure.value = value
    }

    fun showSaveError() {
        _errorDialogFlag.tryEmit(true)
    }

    fun showProgress() {
        _updatingFlag.tryEmit(true)
    }

    fun showSaveSuccess() {
        _saveDialogFlag.tryEmit(true)
    }

    fun setFetchingState(value: Boolean) {
        _fetchFlag.value = value
    }

    /**
     * Uploads every stored point except order numbers 0 and 1, which getForecastPoints reserves
     * for current location and home. Only HTTP 200 counts as success; any other code, 201
     * included, shows the error dialog.
     */
    fun postForecastPoints(
        accessToken: String
    ) {
        viewModelScope.launch {
            val data = _items.value.toMutableList().apply {
                removeAll { it.orderNumber == 0 || it.orderNumber == 1 }
            }
            val result = postForecastPointsUseCase.execute(
                accessToken,
                ForecastPointApiData(data)
            )
            if (result.code == 200) {
                showSaveSuccess()
            } else {
                showSaveError()
            }
        }
    }

    /**
     * Persists the rows in their current on-screen order, so a drag done through moveItem is kept
     * only after this call. An empty list is never written.
     */
    fun saveSortOrder() {
        viewModelScope.launch {
            val list = _itemsViewData.value.map { it.data }
            if (list.isNotEmpty()) {
                forecastPointRepository.save(list)
            }
        }
    }

    /**
     * Moves a row by removing it and inserting it again. For [A,B,C,D], moving 1 to 3 removes B to
     * give [A,C,D], then inserts it at 3 to give [A,C,D,B]. Only an empty list is guarded; an
     * index out of range throws, and locked rows are not checked here.
     */
    fun moveItem(from: Int, to: Int) {
        val view = _itemsViewData.value
        if (view.isNotEmpty()) {
            val list = view.toMutableList()
            list.add(to, list.removeAt(from))
            _itemsViewData.tryEmit(list)
        }
    }

    fun resetEvent() {
        _event.tryEmit(UiEvent.Nothing)
    }

    fun clearLimitState() {
        _limitDialogFlag.tryEmit(false)
    }

    /**
     * On success, only the stored limit changes, not the count text. On failure, the error is
     * logged and the failure flag is raised, which the screen has to clear through setErrorState.
     */
    suspend fun fetchForecastPointLimit() {
        val limitResult = getForecastPointLimitUseCase.execute()
        if (limitResult.isSuccess) {
            val type = limitResult.getOrThrow()
            Timber.d("fetchForecastPointLimit() value = ${type.value}")
            _limitFlag.value = type.value
        }
        if (limitResult.isFailure) {
            limitResult.exceptionOrNull()?.let { Timber.e(it) }
            setErrorState(true)
        }
    }

    /**
     * Starts the token request and then suspends while collecting the auth state. On each
     * silent-auth success it emits the token first and then the target, so the combine in init can
     * briefly pair the new token with the previous target.
     */
    suspend fun getAccessToken(
        activity: Activity,
        target: UpdateTarget
    ) {
        getAccessTokenUseCase.execute(activity)
        authStateHolder.state.collect { state ->
            if (state is AuthState.SilentAuthenticationSuccessful) {
                _accessToken.emit(state.accessToken)
                _updateTarget.emit(target)
            }
        }
    }

    /**
     * Replaces the app's user registrations with the member's points. The fetch runs outside
     * runCatching, so only failures during the delete and the adds reach the error dialog. When
     * one of those steps fails, the points deleted or added before it stay as they are.
     */
    fun getForecastPoints(accessToken: String) {
        viewModelScope.launch {
            val result = getForecastPointsUseCase.execute(accessToken)
            runCatching {
                forecastPointRepository.deleteUserRegistrationsPoint()
                // Each point gets a fresh UUID. Names come from the map asset keyed by the integer
                // municipality ID, and a missing asset leaves both names empty. The first fetched
                // point gets order 2, the second 3, and so on.
                result.forEachIndexed { index, forecastPointEntity ->
                    val mapAsset =
                        MapAssetsManager.getInstance().jisCodePointDataMap[forecastPointEntity.municipalityID.toInt()]

                    val uuid = UUID.randomUUID().toString()
                    val forecastPointType = forecastPointEntity.forecastPointType
                    forecastPointRepository.add(
                        ForecastPointEntityV2(
                            uuid,
                            forecastPointType,
                            forecastPointEntity.areaID,
                            forecastPointEntity.prefectureID,
                            forecastPointEntity.municipalityID,
                            if (forecastPointType == ForecastPointType.REGISTERED_FACILITY.value.toString()) {
                                forecastPointEntity.leisureFacilityID
                            } else {
                                null
                            },
                            mapAsset?.jisName ?: "",
                            forecastPointEntity.amedasID,
                            mapAsset?.amedasName ?: "",
                            index + 2, // 現在値とホームを0と1にする
                        )
                    )
                }

                showSaveSuccess()
            }.onFailure {
                showSaveError()
            }
        }
    }

    /**
     * Chooses the direction of a sync. UpdateMemberSettings uploads the app's points,
     * UpdateAppSettings overwrites the app's points with the member's, and None does nothing.
     */
    enum class UpdateTarget {
        UpdateMemberSettings,
        UpdateAppSettings,
        None,
    }

    /**
     * One-shot signals sent through a StateFlow. The screen should call resetEvent after handling
     * one, so that an equal event later counts as new.
     */
    sealed class UiEvent {
        data class EnableLocation(
            val isEnableLocation: Boolean
        ) : UiEvent()

        /**
         * The resting value between events.
         */
        object Nothing : UiEvent()

        object Reload : UiEvent()

        data class Snackbar(val message: String) : UiEvent()
    }

    /**
     * Returns this view model whatever class is requested, so it fits only where this type is the
     * one asked for.
     */
    class ViewModelFactory(
        private val application: Application
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ForecastPointRegistrationViewModel(
                application,
                GetForecastPointLimitUseCase()
            ) as T
        }
    }

    /**
     * Wraps one stored point as a list row. Equality and hash use only data, because pointType is
     * declared in the body.
     */
    data class ForecastPointViewData(
        val data: ForecastPointEntityV2,
    ) : ListItemSortableForecastPointViewData {
        override fun getTitleText(): String = data.forecastPointName
        /**
         * Worked out once per row. The stored type string must parse as an Int, or building the
         * row throws.
         */
        private val pointType: ForecastPointType? = ForecastPointType.fromValue(data.forecastPointType.toInt())
        override fun getForecastPointType(): ForecastPointType? = pointType
        /**
         * Home and current-location rows are locked. isMovable uses this to keep them in place.
         */
        override fun isLocked(): Boolean =
            pointType == ForecastPointType.HOME
                    || pointType == ForecastPointType.CURRENT_LOCATION
    }
}
