/*
 * Backs a satellite chart screen with the same flow as the PM2.5 screen. onResume resets the
 * button and launches update. update fetches chart data, publishes it with the selected image URL,
 * and preloads the four images. An observer on the selected button recomputes the URL from the
 * chart data already held.
 */
package jwa.or.jp.valnoria.contents.chart

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.subjects.PublishSubject
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.data.ChartData
import jwa.or.jp.valnoria.model.repository.data.ChartDataRepository
import jwa.or.jp.valnoria.model.repository.data.ChartDataRepositoryImpl
import jwa.or.jp.valnoria.util.imageLoader
import kotlinx.coroutines.launch
import timber.log.Timber

class SatelliteViewModel : ViewModel() {

    private val chartDataRepository: ChartDataRepository =
        ChartDataRepositoryImpl(
            context= MyApp.getInstance() as Application
        )

    val isSwipeRefreshLive = MutableLiveData<Boolean>(false)
    val snackTextSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Declared var, so if one of these is replaced, observers attached to the old instance,
     * including the init observer, stop receiving values.
     */
    var imageUrlLive = MutableLiveData<String>()

    var selectedButtonLive = MutableLiveData<SelectedButton>(SelectedButton.RECENT_ENTRY)
    var chartDataLive = MutableLiveData<ChartData>()

    enum class SelectedButton {
        RECENT_ENTRY,
        _1HOUR_AGO,
        _3HOURS_AGO,
        _6HOURS_AGO
    }

    init {
        // Before any successful update, chartDataLive is null, so a selection change posts
        // nothing.
        selectedButtonLive.observeForever {
            generateSelectedImageUrl(chartDataLive.value?.satelliteChart)?.let { url ->
                imageUrlLive.postValue(url)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun onResume() {
        selectedButtonLive.postValue(SelectedButton.RECENT_ENTRY)

        viewModelScope.launch {
            update()
        }
    }

    suspend fun update() {
        isSwipeRefreshLive.postValue(true)
        kotlin.runCatching {
            chartDataRepository.getChartData()
        }.onSuccess {
            val chartData = it.second
            isSwipeRefreshLive.postValue(false)
            chartDataLive.postValue(chartData)
            // The URL is computed from selectedButtonLive.value as it stands when this line runs.
            imageUrlLive.postValue(generateSelectedImageUrl(chartData.satelliteChart))
            cacheImages(chartData.satelliteChart)
        }.onFailure {
            Timber.e(it, "update() ")
            // Uses setValue rather than postValue; LiveData requires setValue to be called on the
            // main thread.
            isSwipeRefreshLive.value = (false)
            snackTextSubject.onNext("通信エラー。データの取得に失敗しました。")
        }
    }

    private fun generateSelectedImageUrl(pm25Chart: ChartData.SatelliteChart?) =
        generateImageUrl(pm25Chart, selectedButtonLive.value)

    private fun generateImageUrl(
        satelliteChart: ChartData.SatelliteChart?,
        selectedButton: SelectedButton?
    ): String? {
        // The index order is the reverse of the PM2.5 screen: RECENT_ENTRY reads entries[8], then
        // 7, 5 and 2, so entries must hold at least nine items.
        return if (satelliteChart != null && selectedButton != null) {
            when (selectedButton) {
                SelectedButton.RECENT_ENTRY -> { satelliteChart.entries[8] }
                SelectedButton._1HOUR_AGO -> { satelliteChart.entries[7] }
                SelectedButton._3HOURS_AGO -> { satelliteChart.entries[5] }
                SelectedButton._6HOURS_AGO -> { satelliteChart.entries[2] }
            }
        } else {
            null
        }
    }

    /**
     * Cache keys are the bare button names, for example "RECENT_ENTRY", with no class prefix.
     */
    private fun cacheImages(satelliteChart: ChartData.SatelliteChart?) {
        generateImageUrl(satelliteChart, SelectedButton.RECENT_ENTRY)?.let {
            imageLoader.loadImage(it, SelectedButton.RECENT_ENTRY.name)
        }
        generateImageUrl(satelliteChart, SelectedButton._1HOUR_AGO)?.let {
            imageLoader.loadImage(it, SelectedButton._1HOUR_AGO.name)
        }
        generateImageUrl(satelliteChart, SelectedButton._3HOURS_AGO)?.let {
            imageLoader.loadImage(it, SelectedButton._3HOURS_AGO.name)
        }
        generateImageUrl(satelliteChart, SelectedButton._6HOURS_AGO)?.let {
            imageLoader.loadImage(it, SelectedButton._6HOURS_AGO.name)
        }
    }
}
