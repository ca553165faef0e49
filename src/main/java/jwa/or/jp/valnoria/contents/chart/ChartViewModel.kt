/*
 * Loads chart data and builds weather-chart image URLs for four buttons. The init block observes
 * selectedButtonLive, so each button change posts a new URL into imageUrlLive. onResume resets the
 * button to RECENT_ENTRY, starts update in viewModelScope, posts the URL and prefetches all four
 * images. update raises the swipe-refresh flag around the repository call, then posts the data or
 * logs the error and sends error text on the snack flow.
 */
package jwa.or.jp.valnoria.contents.chart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.data.ChartData
import jwa.or.jp.valnoria.model.repository.data.ChartDataRepository
import jwa.or.jp.valnoria.model.repository.data.ChartDataRepositoryImpl
import jwa.or.jp.valnoria.util.UtilsKt

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class ChartViewModel : ViewModel() {

    companion object {
        private const val TAG: String = "ChartViewModel"

        /**
         * These URLs are read from app resources when the companion is first used, so
         * MyApp.instance must already be set by then.
         */
        private val CHART_RECENT_ENTRY_IMAGE_URL: String =
            MyApp.instance.getString(R.string.image_url_chart_weather_recent)
        private val CHART_FORECAST_24HOUR_IMAGE_URL: String =
            MyApp.instance.getString(R.string.image_url_chart_weather_24)
        private val CHART_FORECAST_48HOUR_IMAGE_URL: String =
            MyApp.instance.getString(R.string.image_url_chart_weather_48)
        private val CHART_FORECAST_72HOUR_IMAGE_URL: String =
            MyApp.instance.getString(R.string.image_url_chart_weather_72)
    }

    enum class SelectedButton {
        RECENT_ENTRY,
        FORECAST_24,
        FORECAST_48,
        FORECAST_72
    }

    private val chartDataRepository: ChartDataRepository = ChartDataRepositoryImpl(MyApp.instance)

    /**
     * True while update runs, and set back to false on both success and failure.
     */
    val isSwipeRefreshLive = MutableLiveData(false)

    /**
     * With no replay and no buffer, a message emitted while nothing collects is lost, and emit
     * waits for any active collectors.
     */
    private val _snackTextSharedFlow: MutableSharedFlow<String> = MutableSharedFlow()
    val snackTextSharedFlow: SharedFlow<String> = _snackTextSharedFlow.asSharedFlow()

    var imageUrlLive = MutableLiveData<String?>()

    var selectedButtonLive = MutableLiveData(SelectedButton.RECENT_ENTRY)

    val chartDataLive = MutableLiveData<ChartData?>()

    init {
        // selectedButton が更新されたら画像も更新されるようにする
        selectedButtonLive.observeForever {
            imageUrlLive.postValue(generateSelectedButtonImageUrl())
        }
    }

    override fun onCleared() {
        super.onCleared()

    }

    /**
     *
     * 他画面から復帰時に呼ぶ
     *
     */
    fun onResume() {
        selectedButtonLive.postValue(SelectedButton.RECENT_ENTRY)
        viewModelScope.launch {
            update()
        }
        imageUrlLive.postValue(generateSelectedButtonImageUrl())

        cacheImages()
    }


    suspend fun update() {

        isSwipeRefreshLive.postValue(true)

        runCatching {
            // Only the second element of the returned pair is used.
            chartDataRepository.getChartData().second
        }.onSuccess {

            chartDataLive.postValue(it)
            isSwipeRefreshLive.postValue(false)

        }.onFailure {

            Timber.e(it, "update() ")
            isSwipeRefreshLive.postValue(false)
            _snackTextSharedFlow.emit("通信エラー。データの取得に失敗しました。")
        }
    }


    private fun generateSelectedButtonImageUrl(): String? {

        // Gives null only if no value is set; the initial value is RECENT_ENTRY.
        val selectedButton = selectedButtonLive.value ?: return null
        return generateImageUrl(selectedButton)
    }

    private fun generateImageUrl(selectedButton: SelectedButton): String {

        val imageUrl = when (selectedButton) {
            SelectedButton.RECENT_ENTRY -> CHART_RECENT_ENTRY_IMAGE_URL
            SelectedButton.FORECAST_24 -> CHART_FORECAST_24HOUR_IMAGE_URL
            SelectedButton.FORECAST_48 -> CHART_FORECAST_48HOUR_IMAGE_URL
            SelectedButton.FORECAST_72 -> CHART_FORECAST_72HOUR_IMAGE_URL
        }

        // cache 回避のためにクエリーを付与する
        val dateFormat = SimpleDateFormat("yyyyMMddHH0000", Locale.JAPAN)
        val nowString: String = dateFormat.format(Date())
        return imageUrl + "?" + nowString
    }


    private fun cacheImages() {

        val imageUrlArray = arrayListOf(
            generateImageUrl(SelectedButton.RECENT_ENTRY),
            generateImageUrl(SelectedButton.FORECAST_24),
            generateImageUrl(SelectedButton.FORECAST_48),
            generateImageUrl(SelectedButton.FORECAST_72)
        )

        // The index matches SelectedButton.values() because the list follows enum order, so each
        // tag is, for example, "ChartViewModelFORECAST_24".
        imageUrlArray.forEachIndexed { index, imageUrl ->

            UtilsKt.loadImage(
                imageUrl,
                TAG + SelectedButton.values()[index].name
            )
        }
    }
}
