/*
 * Loads nearby point data for one area code and exposes it as screen state, along with a stream of
 * tapped points. Creating the view model starts a load, which moves uiState from Empty to Loading
 * and then to either Refreshable holding the data or Failure with a fixed message. onClickItem
 * logs an analytics event and then emits the tapped point on events. The nested factory builds the
 * view model with a repository created from the application.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.state.UiState
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.apidata.LiveNearData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.LiveNearDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.LiveNearDataRepositoryImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LiveNearViewModel(
    app: Application,
    val areaCode: Int,
    private val liveNearDataRepository: LiveNearDataRepository
) : ScreenTrackingViewModel(app, ScreenViewEvents.LIVE_NEAR_SCREEN) {

    private val mutableUiState = MutableStateFlow<UiState<LiveNearData>>(UiState.Empty)
    val uiState = mutableUiState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the point,
     * and a point emitted while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<AmedasPointData>()
    val events = mutableEvents.asSharedFlow()

    init {
        load()
    }

    internal fun load() {
        viewModelScope.launch {
            mutableUiState.emit(UiState.Loading)
            // runCatching turns any exception thrown by the repository into a failed result, so
            // the coroutine ends normally instead of crashing.
            val result = runCatching { liveNearDataRepository.getLiveNearData(areaCode) }
            result.onSuccess {
                mutableUiState.emit(UiState.Refreshable(it))
            }
            // A result is either success or failure, so exactly one final state follows Loading.
            if (result.isFailure) {
                mutableUiState.emit(UiState.Failure("通信に失敗しました. "))
            }
        }
    }

    fun onClickItem(item: LiveNearData.NearAmedasPointData) {
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_NEAR_CELL)
        viewModelScope.launch {
            mutableEvents.emit(
                AmedasPointData(item.prefId, item.prefName, item.amedasCode, item.amedasName)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    class LiveNearViewModelFactory(
        private val app: Application,
        private val areaCode: Int
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and a LiveNearViewModel is always returned, so the cast only holds
         * when the caller asks for that type; this unchecked cast is why the class suppresses the
         * warning.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = LiveNearViewModel(
            app,
            areaCode,
            LiveNearDataRepositoryImpl(app)
        ) as T
    }
}
