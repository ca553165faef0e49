/*
 * Holds paged reading-supplement data for a screen, appending each fetched page's entries to those
 * already loaded and exposing the result as a state flow beside a separate event flow. load()
 * skips if a fetch is running or past page 5, marks loading, and fetches the current page in
 * viewModelScope. After the fetch, whether it succeeded or failed, it reads the hide-ads flag.
 * reset() returns to page 1 with no data, then loads again.
 */
package jwa.or.jp.valnoria.others.contents.forecast.reading.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2
import jwa.or.jp.valnoria.others.model.repository.ads.HideAdsRepository
import jwa.or.jp.valnoria.others.model.repository.data.ReadingSupplDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ReadingSupplDataRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ReadingSupplViewModel(
    private val repository: ReadingSupplDataRepository,
) : ViewModel() {

    companion object

    /**
     * Builds the view model with a repository made from the application and ignores modelClass.
     */
    class Factory(
        private val application: Application,
    ) : ViewModelProvider.AndroidViewModelFactory(application) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
        ): T = ReadingSupplViewModel(ReadingSupplDataRepositoryImpl(application)) as T
    }

    data class UiState(
        // UI 状態
        /** ロード中 */
        val loading: Boolean,
        // データ
        val pageNum: Int,
        val data: ReadingDataV2? = null,
        val isHideAds: Boolean = false,
    )

    sealed class UiEvent {
        data class Snackbar(
            val message: String,
        ) : UiEvent()

        object Idle : UiEvent()
    }

    /**
     * As a StateFlow, a Snackbar stays the current value until resetEvent sets it back to Idle.
     */
    private val mutableEvents = MutableStateFlow<UiEvent>(UiEvent.Idle)
    val events = mutableEvents.asStateFlow()
    private val mutableUiState =
        MutableStateFlow(
            UiState(
                loading = false,
                pageNum = 1,
            ),
        )
    val uiState = mutableUiState.asStateFlow()

    init {
        load()
    }

    private suspend fun loadIsHideAds() {
        val result =
            HideAdsRepository.isHideAds().getOrElse {
                // On failure a Snackbar is raised and ads are treated as not hidden.
                mutableEvents.tryEmit(UiEvent.Snackbar("定期購入情報の取得に失敗しました。"))
                false
            }
        mutableUiState.update { it.copy(isHideAds = result) }
    }

    /**
     * リセット
     */
    fun resetEvent() {
        mutableEvents.tryEmit(UiEvent.Idle)
    }

    fun load() {
        if (mutableUiState.value.loading) {
            return
        }
        // pageNum is the next page to fetch, so after five pages it is 6 and later calls do
        // nothing until reset.
        if (mutableUiState.value.pageNum > 5) {
            return
        }
        mutableUiState.update {
            it.copy(
                loading = true,
            )
        }
        viewModelScope.launch {
            // pageNum++ sends the current page and keeps the incremented value, e.g. page 2 is
            // fetched and 3 is stored on success.
            var pageNum = mutableUiState.value.pageNum
            runCatching {
                repository.getReadingSupplData(pageNum++)
            }.onSuccess { readingSupplData ->
                Timber.d("readingDataRepos.dataSubject data = $readingSupplData")
                // New entries are appended to earlier ones, while the other fields come from the
                // latest page.
                val entryDataList = mutableUiState.value.data?.entryDataList ?: emptyList()
                val tregInfList = entryDataList + readingSupplData.entryDataList
                // The whole state is replaced, so isHideAds falls back to false until
                // loadIsHideAds updates it just after.
                mutableUiState.tryEmit(
                    UiState(
                        loading = false,
                        pageNum = pageNum,
                        data = readingSupplData.copy(entryDataList = tregInfList),
                    ),
                )
            }.onFailure { e ->
                Timber.e(e, "Error loading reading data")
                // pageNum is kept, so the next load retries the same page.
                mutableUiState.update { it.copy(loading = false) }
            }
            loadIsHideAds()
        }
    }

    fun reset() {
        // Setting loading to false lets load start even if an earlier fetch is still running.
        mutableUiState.update { UiState(loading = false, pageNum = 1) }
        load()
    }
}
