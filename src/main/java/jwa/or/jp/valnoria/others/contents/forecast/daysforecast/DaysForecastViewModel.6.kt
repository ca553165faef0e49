package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.time.LocalDateTime
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.data.DaysWarnViewData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.WarnType
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastGamKeyValueData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.HourlyModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.getWindDrawableResSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import schedule.DisplayPeriod
import timber.log.Timber
import ui.toBriefIconRes
import app.util.UiUtils

/**
 * 予報セクションのロジック担当
 */
class DaysForecastViewModel(
    application: Application,
    private val pointData: PointData?,
    private val warnDataRepository: WarnDataRepository
) : AndroidViewModel(application) {

    private var gamKeyValueData: ForecastGamKeyValueData? = null

    private val uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState())

    /**
     * The initial state is hidden (NONE, visibility false), even though its text and color are
     * those of a special warning.
     */
    private val warnData = DaysWarnViewData(
        warnType = WarnType.NONE,
        visibility = false,
        warnTypeText = "特別警報",
        color = UiUtils.getColor(AppResources.ColorIds.warnSpecialBackground, getApplication())
    )

    private val readingSummary = MutableStateFlow(warnData)
    val readingSummaryFlow: StateFlow<DaysWarnViewData> = readingSummary.asStateFlow()

    // 時間ごとの予報アイテム
    private val hourlyItems = ArrayList<HourlyItemViewData>()

    private suspend fun updateWarnData(pointData: PointData) {

        // 警報注意報状態を取得
        try  {
            val warnDAYV = warnDataRepository.getWarnData(pointData)
            // Special warning wins over warning, which wins over alert. Each flag counts only when
            // it equals exactly 1.
            val warnType = when {
                warnDAYV.isSpecialWarn() == 1 -> WarnType.SPECIAL_WARN
                warnDAYV.isWarn() == 1 -> WarnType.WARN
                warnDAYV.isAlert() == 1 -> WarnType.ALERT
                else -> WarnType.NONE
            }
            val viewData = createWarnViewData(warnType )
            readingSummary.emit(viewData)
            Timber.d("updateWarnData() ${pointData.jisName} の警報・注意報データを更新しました")
        } catch (e : Throwable) {
            Timber.e(e, "updateWarnData() エラー: 取得失敗 ${pointData.jisName}(${pointData.jisCode})")
            // On any failure the hidden default is re-emitted, so a level from an earlier point or
            // fetch is not left on screen.
            readingSummary.emit(warnData)
        }
    }




    private fun createWarnViewData(warnType: WarnType): DaysWarnViewData {
        val visibility = warnType != WarnType.NONE
        val warnTypeText = when(warnType) {
            WarnType.SPECIAL_WARN -> "特別警報"
            WarnType.WARN ->  "警報"
            WarnType.ALERT -> "注意報"
            WarnType.NONE -> ""
        }
        val color = when(warnType) {
            WarnType.SPECIAL_WARN -> UiUtils.getColor(AppResources.ColorIds.warnSpecialBackground, getApplication())
            WarnType.WARN ->  UiUtils.getColor(AppResources.ColorIds.warnBackground, getApplication())
            WarnType.ALERT -> UiUtils.getColor(AppResources.ColorIds.alertBackground, getApplication())
            WarnType.NONE -> UiUtils.getColor(android.R.color.transparent, getApplication())
        }
        return DaysWarnViewData(warnType = warnType, visibility = visibility, warnTypeText = warnTypeText, color = color )
    }

    private fun buildGamKeyValues(): Map<String, String> {
        val gamKeyValueList = hashMapOf<String, String>()

        // With no point, the pref, area and jiscode keys are left out. If any id is 0 or below,
        // all three are sent as empty strings.
        pointData?.let { pointData ->
            if (pointData.jisCode > 0 && pointData.areaId > 0 && pointData.prefId > 0) {

                gamKeyValueList.put("pref", "${pointData.prefId}")
                gamKeyValueList.put("area", "${pointData.areaId}")
                gamKeyValueList.put("jiscode", "${pointData.jisCode}")
            } else {

                gamKeyValueList.put("pref", "")
                gamKeyValueList.put("area", "")
                gamKeyValueList.put("jiscode", "")
            }
        }

        // These entries are written after the point keys, so a matching key replaces the value set
        // above.
        gamKeyValueData?.let {
            it.keyValueList.forEach { keyValue -> gamKeyValueList.put(keyValue.key, keyValue.value) }
        }
        return gamKeyValueList
    }


    private fun dismissPanel() {
        postAction(ForecastAction.ClosePanel)
    }



    private fun onPushSettingClick() {
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_PUSH_SETTING_BUTTON)
        postAction(ForecastAction.ClosePanel)
    }

    private fun createTodayTomorrowViewData(model : TodayAndTomorrowWeatherForecastModel?) {
        Timber.d("createTodayTomorrowViewData() ")
        // A null model keeps the current items and UI state unchanged.
        if (model == null) {
            return
        }
        // The list is rebuilt from scratch each time, so entries from the previous model never
        // remain.
        hourlyItems.clear()
        val hours = model.hours
        val todayIndex = hours.indexOfFirst { it.forecastDateType == HourlyModel.ForecastDateType.TODAY }
        hours.forEachIndexed { index, hourly ->
            val previous = hours.getOrNull(index - 1)
            val next = hours.getOrNull(index + 1)
            val isFirstToday = index == todayIndex
            val isToday = hourly.forecastDateType == HourlyModel.ForecastDateType.TODAY || isFirstToday
            val isPast = hourly.forecastDateType == HourlyModel.ForecastDateType.PAST
            addHourlyItem(hourly, previous, next, isFirstToday, isToday, isPast)
        }
        // Only Weather entries whose temperature parses as a number count. If none do, max and min
        // fall back to 0f, but average() of an empty list gives NaN.
        val temperatures = hours.mapNotNull {
            (it.forecastType as? ForecastType.Weather)?.model?.temperature?.toFloatOrNull()
        }
        val state = uiState.value
        // 保持しているスクロール位置がなければ今日の先頭を表示する
        val scrollPosition = state.hoursListUiState.scrollPosition.takeIf { it != 0 } ?: todayIndex
        // The last sunrise is used when there are several, and -1 when there is none.
        val sunriseIndex = hours.indexOfLast { it.forecastType is ForecastType.Sunrise }
        // The arguments are positional, so their order must match the declared order of the copied
        // type's fields.
        val hoursListUiState = state.hoursListUiState.copy(
            hourlyItems,
            scrollPosition,
            todayIndex,
            sunriseIndex,
            temperatures.maxOrNull() ?: 0f,
            temperatures.minOrNull() ?: 0f,
            temperatures.average().toFloat()
        )
        uiState.value = state.copy(false, hoursListUiState)
    }

    private fun addHourlyItem(
        model: HourlyModel,
        previous: HourlyModel?,
        next: HourlyModel?,
        isFirstToday: Boolean,
        isToday: Boolean,
        isPast: Boolean
    ) {
        // Sunrise and sunset are checked before isPast, so a past sunrise or sunset still takes
        // its own branch.
        if (model.forecastType is ForecastType.Sunrise) {
            hourlyItems.add(createHourlyItem(model, isFirstToday, isToday, isPast))
            return
        }
        if (model.forecastType is ForecastType.Sunset) {
            hourlyItems.add(createHourlyAdItem(model, isFirstToday, isToday, isPast))
            return
        }
        if (isPast) {
            hourlyItems.add(buildHourlyItem(model, previous, next))
            return
        }
        hourlyItems.add(createWeatherItem(model, previous, next, isFirstToday, isToday))
    }

    private fun isWithinPeriod(period: DisplayPeriod): Boolean {
        val start = period.startDateTime
        val end = period.endDateTime
        val now = LocalDateTime.now()
        // Both ends are inclusive.
        return now >= start && now <= end
    }

    private fun createWeatherItem(
        model: HourlyModel,
        previous: HourlyModel?,
        next: HourlyModel?,
        isFirstToday: Boolean,
        isToday: Boolean
    ): WeatherItemViewData {
        // This `when` has no else branch, so adding a ForecastType subtype requires a new branch
        // here.
        val iconRes = when (val forecastType = model.forecastType) {
            is ForecastType.Weather -> forecastType.model.weatherType.toBriefIconRes()
            is ForecastType.Sunrise -> AppResources.DrawableIds.sunrise
            is ForecastType.Sunset -> AppResources.DrawableIds.sunset
        }
        // Non-Weather entries and entries with no wind direction show windNone.
        val windIconRes = (model.forecastType as? ForecastType.Weather)?.model?.windDirectionType
            ?.let { getWindDrawableResSet(it) }?.presentRes
            ?: AppResources.DrawableIds.windNone
        val time = model.time
        // 前後の時間帯の気温
        val previousTemperature =
            (previous?.forecastType as? ForecastType.Weather)?.model?.temperature?.toFloatOrNull()
        val nextTemperature =
            (next?.forecastType as? ForecastType.Weather)?.model?.temperature?.toFloatOrNull()
        return WeatherItemViewData(
            time,
            model,
            iconRes,
            windIconRes,
            isFirstToday,
            isToday,
            previousTemperature,
            nextTemperature
        )
    }
}
