package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.banner.BrineVanUiModel
import jwa.or.jp.valnoria.others.contents.forecast.sharedialog.ForecastShareDialogUiModel
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository

class DaysForecastViewModel(
    application: Application,
) : AndroidViewModel(application) {

    private val forecastGamKeyValueDataRepository = ForecastGamKeyValueDataRepository()

    // 表示している予報はきょうと明日のどっち
    enum class ForecastDay {
        Today,
        Tomorrow,
        None
    }

    /**
     * Defaults give the first screen: not loading, today shown and scrolled to, and no share
     * dialog or background jack until one is set.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val hoursListUiState: HoursListUiState = HoursListUiState(),
        val daysForecastBannerUiState: AdsCallback = AdsCallback(),
        val showDateType: ForecastDay = ForecastDay.Today,
        val scrollTo: ForecastDay = ForecastDay.Today,
        val shareDialogUiModel: ForecastShareDialogUiModel? = null,
        val brineVanUiModel: BrineVanUiModel? = null,
    )
}
