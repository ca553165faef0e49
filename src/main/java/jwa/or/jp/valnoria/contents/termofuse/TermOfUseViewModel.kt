/*
 * Holds the terms-of-use screen's state: a subject telling whether an inner dialog is open, and
 * the agree action, which saves true through the flag repository in a coroutine and logs any
 * failure.
 */
package jwa.or.jp.valnoria.contents.termofuse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.reactivex.subjects.BehaviorSubject

import jwa.or.jp.valnoria.model.repository.flag.TermOfUseFlagRepository

import kotlinx.coroutines.launch

import timber.log.Timber

class TermOfUseViewModel: ViewModel() {
    private val termOfUseRepository = TermOfUseFlagRepository

    /**
     * Starts false, so before any inner dialog opens, the back key finishes the activity.
     */
    val isShowingInFragmentDialogSubject = BehaviorSubject.createDefault<Boolean>(false)

    override fun onCleared() {
        super.onCleared()
    }

    fun onAgreeButtonClickUseCase() {
        viewModelScope.launch {
            try {
                termOfUseRepository.save(true)
                Timber.d("onAgreeButtonClickUseCase() ")
            } catch (e: Throwable) {
                Timber.e(e, "onAgreeButtonClickUseCase() ")
            }
        }
    }
}
