/*
 * Holds the chart screen's state as StateFlows: a loading flag, the selected tab, the fetched
 * ChartData and a one-shot UI event. The factory reads four image URLs from string resources and
 * passes them to the view model with a repository. On creation, the view model starts a fetch and
 * emits a CacheImages event listing every tab's URL. The UI reacts to each event, then calls
 * clearEvent so the next event is seen.
 */
package jwa.or.jp.valnoria.others.contents.chart

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.data.apidata.ChartData
import jwa.or.jp.valnoria.others.model.repository.data.ChartDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ChartDataRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

class ChartViewModel(
    chartDataRepository: ChartDataRepository,
    chartRecentEntryImageUrl: String,
    chartForecast24HourImageUrl: String,
    chartForecast48HourImageUrl: String,
    chartForecast72HourImageUrl: String
) : ViewModel() {

    /**
     * Returns a ChartViewModel whatever modelClass is passed, cast to T, so it fits only requests
     * for ChartViewModel.
     */
    class ChartViewModelFactory(private val activity: AppCompatActivity) :
        ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val app = activity.application
                val repo = ChartDataRepositoryImpl(app)
                val recent = activity.getString(AppResources.StringIds.chart_recent_entry_image_url)
                val f24 = activity.getString(AppResources.StringIds.chart_forecast_24_hour_image_url)
                val f48 = activity.getString(AppResources.StringIds.chart_forecast_48_hour_image_url)
                val f72 = activity.getString(AppResources.StringIds.chart_forecast_72_hour_image_url)

                return ChartViewModel(repo,
                                      recent,
                                      f24,
                                      f48,
                                      f72) as T
            }
        }

    private val repository = chartDataRepository

    private val recentEntryImageUrl = chartRecentEntryImageUrl
    private val forecast24ImageUrl = chartForecast24HourImageUrl
    private val forecast48ImageUrl = chartForecast48HourImageUrl
    private val forecast72ImageUrl = chartForecast72HourImageUrl


    private val loadingFlow = MutableStateFlow(false)
    private val loadingStateFlow = loadingFlow.asStateFlow()

    fun getLoadingState(): StateFlow<Boolean> = loadingStateFlow

    private val selectedTabFlow = MutableStateFlow(ChartType.RECENT_ENTRY)
    private val selectedTabStateFlow = selectedTabFlow.asStateFlow()

    fun getSelectedTabState(): StateFlow<ChartType> = selectedTabStateFlow

    private val chartDataFlow = MutableStateFlow<ChartData?>(null)
    private val chartDataStateFlow = chartDataFlow.asStateFlow()

    fun getChartDataState(): StateFlow<ChartData?> = chartDataStateFlow

    sealed class ChartEvent {
        object Idle : ChartEvent()
        data class Snackbar(val message: String): ChartEvent()
        data class CacheImages(val images: List<String>): ChartEvent()
        /**
         * Carries a string resource id, not a URL text; the receiver must resolve it with
         * getString.
         */
        data class OpenUrl(val url: Int): ChartEvent()
    }

    /**
     * Because this is a StateFlow, emitting an event equal to the current value is dropped.
     * Resetting to Idle through clearEvent lets an identical event be delivered again.
     */
    private val eventFlow = MutableStateFlow<ChartEvent>(ChartEvent.Idle)
    private val eventStateFlow = eventFlow.asStateFlow()

    fun getEventState(): StateFlow<ChartEvent> = eventStateFlow

    // Appends the current hour as a query so that the image is refetched every hour
    private fun buildImageUrl(type: ChartType): String {
        val url = when (type) {
            ChartType.RECENT_ENTRY -> recentEntryImageUrl
            ChartType.FORECAST_24 -> forecast24ImageUrl
            ChartType.FORECAST_48 -> forecast48ImageUrl
            ChartType.FORECAST_72 -> forecast72ImageUrl
        }
        val cal = Date()
        // Minutes and seconds are literal zeros, so the query changes only once per hour: 14:05
        // and 14:59 both end in "140000". The hour comes from the device's default time zone, not
        // from Locale.JAPAN.
        val sdf = SimpleDateFormat("yyyyMMddHH0000", Locale.JAPAN)
        return "$url?${sdf.format(cal)}"
    }

    /**
     * Recomputes the URL only when the selected tab changes or a new collector starts, so an hour
     * boundary alone emits nothing new.
     */
    private val imageFlow = selectedTabStateFlow
        .map { buildImageUrl(it) }

    fun getImageFlow(): Flow<String> = imageFlow

    /**
     * This block must stay below the property declarations, because update() and buildImageUrl
     * read fields that would otherwise still be uninitialised.
     */
    init {
        viewModelScope.launch {
            update()
        }

        val list = ChartType.values().map { buildImageUrl(it) }
        // tryEmit on a MutableStateFlow always succeeds, so this event replaces Idle at once.
        eventFlow.tryEmit(ChartEvent.CacheImages(list))
    }

    private suspend fun update() {
        loadingFlow.emit(true)

        // Any exception from the repository is captured here, so update() itself does not throw.
        val chartData = runCatching {
            repository.getChartData()
        }

        // The loading flag is cleared in both branches, after the new data or the error event is
        // published.
        chartData.onSuccess {
            chartDataFlow.emit(it)
            loadingFlow.emit(false)
        }
            .onFailure {
                Timber.e(it, "update() ")

                loadingFlow.emit(false)
                eventFlow.emit(ChartEvent.Snackbar("通信エラー。データの取得に失敗しました。"))
            }
    }

    fun clearEvent() {
        eventFlow.tryEmit(ChartEvent.Idle)
    }

    fun selectTab(selected: ChartType) {
        selectedTabFlow.tryEmit(selected)
    }

    fun openChartPage() {
        // Only RECENT_ENTRY has its own page; all three forecast tabs open the same page resource.
        val page = when (selectedTabStateFlow.value) {
            ChartType.RECENT_ENTRY -> AppResources.StringIds.chart_recent_entry_page_url
            else -> AppResources.StringIds.chart_forecast_page_url
        }
        eventFlow.tryEmit(ChartEvent.OpenUrl(page))
    }

    fun onRefresh() {
        // Each call launches an independent fetch; overlapping refreshes each write chartDataFlow,
        // and the last to finish wins.
        viewModelScope.launch { update() }
    }

    enum class ChartType {
        RECENT_ENTRY, FORECAST_24, FORECAST_48, FORECAST_72
    }
}
