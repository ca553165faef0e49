/*
 * Backs a theme-selection dialog, exposing a StateFlow with three theme options and the current
 * choice, seeded on creation from the stored appearance value. Picking an option logs an analytics
 * event and moves the selection. OK logs the new and previous values, saves through the use case,
 * flags isOkClicked, then sets a Firebase user property. onOkClicked relies on the init coroutine
 * having already assigned the previous value.
 */
package jwa.or.jp.valnoria.others.contents.settings.theme

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.theme.ThemeMode
import jwa.or.jp.valnoria.others.model.repository.config.AppearanceStateRepository
import state.ThemeUiState
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ThemeDialogViewModel @Inject constructor(
    application: Application,
    private val appearanceStateRepository: AppearanceStateRepository,
    private val clickOkButtonUseCase: ClickOkButtonUseCase,
) : ScreenTrackingViewModel(application, ScreenViewEvents.THEME_DIALOG) {
    /**
     * Assigned only inside the coroutine launched from init; reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var oldAppearanceState: ThemeMode

    /**
     * Shows FOLLOW_OS as selected until the stored value has been read.
     */
    private val uiStateFlow: MutableStateFlow<ThemeUiState> =
        MutableStateFlow(
            ThemeUiState(listOf(ThemeMode.FOLLOW_OS, ThemeMode.LIGHT, ThemeMode.DARK), ThemeMode.FOLLOW_OS),
        )
    private val uiState = uiStateFlow.asStateFlow()

    init {
        updateOldThemeType()
    }

    fun getState(): StateFlow<ThemeUiState> = uiState

    fun selectOption(option: ThemeMode) {
        with(SelectContentParams.SETTINGS_THEME_DIALOG_RADIO_BUTTON) {
            FirebaseManager
                .getInstance()
                .sendSelectContentsEvent(this, bundleOf(param2Key to option.label))
        }

        // copy keeps the option list and isOkClicked, changing only the selection.
        uiStateFlow.update { it.copy(selected = option) }
    }

    fun onOkClicked() {
        // Captured at tap time, so later selection changes do not alter this save.
        val selectedOption = uiState.value.selected

        // Firebase アナリティクス
        with(SelectContentParams.MENU_SETTING_DISPLAY_SETTING_APPEARANCE_MODE_CELL) {
            FirebaseManager
                .getInstance()
                .sendSelectContentsEvent(
                    this,
                    bundleOf(
                        param2Key to selectedOption.label,
                        param3Key to oldAppearanceState.label,
                    ),
                )
        }

        Timber.d("DialogInterface.OnClickListener() 保存: appearanceState = $selectedOption")

        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                onClickOkButton(selectedOption)
            }
            // Runs only after onClickOkButton returns, so the user property follows the saved
            // value.
            FirebaseManager
                .getInstance()
                .setThemeUserProperties(
                    getApplication<Application>(),
                    selectedOption,
                )
        }
    }

    // OKボタンがタップされた場合、選択されたアイテムの値を保存する
    private suspend fun onClickOkButton(newAppearanceState: ThemeMode) {
        // 設定保存
        clickOkButtonUseCase(newAppearanceState)
        // Set only once the use case has returned.
        uiStateFlow.update { it.copy(isOkClicked = true) }
    }

    private fun updateOldThemeType() =
        viewModelScope.launch {
            // 前の値を設定
            oldAppearanceState = appearanceStateRepository.read().getOrNull() ?: ThemeMode.FOLLOW_OS

            // Also sends the radio-button analytics event for the stored value.
            selectOption(oldAppearanceState)
        }
}
