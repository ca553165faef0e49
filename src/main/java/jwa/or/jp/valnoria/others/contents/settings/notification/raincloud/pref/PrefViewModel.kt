/*
 * Drives a screen that lists location entries grouped by area and turns the user's taps and
 * permission results into UI state and pending events. The entry list is loaded from map assets
 * with the current location put first, then regrouped into area items whenever it changes. A
 * subscription check sets a flag that shows or hides a promotion shade. Taps, permission checks
 * and dialog buttons append events to a pending list that the screen consumes and removes with
 * postUiEvent. Taps on the shade are logged and then sent as a one-shot signal.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.pref

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.settings.events.PrefEvent
import app.settings.events.PrefScreenUiState
import app.util.LaunchAndPermissions
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.assets.map.MapPrefEntryAssetsData
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureState
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepositoryImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class PrefViewModel(
    app: Application,
    private val subscriptionOnlyFeatureRepository: SubscriptionOnlyFeatureRepository,
) : ScreenTrackingViewModel(app, ScreenViewEvents.NOTIFICATION_RAIN_CLOUD_PREF_SCREEN) {
    /**
     * True only when the repository reports the feature as AVAILABLE; starts false, so the shade
     * is visible until a fetch succeeds.
     */
    private val isSwitchOn = MutableStateFlow(false)

    /**
     * Callbacks are wired here once, so later updates copy the state and must keep them. The
     * shade's starting visibility matches the init collector's result for the initial false flag.
     */
    private val mutableUiState = MutableStateFlow(
        PrefScreenUiState(
            onPrefSelected = ::onPrefSelected,
            neverAskAgainDialogUiState = PrefScreenUiState.NeverAskAgainDialogUiState(
                onPositiveClick = {
                    addUiEvent(PrefEvent.OnPrefApplied.INSTANCE)
                    setAppealVisible(false)
                },
                onNegativeClick = { setAppealVisible(false) },
            ),
            litePlanPromotionShadeUiState = PrefScreenUiState.LitePlanPromotionShadeUiState(
                isVisible = isSwitchOn.value.not(),
                onClick = ::onSetShowAdditionalContentAppealScreen,
            ),
        ),
    )

    val uiState = mutableUiState.asStateFlow()
    /**
     * Has no replay or buffer, so a signal emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val mutableAppealScreenEvents = MutableSharedFlow<Unit>()
    val appealScreenEvents = mutableAppealScreenEvents.asSharedFlow()

    /**
     * Events wait here until the screen removes them. Appending the same event twice queues it
     * twice.
     */
    private val mutableUiEvents = MutableStateFlow(listOf<PrefEvent>())
    val uiEvents = mutableUiEvents.asStateFlow()

    private val mutableLocations = MutableStateFlow(listOf<MapPrefEntryAssetsData>())

    init {
        // Inverts the flag: the shade shows exactly when the feature is not available.
        isSwitchOn.map { isSubscriptionOnlyFeatureAvailable ->
            setSwitchChecked(isSubscriptionOnlyFeatureAvailable.not())
        }.launchIn(viewModelScope)

        // Each new location list rebuilds the area items. groupBy keeps areas in order of first
        // appearance, so with [current (area X), a (area A), b (area B), c (area A)] the items are
        // X:[current], A:[a, c], B:[b].
        mutableLocations.map { locations ->
            mutableUiState.update {
                it.copy(
                    items = locations.groupBy { it.mapAreaName }.map { (mapAreaName, prefs) ->
                        PrefScreenUiState.AreaItem(
                            areaName = mapAreaName,
                            prefItems = prefs.map { it.toPrefItem() },
                        )
                    },
                )
            }
        }.launchIn(viewModelScope)

        // Runs after both collectors are launched in this block, so the loaded list reaches the
        // item-building collector.
        loadLocations()
    }

    private fun addUiEvent(event: PrefEvent) {
        mutableUiEvents.update { it + event }
    }

    // Removes an event from the pending list once it has been handled.
    fun postUiEvent(event: PrefEvent) {
        // List minus removes only the first equal element, so one handled copy is cleared per
        // call.
        mutableUiEvents.update { it - event }
    }

    suspend fun fetchIsSubscriptionOnlyFeatureAvailable() {
        // A failed read is logged and counted as unavailable, which leaves the shade visible.
        isSwitchOn.value = subscriptionOnlyFeatureRepository.read(SubscriptionOnlyFeatureType.CurrentLocationRainCloudPush.INSTANCE)
            .map { it == SubscriptionOnlyFeatureState.AVAILABLE }
            .onFailure { Timber.e(it) }.getOrDefault(false)
    }

    fun emitPermissionState() {
        // The checks are ordered, so only one event is added per call. The second check runs only
        // when the first passed, and OnPrefDismissed is added only when both pass.
        if (LaunchAndPermissions.hasFineOrCoarseLocation(getApplication()).not()) {
            addUiEvent(PrefEvent.OnPrefReset.INSTANCE)
            return
        } else if (LaunchAndPermissions.hasLocationPermission(getApplication()).not()) {
            addUiEvent(PrefEvent.OnPrefCleared.INSTANCE)
            return
        }
        addUiEvent(PrefEvent.OnPrefDismissed.INSTANCE)
    }

    /**
     * The two flags are handled independently, so one call can add an event and also show the
     * dialog.
     */
    fun onPermissionGranted(
        notificationGranted: Boolean,
        locationGranted: Boolean,
    ) {
        if (notificationGranted) {
            addUiEvent(PrefEvent.OnPrefDismissed.INSTANCE)
        }
        if (locationGranted) {
            setAppealVisible(true)
        }
    }

    fun onPermissionDenied(
        notificationDenied: Boolean,
        locationDenied: Boolean,
    ) {
        if (notificationDenied) {
            addUiEvent(PrefEvent.OnPrefCleared.INSTANCE)
        }
        if (locationDenied) {
            setAppealVisible(true)
        }
    }

    fun loadLocations() =
        MapAssetsManager.getInstance().loadMapPrefEntryAssetsData().let {
            // Replaces the whole list rather than merging. The current-location entry is always
            // first, ahead of the asset entries.
            mutableLocations.value = listOf(MapPrefEntryAssetsData.CURRENT_LOCATION) + it
        }

    private fun onPrefSelected(id: Int) {
        // Any entry other than the current location is passed straight to the screen with its id.
        // The current location is logged as "available" and then goes through the permission
        // check.
        if (id != MapPrefEntryAssetsData.CURRENT_LOCATION.id) {
            addUiEvent(PrefEvent.OnPrefSelected(id))
            return
        }
        FirebaseManager.getInstance().sendSelectContentsEvent(
            SelectContentParams.MENU_SETTING_RAIN_PUSH_SET_CURRENT_LOCATION,
            bundleOf(SelectContentParams.MENU_SETTING_RAIN_PUSH_SET_CURRENT_LOCATION.param2Key to "available"),
        )
        emitPermissionState()
    }

    private fun setSwitchChecked(isChecked: Boolean) {
        mutableUiState.update {
            it.copy(litePlanPromotionShadeUiState = it.litePlanPromotionShadeUiState.copy(isVisible = isChecked))
        }
    }

    private fun setAppealVisible(isVisible: Boolean) {
        mutableUiState.update {
            it.copy(neverAskAgainDialogUiState = it.neverAskAgainDialogUiState.copy(isShown = isVisible))
        }
    }

    private fun onSetShowAdditionalContentAppealScreen() {
        // Logged with "unavailable", the counterpart of the value sent from onPrefSelected.
        FirebaseManager.getInstance().sendSelectContentsEvent(
            SelectContentParams.MENU_SETTING_RAIN_PUSH_SET_CURRENT_LOCATION,
            bundleOf(SelectContentParams.MENU_SETTING_RAIN_PUSH_SET_CURRENT_LOCATION.param2Key to "unavailable"),
        )
        // emit suspends until subscribers receive it, so it runs in a coroutine instead of
        // blocking the click callback.
        viewModelScope.launch {
            mutableAppealScreenEvents.emit(Unit)
        }
    }

    private fun MapPrefEntryAssetsData.toPrefItem(): PrefScreenUiState.PrefItem =
        PrefScreenUiState.PrefItem(
            prefId = id,
            prefName = name,
            areaId = mapAreaId,
            areaName = mapAreaName,
        )

    @Suppress("UNCHECKED_CAST")
    class Factory(private val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds PrefViewModel whatever class is requested; the unchecked cast is what
            // the suppression above covers.
            return PrefViewModel(app, SubscriptionOnlyFeatureRepositoryImpl()) as T
        }
    }
}
