/*
 * Holds the terms-of-use screen's state and records that the user agreed. The fragment reads
 * isSugotoku and the dialog flag subject. The agree handler writes true through
 * TermOfUseFlagRepository inside viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package jwa.or.jp.valnoria.others.contents.termofuse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.reactivex.rxjava3.subjects.BehaviorSubject

import jwa.or.jp.valnoria.appshared.platform.PlatformManager
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository

import kotlinx.coroutines.launch

import timber.log.Timber

class TermOfUseViewModel : ViewModel() {

    /**
     * The repository is an object referenced directly rather than passed in.
     */
    private val termOfUseRepository: TermOfUseFlagRepository = TermOfUseFlagRepository

    /**
     * 自分(Fragment)がダイアログとして表示中かどうかのフラグ
     */
    val isShowingInFragmentDialogSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * すごとくならtrue
     */
    val isSugotoku: Boolean = PlatformManager.isSugotoku

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * 利用規約へ同意したことを永続化する
     */
    fun onAgreeButtonClickUseCase() {
        viewModelScope.launch {
            // runCatching turns an exception from save into a failure that is only logged, so the
            // click never surfaces an error.
            runCatching {
                termOfUseRepository.save(true)
            }.onSuccess {
                Timber.d("onAgreeButtonClickUseCase() ")
            }.onFailure { ex ->
                Timber.e(ex, "onAgreeButtonClickUseCase() ")
            }
        }
    }
}
