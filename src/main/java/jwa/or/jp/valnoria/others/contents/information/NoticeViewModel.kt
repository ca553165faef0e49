/*
 * Holds the notice list as a StateFlow of UiState for the screen. Creating the model clears the
 * new-notice flag and starts a first load, and onRefresh runs the same load with the refresh flag
 * set. Each load first moves the state through loadingOrRefresh and then replaces it with Data. A
 * failed fetch also ends in Data, holding one placeholder item whose middle field is a failure
 * message, so the list shows that message instead of an error state.
 */
package jwa.or.jp.valnoria.others.contents.information

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import jwa.or.jp.valnoria.others.contents.UiState
import jwa.or.jp.valnoria.others.contents.loadingOrRefresh
import jwa.or.jp.valnoria.others.model.data.apidata.NoticeData
import jwa.or.jp.valnoria.others.model.repository.data.NoticeDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.NoticeDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.flag.NewNoticeFlagRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NoticeViewModel(
    private val noticeDataRepository: NoticeDataRepository
) : ViewModel() {
    private val _state = MutableStateFlow<UiState<List<NoticeData.NoticeItem>>>(UiState.Idle)
    val state: StateFlow<UiState<List<NoticeData.NoticeItem>>> = _state

    /**
     * The flag write and the first load run as separate coroutines in viewModelScope, so neither
     * waits for the other.
     */
    init {
        viewModelScope.launch {
            visitedNoticeActivity()
        }
        getNoticeData()
    }

    private suspend fun visitedNoticeActivity() {
        NewNoticeFlagRepository.save(false)
    }

    fun onRefresh() {
        getNoticeData(true)
    }

    private fun getNoticeData(refresh: Boolean = false) {
        viewModelScope.launch {
            // The current state and the refresh flag go to loadingOrRefresh, so a refresh can
            // enter a different in-progress state than the first load does.
            _state.update { state ->
                state.loadingOrRefresh(refresh)
            }
            runCatching { noticeDataRepository.getNoticeData() }
                .onSuccess { result ->
                    val list: List<NoticeData.NoticeItem> = result.noticeItemList
                    _state.value = UiState.Data(list)
                }
                .onFailure {
                    // The placeholder's first and third fields are empty strings.
                    val list: MutableList<NoticeData.NoticeItem> = mutableListOf()
                    list.add(NoticeData.NoticeItem("", "通信に失敗しました", ""))
                    _state.value = UiState.Data(list)
                }
        }
    }

    /**
     * Builds the model with NoticeDataRepositoryImpl made from the Application. It returns a
     * NoticeViewModel whatever modelClass is, so the result is cast unchecked to T.
     */
    class Factory(private val application: Application) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NoticeViewModel(NoticeDataRepositoryImpl(application)) as T
    }
}
