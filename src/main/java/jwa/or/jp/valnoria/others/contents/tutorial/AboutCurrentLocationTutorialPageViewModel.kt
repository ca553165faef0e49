/*
 * Backs the current location tutorial page. Once location access is granted, it saves true through
 * ShowCurrentLocationTabFlagRepository in viewModelScope, so the save is cancelled with the
 * ViewModel.
 */
package jwa.or.jp.valnoria.others.contents.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jwa.or.jp.valnoria.others.model.repository.flag.ShowCurrentLocationTabFlagRepository

import kotlinx.coroutines.launch

import timber.log.Timber

class AboutCurrentLocationTutorialPageViewModel : ViewModel() {

    fun onLocationPermissionArrowed() {
        viewModelScope.launch {
            try {
                // Any Throwable from the save is logged and not rethrown, so the page keeps
                // running.
                ShowCurrentLocationTabFlagRepository.save(true)
            } catch (th: Throwable) {
                Timber.e(th, "onLocationPermissionArrowed(): エラー: ")
            }
        }
    }

    /**
     * ユーザーが位置情報のアクセス許可を拒否したときの処理をする
     */
    fun onLocationPermissionDenied() {
    }


    override fun onCleared() {
        super.onCleared()

    }

}
