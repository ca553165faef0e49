package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdLoadListener
import app.ads.AdRequestFactory
import app.ads.AdSpace
import brinevan.BrineVanModel
import brinevan.PrefectureSelection
import backgroundjackdata.BrineVanRepository
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.TodayAndTomorrowViewData
import jwa.or.jp.valnoria.others.model.repository.backgroundmode.BackgroundModeRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.InHouseAdsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.getWindDrawableResSet
import jwa.or.jp.valnoria.others.model.repository.flag.FlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.ShowCurrentLocationTabFlagRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import memberevent.MemberEventSource
import prefecture.PrefectureType
import timber.log.Timber
import weathericon.toBriefIconRes
import weathericon.toDetailedIconRes

/**
 * pointData may be null. In that case loadAd cannot match any tab and always sends slide 0.
 */
class DaysForecastViewModel(
  application: Application,
  private val forecastPointType: ForecastPointType,
  private val pointData: PointData?,
  private val config: Config,
) : AndroidViewModel(application) {

  private var isLoaded = false

  // ── Repositories ──────────────────────────────────────────────────────────

  private val daysReadingDataRepository: DaysReadingDataRepository =
    DaysReadingDataRepository(application)
  private val forecastGamKeyValueDataRepository: ForecastGamKeyValueDataRepository =
    ForecastGamKeyValueDataRepository(application)
  private val inHouseAdsDataRepository: InHouseAdsDataRepository =
    InHouseAdsDataRepository(application)
  private val usefulInformationRepository: UsefulInformationRepository =
    UsefulInformationRepository(application)
  private val tenkijpIdRepository: TenkijpIdRepository =
    TenkijpIdRepository(application)
  private val memberEventSource: MemberEventSource =
    MemberEventSource(application)

  // ── Use cases ─────────────────────────────────────────────────────────────

  private val applicationContextUseCase: ApplicationContextUseCase =
    ApplicationContextUseCase(application)
  private val getTenkijpIdMeUseCase: GetTenkijpIdMeUseCase =
    GetTenkijpIdMeUseCase(application)
  private val brineVanRepository: BrineVanRepository =
    BrineVanRepository(application)

  // ── UI state ──────────────────────────────────────────────────────────────

  private val forecastPointTypeFlow = MutableStateFlow(forecastPointType)
  /**
   * loadAd reads the tab type from this flow rather than from the constructor argument, so an
   * update to the flow changes the targeting sent.
   */
  private val forecastPointTypeState: StateFlow<ForecastPointType> = forecastPointTypeFlow.asStateFlow()
  private val pointTabs: StateFlow<List<Pair<ForecastPointType, PointData?>>> = MutableStateFlow(emptyList())
  private var loadState: LoadState? = null
  private val memberData = MutableStateFlow<Any?>(null)
  private val todayViewData = MutableStateFlow<TodayAndTomorrowViewData?>(null)
  private val tomorrowViewData = MutableStateFlow<TodayAndTomorrowViewData?>(null)
  private val afterNDaysViewData = MutableStateFlow<List<AfterNDaysViewData>>(emptyList())
  private val afterNDaysViewDataState: StateFlow<List<AfterNDaysViewData>> = afterNDaysViewData.asStateFlow()
  private val hourlyItems = MutableStateFlow<List<HourlyItem>>(emptyList())
  private val hourlyItemsState: StateFlow<List<HourlyItem>> = hourlyItems.asStateFlow()
  private val sunEventItems = MutableStateFlow<List<SunEventItem>>(emptyList())
  private val sunEventItemsState: StateFlow<List<SunEventItem>> = sunEventItems.asStateFlow()
  private val usefulInformation = MutableStateFlow<Any?>(null)
  private val brineVan = MutableStateFlow<BrineVanModel?>(null)

  private val backgroundModeRepository: BackgroundModeRepositoryImpl =
    BackgroundModeRepositoryImpl(application)

  /** A value counts as present unless it is null, empty or the "---" placeholder. */
  private fun isValidValue(v: String?): Boolean = v != null && v != "---" && v.isNotEmpty()

  /**
   * Converts a [TodayAndTomorrowWeatherForecastModel.DailyModel] into a [TodayAndTomorrowViewData]
   * with its weather icon, day colour and chance-of-rain flags.
   */
  private fun toTodayAndTomorrowViewData(model: TodayAndTomorrowWeatherForecastModel.DailyModel): TodayAndTomorrowViewData {
    val weatherImage = model.weatherType.toDetailedIconRes()
    val dayColor = resolveDuration(model.dayOfTheWeek, model.isNationalHoliday)
    // The flag is false for a null, empty or "---" value, so the view can hide that slot.
    val hasChanceOfRainAm = isValidValue(model.chanceOfRainAm)
    val hasChanceOfRainPm = isValidValue(model.chanceOfRainPm)
    return TodayAndTomorrowViewData(dayColor, model, hasChanceOfRainAm, hasChanceOfRainPm, weatherImage)
  }

  private fun emitTodayAndTomorrow(model: TodayAndTomorrowWeatherForecastModel) {
    // tryEmit on a MutableStateFlow always succeeds. Today's data is set before tomorrow's.
    todayViewData.tryEmit(toTodayAndTomorrowViewData(model.today))
    tomorrowViewData.tryEmit(toTodayAndTomorrowViewData(model.tomorrow))
  }

  private fun buildHourlyItem(
    model: TodayAndTomorrowWeatherForecastModel.HourlyModel,
    nextModel: TodayAndTomorrowWeatherForecastModel.HourlyModel?,
    overOneHourModel: TodayAndTomorrowWeatherForecastModel.HourlyModel?,
  ): PastItemViewData {
    val widgetResId = when (val forecastType = model.forecastType) {
      is TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather ->
        forecastType.model.weatherType.toBriefIconRes()

      is TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Sunrise ->
        AppResources.DrawableIds.ic_sunrise

      is TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Sunset ->
        AppResources.DrawableIds.ic_sunset
    }
    // Sunrise and sunset entries, and weather entries without a wind direction, fall back to the
    // no-wind icon.
    val windImageResId = (model.forecastType as? TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather)
      ?.model?.windDirectionType?.getWindDrawableResSet()?.presentRes
      ?: AppResources.DrawableIds.ic_wind_none
    // This is null when there is no next entry, when the entry is sunrise or sunset, or when the
    // temperature is not numeric, such as "---".
    val nextTemp = (nextModel?.forecastType as? TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather)
      ?.model?.temperature?.toFloatOrNull()
    // Follows the same null rules as nextTemp, but for the entry passed as overOneHourModel.
    val overOneHour = (overOneHourModel?.forecastType as? TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather)
      ?.model?.temperature?.toFloatOrNull()
    return PastItemViewData(model.time, model, widgetResId, windImageResId, nextTemp, overOneHour)
  }

  private fun createHourlyItem(
    model: TodayAndTomorrowWeatherForecastModel.HourlyModel,
    isSunHoliday: Boolean,
    isEnable: Boolean,
    isCurrentTime: Boolean,
  ): SunriseItemViewData = SunriseItemViewData(model.time, isSunHoliday, isCurrentTime, isEnable)

  private fun createHourlyAdItem(
    model: TodayAndTomorrowWeatherForecastModel.HourlyModel,
    isSunHoliday: Boolean,
    isEnable: Boolean,
    isCurrentTime: Boolean,
  ): SunsetItemViewData = SunsetItemViewData(model.time, isSunHoliday, isCurrentTime, isEnable)

  /**
   * Reads the background jack and returns it only when it is within its period and
   * targets all prefectures or the given one.
   */
  private suspend fun fetchBrineVan(prefType: PrefectureType): BrineVanModel? {
    Timber.d("fetchBrineVan() prefType = $prefType")
    // A read failure is logged and treated as having no background jack, so it never reaches the
    // caller as an exception.
    val model = brineVanRepository.read().getOrElse {
      Timber.e(it, "fetchBrineVan()")
      return null
    }
    // A model outside its period is dropped before any prefecture check.
    if (!isWithinPeriod(model)) {
      return null
    }
    // AllPrefectures passes without a prefecture check. A selection that is neither AllPrefectures
    // nor Prefectures is rejected.
    if (model.prefectureSelection !is PrefectureSelection.AllPrefectures) {
      val selection = model.prefectureSelection as? PrefectureSelection.Prefectures ?: return null
      val prefectures = selection.prefectures
      // A null prefecture list is treated the same as one that leaves out prefType.
      if (prefectures == null || !prefectures.contains(prefType)) {
        return null
      }
    }
    return model
  }

  private suspend fun loadAd(
    points: List<Pair<*, PointData?>>,
    view: AdManagerAdView,
    adSpace: AdSpace,
    onAdLoaded: (AdManagerAdView) -> Unit,
  ) {
    val repository: FlagRepository = ShowCurrentLocationTabFlagRepository
    // The current-location tab, when shown, shifts every point tab by one slide.
    val offset = if (repository.getFlag()) 1 else 0
    val builder = AdRequestFactory.create(getApplication<Application>(), adSpace)
    // The type is sent by its enum name.
    builder.addCustomTargeting("forecast_tab_type", forecastPointTypeState.value.name)
    // The slide is the matched tab's index plus the offset, so a match at index 2 with the
    // current-location tab shown sends "3". The current-location type, a null pointData, or no tab
    // whose managedId matches all send 0.
    val slide = run {
      if (forecastPointTypeState.value != ForecastPointType.CURRENT_LOCATION) {
        points.forEachIndexed { index, pair ->
          if (pointData != null) {
            val data = pair.second
            if (data != null && pointData.managedId == data.managedId) {
              return@run index + offset
            }
          }
        }
      }
      0
    }
    builder.addCustomTargeting("slide", slide.toString())
    for ((key, value) in buildGamKeyValues()) {
      builder.addCustomTargeting(key, value)
    }
    Timber.d("loadAd() adUnitId = ${view.adUnitId}")
    val request = builder.build()
    // Blocks the ad view's child views from taking focus when the ad content loads.
    view.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    val adUnitId = view.adUnitId
    // The listener is set before loadAd so that it receives this request's load callbacks.
    view.adListener = AdLoadListener(view, builder, adUnitId, adSpace, onAdLoaded)
    view.loadAd(request)
    Timber.d("loadAd() ${forecastPointTypeState.value} ${adSpace.name} \u5e83\u544a\u8aad\u307f\u8fbc\u307f\u958b\u59cb")
  }

  /**
   * This returns as soon as the collector is launched. The collection runs until the ViewModel is
   * cleared, and each call starts one more collector writing to memberData.
   */
  private suspend fun fetchMemberData() {
    viewModelScope.launch {
      memberEventSource.events.collect {
        memberData.value = it
      }
    }
  }
}
