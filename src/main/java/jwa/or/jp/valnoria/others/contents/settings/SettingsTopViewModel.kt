/*
 * Backs the settings top screen by combining a stored background mode and a stored daily weather
 * check button flag. On creation it saves a default background mode if none is stored yet, and it
 * loads the button flag into the UI state. Toggles from the screen update the repositories, and
 * the button toggle also updates the UI state straight away.
 */
package jwa.or.jp.valnoria.others.contents.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundMode
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.repository.backgroundmode.BackgroundModeRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckButtonDisplaySettingsRepository
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckButtonDisplaySettingsRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.ButtonSettingsManager

class SettingsTopViewModel(app: Application, private val dailyWeatherCheckButtonSettingsRepository: DailyWeatherCheckButtonDisplaySettingsRepository) :
    ScreenTrackingViewModel(app, ScreenViewEvents.DISPLAY_SETTING_SCREEN) {
    private val isLicensed: Boolean = PlatformHolder.instance.isSugotoku()
    private val backgroundModeRepository: BackgroundModeRepositoryImpl =
        BackgroundModeRepositoryImpl()

    /**
     * Drops NONE, so collectors see nothing until a real mode is stored, either by the default in
     * init or by the user's switch.
     */
    val backgroundModeFlow: Flow<BackgroundMode> =
        backgroundModeRepository.getBackgroundModeAsFlow().filterNot { it == BackgroundMode.NONE }

    /**
     * Because it is a StateFlow, emitting the value it already holds does not notify collectors
     * again.
     */
    private val switchEvents = MutableStateFlow(value = false)
    val switchStateFlow: StateFlow<Boolean> = switchEvents.asStateFlow()

    private val mutableUiState = MutableStateFlow(DisplaySettingsUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * The two launches run independently, so the background default and the button load have no
     * fixed order between them.
     */
    init {
        viewModelScope.launch {
            setDefaultBackgroundModeIfNotSet()
        }
        viewModelScope.launch {
            initializeDailyWeatherCheckButton()
        }
    }

    /** Re-reads the stored daily weather check button setting (the screen calls it on resume). */
    fun refresh() {
        viewModelScope.launch {
            initializeDailyWeatherCheckButton()
        }
    }

    /**
     * A failed read falls back to true, so the button shows as checked when nothing can be loaded.
     * Only isChecked is replaced, and isDialogVisible keeps its value.
     */
    private suspend fun initializeDailyWeatherCheckButton() {
        val savedSetting = dailyWeatherCheckButtonSettingsRepository.read().getOrDefault(true)
        mutableUiState.update { currentState ->
            currentState.copy(
                dailyWeatherCheckButton = currentState.dailyWeatherCheckButton.copy(
                    isChecked = savedSetting
                )
            )
        }
    }

    /**
     * Any failure from the billing fetch becomes null, which is not in the list, so the user
     * counts as unpaid.
     */
    private suspend fun isPaidUser(): Boolean {
        val paidSkuList = listOf(
            SubscSkuType.LightMonthly,
            SubscSkuType.LightYearly,
            SubscSkuType.PremiumMonthly,
            SubscSkuType.PremiumYearly
        )
        return RevenueCatWrapper.fetchBillingState().getOrDefault(null).let { billingState ->
            paidSkuList.contains(billingState)
        }
    }

    /**
     * Runs only while nothing is stored (NONE). When isSugotoku() is true, or the user is paid,
     * the default is OFF; otherwise it is ON, so an unpaid user fails the isPaidUser check and
     * gets ON.
     */
    private suspend fun setDefaultBackgroundModeIfNotSet() {
        if (backgroundModeRepository.getBackgroundMode() != BackgroundMode.NONE) return

        val mode =
            if (PlatformHolder.instance.isSugotoku()) BackgroundMode.OFF
            else {
                if (isPaidUser()) BackgroundMode.OFF
                else BackgroundMode.ON
            }
        backgroundModeRepository.save(mode)
    }

    /**
     * The UI state changes at once, while the save runs in a coroutine, so the screen does not
     * wait for storage and shows the new value even if the save fails.
     */
    fun onDailyWeatherCheckButtonToggled(isChecked: Boolean) {
        viewModelScope.launch {
            dailyWeatherCheckButtonSettingsRepository.update(isChecked)
        }
        mutableUiState.update { current ->
            current.copy(
                dailyWeatherCheckButton = current.dailyWeatherCheckButton.copy(
                    isChecked = isChecked
                )
            )
        }
    }

    /**
     * tryEmit on a MutableStateFlow never suspends and always succeeds.
     */
    fun emitSwitchEvent(value: Boolean) {
        switchEvents.tryEmit(value)
    }

    /**
     * The switch maps checked to ON and unchecked to OFF, so after the first save the filtered
     * flow above always has a value to show.
     */
    fun onSwitchBackgroundSettingChanged(isChecked: Boolean) {
        viewModelScope.launch {
            val mode =
                if (isChecked) BackgroundMode.ON
                else BackgroundMode.OFF

            backgroundModeRepository.save(mode)
        }
    }

    /**
     * Changes only the dialog visibility and leaves the stored button setting alone.
     */
    fun updatePushFlag(isDialogVisible: Boolean) {
        mutableUiState.update { current ->
            current.copy(
                dailyWeatherCheckButton = current.dailyWeatherCheckButton.copy(
                    isDialogVisible = isDialogVisible
                )
            )
        }
    }

    class Factory(
        private val application: Application,
    ) : ViewModelProvider.AndroidViewModelFactory(application) {
        /**
         * Ignores modelClass and always builds this view model, wiring the button repository over
         * a ButtonSettingsManager made from the application.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SettingsTopViewModel(
                application,
                DailyWeatherCheckButtonDisplaySettingsRepositoryImpl(
                    ButtonSettingsManager(application)
                )
            ) as T
        }

    }

}
