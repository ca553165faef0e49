/*
 * Holds a PM2.5 chart screen's state as state flows: a loading flag, the selected period, the
 * fetched chart data and a single-slot UI event. On creation it starts a collector that sends
 * every period's image URL as a CacheImages event whenever data arrives, and then it calls load().
 * load() fetches from the repository and either publishes the data or a Snackbar error. imageUrl
 * follows both the selected period and the data. Because events is a StateFlow, an equal event is
 * not delivered again until dismissEvent resets it to Idle.
 */
package jwa.or.jp.valnoria.others.contents.chart

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.model.data.apidata.ChartData
import jwa.or.jp.valnoria.others.model.repository.data.ChartDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ChartDataRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

class PM25ViewModel(private val repository: ChartDataRepository) : ViewModel() {

    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    private val mutableSelectedPeriod = MutableStateFlow(Period.RECENT_ENTRY)
    val selectedPeriod = mutableSelectedPeriod.asStateFlow()

    private val mutableChartData = MutableStateFlow<ChartData?>(null)
    val chartData = mutableChartData.asStateFlow()

    private val mutableEvents = MutableStateFlow<UiMessage>(UiMessage.Idle)
    val events = mutableEvents.asStateFlow()

    /**
     * Yields null until chart data arrives, and is recomputed whenever either the period or the
     * data changes.
     */
    val imageUrl = combine(selectedPeriod, chartData) { period, data ->
        generateImageUrl2(data?.pm25Chart, period)
    }

    init {
        viewModelScope.launch {
            // キャッシュ用に画像をまとめてプッシュ。
            launch {
                // The initial null is skipped, and collectLatest cancels unfinished work when
                // newer data replaces it.
                mutableChartData.collectLatest { data ->
                    if (data != null) {
                        // The result follows Period order, and mapNotNull drops any null URL.
                        val images = Period.values().mapNotNull { period ->
                            generateImageUrl2(data.pm25Chart, period)
                        }
                        // This overwrites whatever event is still pending, such as an unhandled
                        // Snackbar.
                        mutableEvents.tryEmit(UiMessage.CacheImages(images))
                    }
                }
            }
            load()
        }
    }

    sealed class UiMessage {
        object Idle : UiMessage()
        data class Snackbar(val message: String) : UiMessage()
        /**
         * Equality by list lets the StateFlow conflate two identical cache requests.
         */
        data class CacheImages(val images: List<String>) : UiMessage() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CacheImages) return false

                if (images != other.images) return false

                return true
            }

            override fun hashCode(): Int {
                return images.hashCode()
            }
        }
    }


    enum class Period {
        RECENT_ENTRY,
        _3HOURS_AGO,
        _12HOURS_AGO,
        _24HOURS_AGO
    }

    /**
     * Each period maps to a fixed index in entries: 0, 1, 4 and 8. For example, _12HOURS_AGO reads
     * entries[4], so _24HOURS_AGO needs at least nine entries.
     */
    private fun generateImageUrl2(chart: ChartData.Pm25Chart?, selected: Period?): String? {
        Timber.d("generateImageUrl() chartData = $chart")
        Timber.d("generateImageUrl() selectedButton = $selected")

        return if (chart == null || selected == null) {
            null
        } else when(selected) {
            Period.RECENT_ENTRY -> chart.entries[0]
            Period._3HOURS_AGO -> chart.entries[1]
            Period._12HOURS_AGO -> chart.entries[4]
            Period._24HOURS_AGO -> chart.entries[8]
        }
    }

    suspend fun load() {
        mutableLoading.emit(true)
        // Any thrown failure becomes a Result instead of propagating.
        val result = kotlin.runCatching { repository.getChartData() }
        if (result.isSuccess) {
            val data = result.getOrThrow()
            // Loading is cleared before the data is published.
            mutableLoading.emit(false)
            mutableChartData.emit(data)
        } else {
            result.exceptionOrNull()?.let {
                Timber.e(it, "update() ")
                mutableLoading.emit(false)
                mutableEvents.emit(UiMessage.Snackbar("通信エラー。データの取得に失敗しました。"))
            }
        }
    }

    fun selectPeriod(selected: Period) {
        // A StateFlow ignores selecting the same period twice.
        mutableSelectedPeriod.tryEmit(selected)
    }

    fun dismissEvent() {
        mutableEvents.tryEmit(UiMessage.Idle)
    }

    fun onRefresh() {
        // Each call starts its own load, and overlapping refreshes are not merged.
        viewModelScope.launch {
            load()
        }
    }

    class PM25ViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so this always builds a PM25ViewModel.
            return PM25ViewModel(ChartDataRepositoryImpl(application)) as T
        }
    }
}
