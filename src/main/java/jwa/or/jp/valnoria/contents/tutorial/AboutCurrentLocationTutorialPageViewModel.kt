/*
 * Holds the tutorial page's reaction to the location permission outcome; a grant stores a true
 * flag that the current-location tab is to be shown.
 */
package jwa.or.jp.valnoria.contents.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.model.repository.flag.ShowCurrentLocationTabFlagRepository
import kotlinx.coroutines.launch
import timber.log.Timber

class AboutCurrentLocationTutorialPageViewModel : ViewModel() {

    override fun onCleared() {
        super.onCleared()
    }

    fun onLocationPermissionArrowed() {
        // The save runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        // Any failure is logged and swallowed, leaving the flag unsaved.
        viewModelScope.launch {
            try {
                ShowCurrentLocationTabFlagRepository.save(true)
            } catch(throwable: Throwable) {
                Timber.e(throwable, "onLocationPermissionArrowed(): エラー: ")
            }
        }
    }

    fun onLocationPermissionDenied() {}

}
