/*
 * Loads warning and advisory data for one point and exposes it to the screen as UI state. Creating
 * the view model starts a load on the IO dispatcher. Each load sets Loading, then either
 * Refreshable with the data and its body text, or Failure with a fixed message. The nested Factory
 * supplies the repository implementation built from the application.
 */
package jwa.or.jp.valnoria.others.contents.warn

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.state.UiState
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * 警報注意ViewModel
 *
 * @property pointData ポイント情報
 */
class WarnViewModel(
    app: Application,
    private val pointData: PointData,
    private val warnDataRepository: WarnDataRepository,
) : ScreenTrackingViewModel(app, ScreenViewEvents.WARN_SCREEN) {

    /**
     * Starts as Empty and changes only inside updateWarnData.
     */
    private val mutableState = MutableStateFlow<UiState<WarnData>>(UiState.Empty)

    // 警報注意報
    val state: StateFlow<UiState<WarnData>> = mutableState.asStateFlow()

    /**
     * Stays empty until the first success and keeps its previous text after a failure.
     */
    private val mutableBody = MutableStateFlow("")
    val body: StateFlow<String> = mutableBody.asStateFlow()

    init {
        load()
    }

    /**
     * Each call launches a separate coroutine, so overlapping calls can finish in either order.
     */
    internal fun load() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                updateWarnData()
            }
        }
    }

    private suspend fun updateWarnData() {
        mutableState.update { UiState.Loading }
        runCatching {
            // A null result throws at !!, so it takes the Failure path like any other error.
            warnDataRepository.getWarnData(pointData)!!
        }.onSuccess {
            mutableState.update { _ -> UiState.Refreshable(it) }
            mutableBody.emit(it.body)
        }.onFailure { e ->
            Timber.e(e, "updateWarnData() ")
            mutableState.update {
                UiState.Failure(
                    msg = "警報注意報情報の取得に失敗しました"
                )
            }
        }
    }

    /**
     * 警報注意画面のViewModelを生成するFactory
     */
    class Factory(
        private val app: Application,
        private val pointData: PointData,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because a WarnViewModel is returned whatever modelClass is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WarnViewModel(
                app, pointData, WarnDataRepositoryImpl(app)
            ) as T
        }
    }

}
