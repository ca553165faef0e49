/*
 * Holds the Compose state for one bottom-sheet guide: the current type, whether it is visible, and
 * the do-not-show-again checkbox. Call setUpUserActionGuide first. It shows the guide only when
 * its appealKey has not yet been recorded as shown. dismissGuide hides the sheet. When asked to
 * save and the checkbox is ticked, it also records the key on the IO dispatcher.
 */
package jwa.or.jp.valnoria.others.customview.bottomsheet.useractionguide

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.guide.UserActionGuide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserActionGuideViewModel(application: Application)
    : AndroidViewModel(application) {
    private val guideTypeMutable: MutableState<UserActionGuideType> = mutableStateOf(UserActionGuideType.NONE)
    val guideType: State<UserActionGuideType> = guideTypeMutable
    private val showGuideMutable: MutableState<Boolean> = mutableStateOf(false)
    val showGuide : State<Boolean> = showGuideMutable
    private val savePreferenceMutable: MutableState<Boolean> = mutableStateOf(false)
    val savePreference: State<Boolean> = savePreferenceMutable

    /**
     * When save is false, or the type is NONE with a null appealKey, this only hides the sheet and
     * records nothing.
     */
    fun dismissGuide(save:Boolean = false) {
        if(save && guideType.value.appealKey != null) {
            savePreferenceIfChecked()
        }

        showGuideMutable.value = false
    }

    private fun savePreferenceIfChecked() {
        if(!savePreference.value) {
            return
        }

        // The launch is not awaited, so showGuide turns false before the write finishes.
        viewModelScope.launch(Dispatchers.IO) {
            guideType.value.appealKey?.let {
                UserActionGuide.markShown(it, getApplication())
            }
        }
    }

    fun setUpUserActionGuide(type: UserActionGuideType) {
        guideTypeMutable.value = type
        // For a type with no appealKey, showGuide keeps whatever value it had before; it is not
        // reset to false.
        guideTypeMutable.value.appealKey?.let { key ->
            viewModelScope.launch {
                showGuideMutable.value = withContext(Dispatchers.IO) {
                    !UserActionGuide.isShown(key , getApplication())
                }
            }
        }
    }

    fun setSavePreferenceChecked(checked: Boolean) {
        savePreferenceMutable.value = checked
    }

    /**
     * It ignores modelClass and always builds this view model, so the unchecked cast holds only
     * when UserActionGuideViewModel is the class requested.
     */
    class UserActionGuideViewModelFactory(private val application: Application)
        : ViewModelProvider.AndroidViewModelFactory(application) {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return UserActionGuideViewModel(application) as T
        }
    }
}
