/*
 * Loads satellite chart data from the repository and exposes loading flag, selected period, chart
 * data and one-shot UI events as StateFlows. Loading runs when the view model is created and on
 * each refresh. A collector started in init turns each non-null chart data into a CacheImages
 * event. imageUrl pairs the selected tab with the data to pick the URL to show. A failed load
 * posts a Snackbar, which the UI resets with clearChartState.
 */
package jwa.or.jp.valnoria.others.contents.chart

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.model.data.apidata.ChartData
import jwa.or.jp.valnoria.others.model.repository.data.ChartDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ChartDataRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

class SatelliteViewModel(
    private val chartDataRepository: ChartDataRepository
): ViewModel() {
    /**
     * Declaration order sets the order of the CacheImages list, since init maps over values().
     */
    enum class ChartPeriod { RECENT_ENTRY, _1HOUR_AGO, _3HOURS_AGO, _6HOURS_AGO }
    sealed class ChartState {
        object Idle : ChartState()
        data class CacheImages(val images: List<String>) : ChartState()
        data class Snackbar(val message: String) : ChartState()
    }

    private val _loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loading.asStateFlow()

    private val _selectedTab = MutableStateFlow(ChartPeriod.RECENT_ENTRY)
    val selectedTabState: StateFlow<ChartPeriod> = _selectedTab.asStateFlow()

    private val _chartData = MutableStateFlow<ChartData?>(null)
    val chartDataState: StateFlow<ChartData?> = _chartData.asStateFlow()

    /**
     * A StateFlow skips a value equal to its current one, so an identical Snackbar repeats only
     * after clearChartState has set Idle.
     */
    private val _chartState = MutableStateFlow<ChartState>(ChartState.Idle)
    val chartState: StateFlow<ChartState> = _chartState.asStateFlow()

    fun selectTab(selected: ChartPeriod) {
        _selectedTab.tryEmit(selected)
    }

    fun clearChartState() {
        _chartState.tryEmit(ChartState.Idle)
    }

    fun refresh() {
        viewModelScope.launch { load() }
    }

    /**
     * Emits null until the first successful load, because imageUrlOf returns null for null chart
     * data.
     */
    val imageUrl: Flow<String?> =
        combine(selectedTabState, chartDataState) { selectedTab, chartData ->
            imageUrlOf(chartData?.satelliteChart, selectedTab)
        }

    init {
        viewModelScope.launch {
            // collectLatest never completes, so it runs in a child coroutine; awaiting it directly
            // would keep load() from ever starting.
            launch {
                _chartData.collectLatest { chartData ->
                    if (chartData != null) {
                        // Both arguments are non-null here, so all four periods yield a URL, taken
                        // from entries 8, 7, 5 and 2.
                        val images: List<String> = ChartPeriod.values().mapNotNull {
                            imageUrlOf(chartData.satelliteChart, it)
                        }
                        _chartState.tryEmit(ChartState.CacheImages(images))
                    }
                }
            }

            load()
        }
    }

    /**
     * entries must hold at least nine items, or index 8 throws.
     */
    private fun imageUrlOf(chart: ChartData.SatelliteChart?, period: ChartPeriod?): String? {
        if (chart == null || period == null) return null

        return when(period) {
            ChartPeriod.RECENT_ENTRY -> chart.entries[8]   // 衛星図
            ChartPeriod._1HOUR_AGO -> chart.entries[7]     // 1時間前
            ChartPeriod._3HOURS_AGO -> chart.entries[5]    // 3時間前
            ChartPeriod._6HOURS_AGO -> chart.entries[2]    // 6時間前
        }
    }

    private suspend fun load() {
        _loading.emit(true)

        // Both branches clear the loading flag, so it returns to false whether the fetch succeeds
        // or fails.
        runCatching {
            chartDataRepository.getChartData()   // suspend function
        }.onSuccess {
            _loading.emit(false)
            _chartData.emit(it)
        }.onFailure {
            Timber.e(it, "update() ")

            _loading.emit(false)
            _chartState.emit(ChartState.Snackbar("通信エラー。データの取得に失敗しました。"))
        }
    }

    /**
     * The result is cast to T, so this factory fits only requests for SatelliteViewModel.
     */
    class Factory(private val application: Application): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SatelliteViewModel(
                ChartDataRepositoryImpl(application)
            ) as T
    }
}
