/*
 * Holds the earthquake screen's state and one-shot messages for the UI, both as StateFlows. At
 * start it waits until the terms-of-use flag becomes true, then calls load(). load() fetches
 * earthquake data from the injected repository, turns it into a top item plus a list, and then
 * reads the hide-ads setting. Failures raise a snackbar event, which stays set until
 * dismissSnackbar() replaces it with Dismissed.
 */
package jwa.or.jp.valnoria.others.contents.earthquake

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.data.EarthquakeItemViewData
import jwa.or.jp.valnoria.others.model.data.apidata.EarthquakeData
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.repository.ads.HideAdsRepository
import jwa.or.jp.valnoria.others.model.repository.data.EarthquakeDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.EarthquakeDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class EarthquakeViewModel(
    app: Application,
    private val earthquakeDataRepository: EarthquakeDataRepository
) : ScreenTrackingViewModel(app, ScreenViewEvents.EARTHQUAKE_SCREEN) {
    // TODO 注入したい
    private val termOfUseFlagRepository = TermOfUseFlagRepository

    sealed class UiEvent {
        data class Snackbar(val message: String) : UiEvent()
        object Dismissed : UiEvent()
    }

    /**
     * As a StateFlow, a Snackbar equal to the current value (same message) is not emitted again,
     * so a repeated error is not re-shown until dismissSnackbar() runs first.
     */
    private val events = MutableStateFlow<UiEvent>(UiEvent.Dismissed)
    val eventsFlow = events.asStateFlow()

    data class UiState(
        val loading: Boolean = false,
        val data: EarthquakeViewData? = null,
        val isHideAds :Boolean = false,
    )

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    data class EarthquakeViewData(
        val topViewData: EarthquakeItemViewData,
        val normalViewDataList: ArrayList<EarthquakeItemViewData>
    )

    init {
        // Waits until the terms-of-use flag is set, then loads the data
        viewModelScope.launch {
            runCatching {
                // first() suspends until a true value arrives, so load() starts at most once from
                // here, after the flag turns true.
                termOfUseFlagRepository.flagAsFlow
                    .filter { it }
                    .first()

                load()
            }.onFailure {
                // failures are ignored
            }
        }
    }

    // TODO viewData の準備は Mapper クラスとかに切り出したい
    private fun buildViewData(data: EarthquakeData): EarthquakeViewData {
        // The display entry becomes the top item, and every entry of entryList becomes one normal
        // item, each built with false.
        val topViewData = EarthquakeItemViewData(false, data.displayEntry)
        return EarthquakeViewData(
            topViewData,
            ArrayList(
                data.entryList.map {
                    EarthquakeItemViewData(false, it)
                }
            )
        )
    }

    internal fun load() {
        mutableUiState.update { it.copy(loading = true) }
        // Each call starts its own coroutine, so overlapping refreshes run in parallel and the
        // last one to finish sets the state.
        viewModelScope.launch {
            runCatching {
                earthquakeDataRepository.getEarthquakeData()
            }.onSuccess { data ->
                Timber.d("earthquakeDataRepository.getEarthquakeData $data")
                // This replaces the whole state, which clears loading and resets isHideAds to
                // false until loadIsHideAds() sets it again below.
                mutableUiState.tryEmit(UiState(data = buildViewData(data)))
            }.onFailure {
                Timber.e(it, "エラー: ")
                events.tryEmit(UiEvent.Snackbar("通信エラー。データの取得に失敗しました"))
                mutableUiState.update { it.copy(loading = false) }
            }

            // runCatching keeps failures from escaping, so the hide-ads check runs after both a
            // successful and a failed fetch.
            loadIsHideAds()
        }
    }

    private suspend fun loadIsHideAds() {
        // On failure, ads are treated as not hidden, and the user sees a snackbar.
        val isHideAds =HideAdsRepository.isHideAds().getOrElse {
            events.tryEmit(UiEvent.Snackbar("定期購入情報の取得に失敗しました。"))
            false
        }

        mutableUiState.update { it.copy(isHideAds = isHideAds) }
    }

    fun dismissSnackbar() {
        events.tryEmit(UiEvent.Dismissed)
    }

    fun refresh() {
        load()
    }

    class ViewModelFactory(private val application: Application) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Whatever modelClass asks for, this builds an EarthquakeViewModel with a repository
            // made from the application.
            return EarthquakeViewModel(
                application,
                EarthquakeDataRepositoryImpl(application)
            ) as T
        }
    }
}
