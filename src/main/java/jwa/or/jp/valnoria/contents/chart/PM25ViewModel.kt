/*
 * Backs a PM2.5 chart screen. It fetches chart data through the repository and exposes four things
 * to the screen: a refresh flag, one-off error messages, the held chart data, and the image URL
 * for the selected time button. onResume resets the button to RECENT_ENTRY and launches update. On
 * success, update publishes the data and URL, then preloads all four images. An observer on the
 * button LiveData recomputes the URL from whatever chart data is already held.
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

class PM25ViewModel : ViewModel() {

    /**
     * Built from the application singleton; the cast throws ClassCastException if getInstance
     * returns something that is not an Application.
     */
    private val chartDataRepository: ChartDataRepository =
        ChartDataRepositoryImpl(
            context= MyApp.getInstance() as Application
        )

    /**
     * Set true when update starts and false on both success and failure, so the refresh indicator
     * always stops.
     */
    val isSwipeRefreshLive = MutableLiveData<Boolean>(false)
    /**
     * A PublishSubject replays nothing, so only subscribers present at the moment of failure
     * receive the error text.
     */
    val snackTextSubject: PublishSubject<String> = PublishSubject.create()

    val imageUrlLive = MutableLiveData<String>()
    /**
     * Starts at RECENT_ENTRY so a URL can be derived as soon as chart data arrives.
     */
    val selectedButtonLive = MutableLiveData<SelectedButton>(SelectedButton.RECENT_ENTRY)
    val chartDataLive = MutableLiveData<ChartData>()

    enum class SelectedButton {
        RECENT_ENTRY,
        _3HOURS_AGO,
        _12HOURS_AGO,
        _24HOURS_AGO
    }

    init {
         // observeForever needs no lifecycle owner and fires for every posted selection. Before
         // the first successful update, chartDataLive is null, the URL is null, and nothing is
         // posted.
         selectedButtonLive.observeForever {
             Timber.d("selectedButtonLive.observeForever it = $it")
             generateSelectedImageUrl(chartDataLive.value?.pm25Chart)?.let { url ->
                 imageUrlLive.postValue(url)
             }
         }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun onResume() {
        // Resets the selection on every resume so the screen returns to the newest image.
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
            // The repository result is a pair; only its second component, the chart data, is used
            // here.
            val chartData = it.second
            isSwipeRefreshLive.postValue(false)
            chartDataLive.postValue(chartData)
            imageUrlLive.postValue(generateSelectedImageUrl(chartData.pm25Chart))
            // Runs after the data and URL are posted, so preloading does not delay what the screen
            // shows.
            cacheImages(chartData.pm25Chart)
        }.onFailure {
            Timber.e(it, "update() ")
            isSwipeRefreshLive.postValue(false)
            // The exception is logged and reported to the user, not rethrown, so the coroutine
            // ends normally.
            snackTextSubject.onNext("通信エラー。データの取得に失敗しました。")
        }
    }

    private fun generateSelectedImageUrl(pm25Chart: ChartData.Pm25Chart?) =
        generateImageUrl(pm25Chart, selectedButtonLive.value)

    private fun generateImageUrl(
        pm25Chart: ChartData.Pm25Chart?,
        selectedButton: SelectedButton?
    ): String? {
        Timber.d("generateImageUrl() chartData = $pm25Chart")
        Timber.d("generateImageUrl() selectedButton = $selectedButton")

        // If either argument is null, the result is null; the init observer then posts nothing,
        // while update posts the null.
        return if (pm25Chart != null && selectedButton != null) {
            when (selectedButton) {
                // The buttons map to entries 0, 1, 4 and 8, so entries must hold at least nine
                // items or the lookup throws IndexOutOfBoundsException.
                SelectedButton.RECENT_ENTRY -> { pm25Chart.entries[0] }
                SelectedButton._3HOURS_AGO -> { pm25Chart.entries[1] }
                SelectedButton._12HOURS_AGO -> { pm25Chart.entries[4] }
                SelectedButton._24HOURS_AGO -> { pm25Chart.entries[8] }
            }
        } else {
            null
        }
    }

    /**
     * Each image is loaded under a key of the class prefix plus the button name, for example
     * "PM25ViewModel_3HOURS_AGO".
     */
    private fun cacheImages(pm25Chart: ChartData.Pm25Chart?) {
        generateImageUrl(pm25Chart, SelectedButton.RECENT_ENTRY)?.let {
            imageLoader.loadImage(it, sCLASS_NAME + SelectedButton.RECENT_ENTRY.name)
        }
        generateImageUrl(pm25Chart, SelectedButton._3HOURS_AGO)?.let {
            imageLoader.loadImage(it, sCLASS_NAME + SelectedButton._3HOURS_AGO.name)
        }
        generateImageUrl(pm25Chart, SelectedButton._12HOURS_AGO)?.let {
            imageLoader.loadImage(it, sCLASS_NAME + SelectedButton._12HOURS_AGO.name)
        }
        generateImageUrl(pm25Chart, SelectedButton._24HOURS_AGO)?.let {
            imageLoader.loadImage(it, sCLASS_NAME + SelectedButton._24HOURS_AGO.name)
        }
    }

    companion object {
        private const val sCLASS_NAME: String = "PM25ViewModel"

    }


}
