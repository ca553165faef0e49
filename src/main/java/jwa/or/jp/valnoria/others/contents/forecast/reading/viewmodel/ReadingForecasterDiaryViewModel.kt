/*
 * Loads forecaster diary entries from a repository one page at a time and adds each new page to
 * the entries already held. The result is exposed as a StateFlow of UiState. One-shot snackbar
 * messages go out on a separate events flow, which the UI resets with clearEvent. The init block
 * starts the first load. Each load attempt, whether it succeeds or fails, then refreshes the
 * hide-ads flag. refresh resets the state to page 1 and loads again. The nested factory builds the
 * ViewModel with the concrete repository.
 */
package jwa.or.jp.valnoria.others.contents.forecast.reading.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.model.data.apidata.ForecasterDiaryApiParams
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2
import jwa.or.jp.valnoria.others.model.repository.ads.HideAdsRepository
import jwa.or.jp.valnoria.others.model.repository.data.ReadingForecasterDiaryDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ReadingForecasterDiaryDataRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The pageNum constructor value is sent as the areaId of each request; the page being fetched is
 * tracked in UiState.
 */
class ReadingForecasterDiaryViewModel(
    private val repository: ReadingForecasterDiaryDataRepository,
    private val pageNum: Int
) : ViewModel() {
    companion object

    /**
     * Holds Idle until a snackbar is emitted; the UI calls clearEvent afterwards so the same
     * message is not handled twice.
     */
    private val _events = MutableStateFlow<UiEvent>(UiEvent.Idle)
    val events = _events.asStateFlow()

    /**
     * In state, pageNum is the next page to request, starting at 1.
     */
    private val _uiState = MutableStateFlow(
        UiState(loading = false, pageNum = 1)
    )
    val uiState = _uiState.asStateFlow()

    sealed class UiEvent {
        object Idle : UiEvent()
        data class Snackbar(val message: String) : UiEvent()
    }

    data class UiState(
        val loading: Boolean,
        val pageNum: Int,
        val data: ReadingDataV2? = null,
        val isHideAds: Boolean = false
    )

    init {
        load()
    }

    fun clearEvent() {
        _events.tryEmit(UiEvent.Idle)
    }

    fun load() {
        // Skip while a request is running or once more than five pages have been loaded
        if (_uiState.value.loading || _uiState.value.pageNum > 5) return

        // Loading is set before the coroutine starts, so a second call returns at the guard
        // instead of sending a parallel request.
        _uiState.update { it.copy(loading = true) }

        viewModelScope.launch {
            val currentPageNum = _uiState.value.pageNum
            val result =
                runCatching {
                    repository.getReadingForecasterDiaryData(
                        ForecasterDiaryApiParams(
                            areaId = pageNum,
                            pageNum = currentPageNum
                        )
                    )
                }

            result.onSuccess { data ->
                Timber.d("readingDataRepos.dataSubject data = $data")
                // New entries are appended to the earlier pages. For example, pages 1 and 2 with
                // 10 entries each give 20 entries. The other fields of data come from the latest
                // response.
                val mutableEntryDataList = _uiState.value.data?.entryDataList ?: listOf()
                val newEntryDataList = mutableEntryDataList + data.entryDataList

                // The whole state is replaced, so isHideAds goes back to its default false until
                // loadIsHideAds runs below. After page 5 succeeds, pageNum becomes 6 and later
                // loads stop at the guard.
                _uiState.tryEmit(
                    UiState(
                        loading = false,
                        pageNum = currentPageNum + 1,
                        data = data.copy(entryDataList = newEntryDataList)
                    )
                )
            }
            // On failure pageNum stays the same, so the next load asks for the same page again.
            result.onFailure {
                Timber.e(it, "Error loading reading data")
                _uiState.update { uiState ->
                    uiState.copy(
                        loading = false
                    )
                }
            }
            loadIsHideAds()
        }
    }

    fun refresh() {
        _uiState.update {
            UiState(
                loading = false,
                pageNum = 1
            )
        }
        load()
    }

    /**
     * If the lookup fails, a snackbar message is emitted and ads are treated as not hidden.
     */
    private suspend fun loadIsHideAds() {
        val isHideAdsResult = HideAdsRepository.isHideAds()
        isHideAdsResult.onFailure {
            _events.tryEmit(UiEvent.Snackbar("定期購入情報の取得に失敗しました。"))
        }
        val isHideAds = isHideAdsResult.getOrDefault(false)
        _uiState.update { state ->
            state.copy(
                isHideAds = isHideAds
            )
        }
    }

    class ReadingViewModelFactory(
        private val pageNum: Int,
        private val application: Application
    ) :
        ViewModelProvider.AndroidViewModelFactory(application) {
        /**
         * The cast is unchecked: whatever modelClass is requested, this factory returns a
         * ReadingForecasterDiaryViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReadingForecasterDiaryViewModel(
                ReadingForecasterDiaryDataRepositoryImpl(application),
                pageNum
            ) as T
        }
    }
}
