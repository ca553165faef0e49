package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.compose.runtime.Immutable
import androidx.lifecycle.AndroidViewModel
import app.resources2.AuthStateHolder
import background.BackgroundJackRepository
import dialog.CampaignInformationDialogData
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.sugotoku.usecase.SugotokuStateUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.model.repository.data.DisasterDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.SugotokuRepository
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import kotlinx.coroutines.flow.MutableStateFlow

class DaysForecastViewModel(
    application: Application,
    private val forecastPointType: ForecastPointType,
    private val authStateHolder: AuthStateHolder,
    private val applicationContextUseCase: ApplicationContextUseCase,
    private val getTenkijpIdMeUseCase: GetTenkijpIdMeUseCase,
    private val disasterDataRepository: DisasterDataRepository,
    private val sugotokuRepository: SugotokuRepository,
    private val sugotokuStateUseCase: SugotokuStateUseCase,
    private val brineVanRepository: BackgroundJackRepository,
) : AndroidViewModel(application) {

    // Holds the state of the hourly forecast list
    private val hoursListUiState = MutableStateFlow(HoursListUiState())

    /**
     * None means neither today nor tomorrow is selected.
     */
    enum class ForecastDay {
        Today, Tomorrow, None
    }

    /**
     * Failure carries no data; only Success has a dialog payload.
     */
    sealed class ForecastResult {
        data object Failure : ForecastResult()
        @Keep data class Success(
            val data: CampaignInformationDialogData,
        ) : ForecastResult()
    }

    @Keep @Immutable
    interface ForecastItemViewData {
        enum class ForecastItemType {
            FutureItem, PastItem, SunriseItem, SunsetItem
        }

        val itemType: ForecastItemType
    }

    @Keep @Immutable
    data class FutureItemViewDataImpl(
        val date: String?,
        val data: TodayAndTomorrowWeatherForecastModel.HourlyModel,
        @DrawableRes val forecastIconId: Int,
        @DrawableRes val windIconId: Int,
        val isCurrent: Boolean,
        val isToday: Boolean,
        val previousTemperature: Float?,
        val nextTemperature: Float?,
    ) : HourlyItemViewData {
        /**
         * Each item class fixes its own itemType, so a renderer can branch on the enum instead of
         * checking the class.
         */
        override val itemType: ForecastItemViewData.ForecastItemType =
            ForecastItemViewData.ForecastItemType.FutureItem
    }

    @Keep @Immutable
    data class PastItemViewDataImpl(
        val date: String?,
        val data: TodayAndTomorrowWeatherForecastModel.HourlyModel,
        @DrawableRes val forecastIconId: Int,
        @DrawableRes val windIconId: Int,
        val previousTemperature: Float?,
        val nextTemperature: Float?,
    ) : HourlyItemViewData {
        override val itemType: ForecastItemViewData.ForecastItemType =
            ForecastItemViewData.ForecastItemType.PastItem
    }

    /**
     * Only the future and past item classes implement this marker, so sunrise and sunset items
     * cannot be placed in todayTomorrowList.
     */
    interface HourlyItemViewData : ForecastItemViewData

    @Keep @Immutable
    data class SunriseItemViewDataImpl(
        val sunriseTime: String?,
        val isCurrent: Boolean,
        val isPast: Boolean,
        val isToday: Boolean
    ) : ForecastItemViewData {
        override val itemType: ForecastItemViewData.ForecastItemType =
            ForecastItemViewData.ForecastItemType.SunriseItem
    }

    @Keep @Immutable
    data class SunsetItemViewDataImpl(
        val sunsetTime: String?,
        val isCurrent: Boolean,
        val isPast: Boolean,
        val isToday: Boolean
    ) : ForecastItemViewData {
        override val itemType: ForecastItemViewData.ForecastItemType =
            ForecastItemViewData.ForecastItemType.SunsetItem
    }

    /**
     * All defaults give an empty list with zero indices and temperatures, and the callbacks do
     * nothing until replaced with real handlers.
     */
    @Keep @Immutable
    data class HoursListUiState(
        val todayTomorrowList : List<HourlyItemViewData> = emptyList(),
        val centerIndex: Int = 0,
        val todayIndex: Int = 0,
        val sunriseIndex: Int = 0,
        val maxTemperature: Float = 0f,
        val minTemperature: Float = 0f,
        val standardTemperature: Float = 0f,
        val isExpanded: Boolean = false,
        val onChangeShowDateType: (ForecastDay) -> Unit = {},
        val onUpdateCenterIndex: (Int) -> Unit = {},
        val onToggleIsExpanded: () -> Unit = {}
    )

}
