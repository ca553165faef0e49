/*
 * Backs one forecast tab for one point: it loads the point's forecast package, reading articles,
 * warning level, in-house ad, AMeDAS summary, disaster data and brine-van banner, and exposes each
 * as its own StateFlow for the page to collect. emitRefreshEvent runs these loads in a fixed
 * order, once from init and again on each header tap. Page actions go through onEvent, which
 * either changes local state or turns the action into a NavigationEvent on a buffered shared flow.
 * Ad views are kept per tab in a map. Load bookkeeping lives in an immutable AdLoadStatus that is
 * replaced by copy on every change. Factory builds the ViewModel with new repository instances.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import app.util.IndexesBatchPrefs as CommonIndexesMode
import jwa.or.jp.valnoria.others.contents.base.CommonErrorDialogState
import jwa.or.jp.valnoria.others.contents.settings.DisplaySettingsUiState
import jwa.or.jp.valnoria.others.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.others.model.data.PushContentListData
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepositoryImpl
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureState
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureType
import kotlinx.coroutines.flow.flow
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.ads.AdSpace
import app.resources2.AuthStateHolder
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.id.usecase.GetAccessTokenUseCaseImpl
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.sugotoku.usecase.GetSugotokuDailyRewardUseCaseImpl
import jwa.or.jp.valnoria.others.contents.sugotoku.usecase.SugotokuStateUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCase
import jwa.or.jp.valnoria.others.model.data.DaysWarnViewData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastGamKeyValueData
import jwa.or.jp.valnoria.others.model.repository.backgroundmode.BackgroundModeRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepository
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.DisasterDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.InHouseAdsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.PushContentRepository
import jwa.or.jp.valnoria.others.model.repository.data.SugotokuRepository
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepository
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import jwa.or.jp.valnoria.others.model.repository.id.MembershipServerInfoRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.reactive.asFlow
import io.reactivex.rxjava3.processors.PublishProcessor
import timber.log.Timber
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import java.util.LinkedHashMap
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCaseImpl
import jwa.or.jp.valnoria.others.model.data.WarnType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.AmedasLiveSummaryApiData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import android.os.Bundle
import app.banner.BrineVanUiModel
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.data.InHouseAdsViewData
import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData
import auth.platform.PlatformHolder
import androidx.core.os.bundleOf
import app.ads.AdRequestFactory
import app.banner.MembershipBannerContentUiModel
import app.util.UiUtils
import url.UrlParamParser
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.data.MembershipContentType
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams.*
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import navigation.PageMatcher
import java.time.LocalDateTime
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.HourlyModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType
import jwa.or.jp.valnoria.others.model.repository.data.getWindDrawableResSet
import android.view.ViewGroup
import app.ads.AdLoadListener
import brinevan.BrineVanModel
import brinevan.PrefectureSelection
import com.google.android.gms.ads.admanager.AdManagerAdView
import jwa.or.jp.valnoria.others.model.data.TodayAndTomorrowViewData
import jwa.or.jp.valnoria.others.model.repository.flag.FlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.ShowCurrentLocationTabFlagRepository
import app.ui.util.toBriefIconRes
import app.ui.util.toDetailedIconRes
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import jwa.or.jp.valnoria.others.model.data.IndexComposeData
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData
import jwa.or.jp.valnoria.others.model.repository.data.UsefulInformationIndexModel
import kotlinx.coroutines.android.awaitFrame
import app.banner.BannerTapAction
import dialog.CampaignInformationDialogData
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.update
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.format.DateTimeFormatter
import app.util.ShareImages
import jwa.or.jp.valnoria.others.contents.forecast.sharedialog.ForecastShareDialogUiModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import jwa.or.jp.valnoria.others.model.repository.brinevan.BrineVanRepository
import jwa.or.jp.valnoria.others.data.repository.brinevan.BrineVanRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.DaysReadingDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.DisasterDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.InHouseAdsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.SugotokuRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

/**
 * A null pointData makes emitRefreshEvent return before doing anything, so every flow keeps its
 * initial value. Default parameters may only use parameters declared before them. That is why
 * idUseCase follows adsConfigRepository, tenkijpIdUseCase follows tenkijpIdRepository and
 * sugotokuUseCase follows sugotokuRepository; reordering them breaks those defaults. adState
 * supplies the weekday colours that weekColor reads.
 */
class DaysForecastViewModel internal constructor(
    application: Application,
    private val forecastPointType: ForecastPointType,
    internal val pointData: PointData?,
    private val adState: WeekColors,
    private val amedasLiveSummaryRepository: AmedasLiveSummaryRepository,
    private val warnDataRepository: WarnDataRepository,
    private val pointWeatherForecastPackageRepository: PointWeatherForecastPackageRepository,
    private val daysReadingDataRepository: DaysReadingDataRepository,
    private val forecastGamKeyValueDataRepository: ForecastGamKeyValueDataRepository,
    private val inHouseAdsDataRepository: InHouseAdsDataRepository,
    private val usefulInformationRepository: UsefulInformationRepository,
    private val tenkijpIdRepository: TenkijpIdRepository,
    private val adsConfigRepository: AuthStateHolder = AuthStateHolder(),
    private val idUseCase: ApplicationContextUseCase = GetAccessTokenUseCaseImpl(adsConfigRepository),
    private val tenkijpIdUseCase: GetTenkijpIdMeUseCase = GetTenkijpIdMeUseCaseImpl(
        tenkijpIdRepository
    ),
    private val disasterDataRepository: DisasterDataRepository,
    private val sugotokuRepository: SugotokuRepository,
    private val sugotokuUseCase: SugotokuStateUseCase = GetSugotokuDailyRewardUseCaseImpl(
        sugotokuRepository,
    ),
    private val brineVanRepository: BrineVanRepository
) : AndroidViewModel(application) {

    companion object {
        /**
         * The key joins the tab type's name and the point's managedId with an underscore. For
         * example, the CURRENT_LOCATION tab with null data gives "CURRENT_LOCATION_null". Two
         * calls with the same tab type and managedId give the same key.
         */
        fun getViewModelKey2(forecastTabType: ForecastPointType, data: PointData?): String {
            Timber.d("getViewModelKey() ${forecastTabType.name}_${data?.managedId}")
            return "${forecastTabType.name}_${data?.managedId}"
        }
    }

    enum class ForecastDay {
        Today, Tomorrow, None
    }

    /**
     * Holds reading entries grouped by article type; it stays empty until the first successful
     * read.
     */
    private val _daysReadingMap = MutableStateFlow<Map<ReadingArticleType, List<ReadingEntryDataV2>>>(emptyMap())
    val daysReadingMap = _daysReadingMap.asStateFlow()
    /**
     * Failures are caught and only logged, so the map keeps whatever it held before. A failed
     * refresh never clears articles that were already shown.
     */
    internal suspend fun updateDaysReadingData(pointData: PointData) {
        runCatching {
            daysReadingDataRepository.getDaysReadingData(pointData)
        }.onSuccess { daysReadingData ->
            val readingMap = daysReadingData.entryDataList.groupBy { it.articleType }
            _daysReadingMap.tryEmit(readingMap)
            Timber.d("updateDaysReadingData ${pointData.jisName} DaysReadingデータを更新しました")
        }.onFailure {
            Timber.e("updateDaysReadingData ${pointData.jisName} DaysReadingデータを取得できませんでした")
        }
    }
    /**
     * The default view data serves as both the initial value and the fallback after a failed read.
     */
    private val warnData = DaysWarnViewData()

    // The point's warning level, shown as the label on the today card.
    val readingSummary = MutableStateFlow(warnData)

    /**
     * Reads the point's warning flags, reduces them to one WarnType and publishes the matching
     * label data. Any failure resets the label to the default.
     */
    internal suspend fun updateWarnData(pointData: PointData) {

        // 警報注意報状態を取得
        try  {
            val warnDAYV = warnDataRepository.getWarnData(pointData)
            // Only a flag equal to 1 counts, checked from most to least severe. For example,
            // isWarn = 1 with isAlert = 1 gives WARN. A null response falls through every branch
            // to NONE.
            val warnType = when {
                warnDAYV?.isSpecialWarn == 1 -> WarnType.SPECIAL_WARN
                warnDAYV?.isWarn == 1 -> WarnType.WARN
                warnDAYV?.isAlert == 1 -> WarnType.ALERT
                else -> WarnType.NONE
            }
            val viewData = createWarnViewData(warnType )
            readingSummary.emit(viewData)
            Timber.d("updateWarnData() ${pointData.jisName} の警報・注意報データを更新しました")
        } catch (e : Throwable) {
            Timber.e(e, "updateWarnData() エラー: 取得失敗 ${pointData.jisName}(${pointData.jisCode})")
            readingSummary.emit(warnData)
        }
    }

    /**
     * Maps a level to its visibility, label text and background colour. NONE is the only invisible
     * case; it gets an empty label and the transparent colour.
     */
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
        return DaysWarnViewData(warnType = warnType, isVisible = visibility, warningText = warnTypeText, warningTextColor = color)
    }
    // データクラス定義
    data class AdViews(
        var infeed1AdView: AdManagerAdView? = null,
        var infeed2AdView: AdManagerAdView? = null,
        var rectangleAdView: AdManagerAdView? = null
    )

    /**
     * An immutable snapshot of ad loading. The three LoadState fields are single values shared
     * across tabs, while each loadedTabs set records, per slot, which tabs have already loaded.
     * Callers replace the whole snapshot through copy with set plus or minus.
     */
    data class AdLoadStatus(
        val gamInfeed1: LoadState = LoadState.Idle,
        val gamInfeed2: LoadState = LoadState.Idle,
        val gamRectangle: LoadState = LoadState.Idle,
        val loadedTabsInfeed1: Set<ForecastPointType> = mutableSetOf(),
        val loadedTabsInfeed2: Set<ForecastPointType> = mutableSetOf(),
        val loadedTabsRectangle: Set<ForecastPointType> = mutableSetOf()
    ) {
        // 指定したタブが当該広告のloadedTabsに含まれているかを判定するヘルパーメソッド
        fun isTabLoadedInfeed1(tabType: ForecastPointType): Boolean {
            // The loadGam functions check this before loading, so a tab in the set is skipped.
            return loadedTabsInfeed1.contains(tabType)
        }

        fun isTabLoadedInfeed2(tabType: ForecastPointType): Boolean {
            return loadedTabsInfeed2.contains(tabType)
        }

        fun isTabLoadedRectangle(tabType: ForecastPointType): Boolean {
            return loadedTabsRectangle.contains(tabType)
        }

        companion object {
            /**
             * Gives the same values as the no-argument constructor.
             */
            fun create(): AdLoadStatus {
                return AdLoadStatus(
                    gamInfeed1 = LoadState.Idle,
                    gamInfeed2 = LoadState.Idle,
                    gamRectangle = LoadState.Idle,
                    loadedTabsInfeed1 = mutableSetOf(),
                    loadedTabsInfeed2 = mutableSetOf(),
                    loadedTabsRectangle = mutableSetOf()
                )
            }
        }
    }

    /**
     * 読み込み状態の種類
     */
    enum class LoadState {
        /**
         * 読み込み中
         */
        Loading,

        /**
         * 読み込み完了
         */
        Loaded,

        /**
         * 未読み込み
         */
        Idle
    }

    /**
     * The membership banner defaults to shown unless the platform is sugotoku. The check runs each
     * time an instance is built with that default.
     */
    data class DaysForecastBannerUiState(
        val isShowMemberShipBanner: Boolean = PlatformHolder.instance.isSugotoku().not(),
        val isShowLitePlanBanner: Boolean = false,
        val isShowMemberShipAppeal: Boolean = false
    ) {
    }

    /**
     * 画面に送るイベント
     */
    sealed class ForecastEvent {
        data object NavigateToDailyWeatherCheckScreen : ForecastEvent()
        data class NavigateToSugotokuWebView(val url: String) : ForecastEvent()
        data object NavigateToMyTenkiEltavikScreen : ForecastEvent()
        data object NavigateToNotificationSettingsScreen : ForecastEvent()
        data class NavigateToForecastReadingScreen(
            val articleType: ReadingArticleType,
            val areaId: Int = 0,
            val label: String,
        ) : ForecastEvent()

        /**
         * 画面の下部に表示されるようなSnackBarを表示する
         */
        data class SnackBarMessage(val message: String) : ForecastEvent()

        data class NavigateToRegisteredIndexesListScreen(
            val isBatch: Boolean,
            val managedId: Int,
            val forecastPointId: String?,
            val target: String?,
            val forecastPointType: ForecastPointType
        ) : ForecastEvent()

        /**
         * 課金画面に遷移する
         */
        data object NavigateToBillingScreen : ForecastEvent()

        /**
         * 表示の設定をする画面に遷移する
         */
        data object NavigateToDisplaySettingScreen : ForecastEvent()

        /**
         * 可能であれば位置情報を更新するイベント
         */
        data object UpdateLocationIfPossible : ForecastEvent()

        /**
         * 引数のurlで、会員ブラウザ画面に遷移する。
         */
        data class NavigateToMembershipBrowserScreen(
            val url: String,
            val token: String? = null
        ) : ForecastEvent()

        /**
         * 報酬リワードの広告視聴を呼び出す
         */
        data object NavigateToRewardAdsDialog : ForecastEvent()

        /**
         * なにもしないイベント
         */
        data object Nothing : ForecastEvent()
        data class ShowMaintenanceDialog(val message: String) : ForecastEvent()

        data class OpenCustomTab(val url: String) : ForecastEvent()
    }

    /**
     * ViewModelのインスタンス生成に必要となる引数を指定したViewModelProviderを作る
     */
    class Factory(
        private val tabType: ForecastPointType,
        internal val pointData: PointData?,
        private val application: Application,
        private val colors: WeekColors
    ) : ViewModelProvider.AndroidViewModelFactory(application) {

        /**
         * modelClass is not consulted. The unchecked cast only gives a usable result when T is
         * DaysForecastViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call makes fresh repository instances, so none are shared with other
            // ViewModels. BrineVanRepositoryImpl is the only one built without the
            // application.
            return DaysForecastViewModel(
                application = application,
                forecastPointType = tabType,
                pointData = pointData,
                adState = colors,
                amedasLiveSummaryRepository = AmedasLiveSummaryRepositoryImpl(application),
                warnDataRepository = WarnDataRepositoryImpl(application),
                pointWeatherForecastPackageRepository = PointWeatherForecastPackageRepositoryImpl(application),
                daysReadingDataRepository = DaysReadingDataRepositoryImpl(application),
                forecastGamKeyValueDataRepository = ForecastGamKeyValueDataRepositoryImpl(application),
                inHouseAdsDataRepository = InHouseAdsDataRepositoryImpl(application),
                usefulInformationRepository = UsefulInformationRepository(application),
                disasterDataRepository = DisasterDataRepositoryImpl(application),
                tenkijpIdRepository = TenkijpIdRepositoryImpl(application),
                sugotokuRepository = SugotokuRepositoryImpl(application),
                brineVanRepository = BrineVanRepositoryImpl()
            ) as T
        }
    }

    /**
     * Colours used for day labels: default, Saturday, and Sunday or holiday. Equality and hashing
     * compare all three colours by value.
     */
    class WeekColors(
        val weekDefaultColor: Color,
        val weekSaturdayColor: Color,
        val weekSundayColor: Color
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeekColors) return false

            if (weekDefaultColor != other.weekDefaultColor) return false
            if (weekSaturdayColor != other.weekSaturdayColor) return false
            if (weekSundayColor != other.weekSundayColor) return false

            return true
        }

        /**
         * Combines the three colour hashes with the usual multiplier 31, so equal instances by
         * equals also hash equally.
         */
        override fun hashCode(): Int {
            var result = weekDefaultColor.hashCode()
            result = 31 * result + weekSaturdayColor.hashCode()
            result = 31 * result + weekSundayColor.hashCode()
            return result
        }

        override fun toString(): String {
            return "Colors(weekDefaultColor=$weekDefaultColor, weekSaturdayColor=$weekSaturdayColor, weekSundayColor=$weekSundayColor)"
        }
    }

    // Holds the state of the hourly forecast list
    private val hoursListUiState = MutableStateFlow(HoursListUiState())

    sealed class ForecastResult {
        data object Failure : ForecastResult()
        @Keep data class Success(
            val data: CampaignInformationDialogData,
        ) : ForecastResult()
    }

    /**
     * itemType lets a list tell its rows apart without type checks on the concrete classes.
     */
    @Keep @Immutable
    interface ForecastItemViewData {
        enum class ForecastItemType {
            FutureItem, PastItem, SunriseItem, SunsetItem
        }

        val itemType: ForecastItemType
    }

    /**
     * Implements HourlyItemViewData, so it can go into HoursListUiState.todayTomorrowList. The
     * sunrise and sunset items implement only ForecastItemViewData and cannot.
     */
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
        override val itemType: ForecastItemViewData.ForecastItemType =
            ForecastItemViewData.ForecastItemType.FutureItem
    }

    /**
     * Differs from the future item only in lacking the isCurrent and isToday flags.
     */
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
     * Marks the item kinds that the hourly list in HoursListUiState accepts.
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
     * The callbacks default to no-ops, so a default state can be rendered without wiring any
     * handlers.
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

    // ---- What the forecast page (DaysForecastKt) reads and calls ----

    /** One-off navigations that the page hands to its callers. */
    sealed interface NavigationEvent {
        data class ShowSnackbar(val message: String) : NavigationEvent
        data object UpdateLocation : NavigationEvent
        data class ShowHelpDialog(val type: DialogFactory.DialogType) : NavigationEvent
        data class SugotokuWebView(val url: String) : NavigationEvent
        data class CustomTab(val url: String) : NavigationEvent
        // onEvent builds this event from the point's fields and always passes an empty indexName.
        data class RegisteredIndexesList(
            val areaId: Int,
            val jisCode: Int,
            val amedasCode: Int,
            val pointName: String,
            val indexName: String,
        ) : NavigationEvent
        data object DisplaySetting : NavigationEvent
        data class MembershipBrowser(val url: String, val title: String) : NavigationEvent
        data object DailyWeatherCheck : NavigationEvent
        data object MyTenkiEltavik : NavigationEvent
        data object NotificationSettings : NavigationEvent
        data class ForecastReading(val type: ReadingArticleType, val areaId: Int, val title: String) : NavigationEvent
        data object Billing : NavigationEvent
        data object RewardAdsDialog : NavigationEvent
    }

    /**
     * With collectors present, up to 8 pending events fit in the buffer without suspending. Past
     * that, tryEmit in navigate returns false and the event is lost. With no collector, an emitted
     * event is dropped because there is no replay.
     */
    private val _navigationEvent = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 8)
    val navigationEvent: SharedFlow<NavigationEvent> = _navigationEvent.asSharedFlow()

    private val _uiState = MutableStateFlow(DaysForecastUiState())
    val uiState: StateFlow<DaysForecastUiState> = _uiState.asStateFlow()

    /**
     * True from the start of emitRefreshEvent's coroutine until its last step.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Null until a read succeeds. A failed read sets it back to null while the today, tomorrow,
     * N-days and index flows keep their previous values.
     */
    private val _forecastData = MutableStateFlow<PointWeatherForecastPackageModel?>(null)
    val forecastData: StateFlow<PointWeatherForecastPackageModel?> = _forecastData.asStateFlow()

    private val _disasterData = MutableStateFlow<DisasterData?>(null)
    val disasterData: StateFlow<DisasterData?> = _disasterData.asStateFlow()

    /**
     * Only ClosePushContents writes this flag, and nothing in this class sets it back to false.
     * Once closed, the list stays null for this ViewModel's lifetime, whatever the repository
     * emits.
     */
    private val isPushContentsClosed = MutableStateFlow(false)
    /**
     * Combines the shared repository flow with this ViewModel's close flag, so closing here does
     * not change the repository's data.
     */
    val pushContentList: Flow<PushContentListData?> =
        combine(PushContentRepository.dataFlow, isPushContentsClosed) { data, closed -> if (closed) null else data }

    /**
     * Non-null shows the sugotoku dialog; every dismiss path sets it back to null.
     */
    private val _sugotokuDialogData = MutableStateFlow<CampaignInformationDialogData?>(null)
    val sugotokuDialogData: StateFlow<CampaignInformationDialogData?> = _sugotokuDialogData.asStateFlow()

    private val _indexesData = MutableStateFlow<List<IndexComposeData>>(emptyList())
    val indexesData: StateFlow<List<IndexComposeData>> = _indexesData.asStateFlow()

    private val _amedasLiveSummary = MutableStateFlow<AmedasLiveSummaryApiData?>(null)
    val amedasLiveSummary: StateFlow<AmedasLiveSummaryApiData?> = _amedasLiveSummary.asStateFlow()

    private val _afterNDaysViewData = MutableStateFlow<List<AfterNDaysViewData>>(emptyList())
    val afterNDaysViewData: StateFlow<List<AfterNDaysViewData>> = _afterNDaysViewData.asStateFlow()

    /**
     * Starts true and follows fillIndexesData: it becomes false when the point has no registered
     * indexes.
     */
    private val _isVisibleIndexesView = MutableStateFlow(true)
    val isVisibleIndexesView: StateFlow<Boolean> = _isVisibleIndexesView.asStateFlow()

    // True while the current-location tab could not get a location; cleared by the error card.
    private val _locationErrorState = MutableStateFlow(false)
    val locationErrorState: StateFlow<Boolean> = _locationErrorState.asStateFlow()

    private val _todayViewData = MutableStateFlow<TodayAndTomorrowViewData?>(null)
    val todayViewData: StateFlow<TodayAndTomorrowViewData?> = _todayViewData.asStateFlow()
    private val _tomorrowViewData = MutableStateFlow<TodayAndTomorrowViewData?>(null)
    val tomorrowViewData: StateFlow<TodayAndTomorrowViewData?> = _tomorrowViewData.asStateFlow()

    /**
     * Written only by setTodayTomorrowViewPosition.
     */
    private val _todayTomorrowViewBottom = MutableStateFlow(0f)
    val todayTomorrowViewBottom: StateFlow<Float> = _todayTomorrowViewBottom.asStateFlow()

    // Ads are hidden while the ads-free feature is available (lite plan, sugotoku or a hide-ads reward).
    val isAdsHidden: Flow<Boolean> = flow {
        // This is a cold flow, so each collector triggers a new read and receives exactly one
        // value. A failed read yields null, which compares unequal to AVAILABLE, so ads count as
        // not hidden.
        val state = SubscriptionOnlyFeatureRepositoryImpl().read(SubscriptionOnlyFeatureType.AdsFree.INSTANCE).getOrNull()
        emit(state == SubscriptionOnlyFeatureState.AVAILABLE)
    }

    private val _hideAdsDialogState = MutableStateFlow(false)
    val hideAdsDialogState: StateFlow<Boolean> = _hideAdsDialogState.asStateFlow()

    /**
     * Loading starts as soon as the ViewModel is built, so the page needs no first call of its
     * own.
     */
    init {
        emitRefreshEvent()
    }

    /** Loads the point's forecast, reading articles, disaster entries and brine-van banner again. */
    fun emitRefreshEvent() {
        // Without a point nothing loads, and isRefreshing never becomes true.
        val point = pointData ?: return
        viewModelScope.launch {
            _isRefreshing.value = true
            // The forecast package is read by the point's jisCode.
            val result = pointWeatherForecastPackageRepository.read(point.jisCode)
            // A failed read is what the page's common error dialog shows.
            result.exceptionOrNull()?.let { CommonErrorDialogState.message.value = it.message ?: it.toString() }
            val forecast = result.getOrNull()
            // Assigned even when null, so the share dialog and any reader of forecastData see the
            // failure.
            _forecastData.value = forecast
            forecast?.let { model ->
                _todayViewData.value = model.todayAndTomorrow.today.toViewData()
                _tomorrowViewData.value = model.todayAndTomorrow.tomorrow.toViewData()
                _afterNDaysViewData.value = model.twoWeek.days.map { it.toViewData() }
                // Index data is derived from the same package, so it runs only when the read
                // succeeded.
                fillIndexesData(model.usefulInformationIndexes)
            }
            // The remaining steps run one after another in this order. The reading, warning,
            // in-house ad, AMeDAS, disaster and banner steps each handle their own failure, so one
            // failed source does not stop the others.
            updateDaysReadingData(point)
            updateWarnData(point)
            updateInHouseAds()
            // The AMeDAS point is built from the point's prefecture and AMeDAS fields. A failed
            // read clears the value to null rather than keeping the old one.
            _amedasLiveSummary.value = runCatching {
                amedasLiveSummaryRepository.getAmedasLiveSummaryData(
                    AmedasPointData(point.prefId, point.prefName, point.amedasCode, point.amedasName)
                )
            }.getOrNull()
            // A failed read clears the disaster data to null.
            _disasterData.value = runCatching { disasterDataRepository.getDisasterData() }.getOrNull()
            // A failed read gives null, which removes the banner in the same way as the close
            // button.
            val brineVan = brineVanRepository.read().getOrNull()?.let {
                BrineVanUiModel(it.unitId, it.backgroundImageUrl, it.bannerImageUrl, it.bannerUrl)
            }
            _uiState.update { it.copy(brineVan = brineVan) }
            // Only reset after every step above, so the indicator covers the whole refresh.
            _isRefreshing.value = false
        }
    }

    // Saturdays use the Saturday colour; Sundays and national holidays the Sunday colour.
    private fun weekColor(dayOfTheWeek: String, isNationalHoliday: Boolean): Color = when {
        // The holiday check comes first, so a holiday Saturday gets the Sunday colour. For
        // example, ("土", true) gives weekSundayColor and ("土", false) gives weekSaturdayColor.
        isNationalHoliday || dayOfTheWeek == "日" -> adState.weekSundayColor
        dayOfTheWeek == "土" -> adState.weekSaturdayColor
        else -> adState.weekDefaultColor
    }

    /**
     * The morning and afternoon rain percentages are shown only when their strings are non-empty.
     */
    private fun TodayAndTomorrowWeatherForecastModel.DailyModel.toViewData() = TodayAndTomorrowViewData(
        weekColor = weekColor(dayOfTheWeek, isNationalHoliday),
        forecastData = this,
        isVisibleAmPercent = chanceOfRainAm.isNotEmpty(),
        isVisiblePmPercent = chanceOfRainPm.isNotEmpty(),
        weatherIconId = weatherType.toDetailedIconRes(),
    )

    /**
     * The icon comes from weatherIconId; the drawable field is left null.
     */
    private fun TwoWeekWeatherForecastModel.DailyModel.toViewData() = AfterNDaysViewData(
        weekColor = weekColor(dayOfTheWeek, isNationalHoliday),
        forecastData = this,
        weatherIconDrawable = null,
        isVisiblePercent = precipitationChance.isNotEmpty(),
        weatherIconId = weatherType.toDetailedIconRes(),
    )

    /**
     * The current-location tab, and any tab while batch mode is on, use the shared
     * current-location registration list whatever the point. Otherwise the list is looked up by
     * the point's id, and a null id returns null.
     */
    private suspend fun getRegisteredIndexesList(pointData: PointData): List<IndexesType>? {
        if (forecastPointType == ForecastPointType.CURRENT_LOCATION || CommonIndexesMode.isBatchEnabled(getApplication<Application>())) {
            return usefulInformationRepository.find4CurrentLocation().map { entity ->
                IndexesType.fromName(entity.usefulInformationID)
            }
        }
        if (pointData.id == null) {
            return null
        }
        return usefulInformationRepository.find(pointData.id).map { entity ->
            IndexesType.fromName(entity.usefulInformationID)
        }
    }

    /**
     * Builds the index cards in the order of the registered types, not the order of the model
     * list. Registered types with no matching model are dropped. For example, registered [A, B]
     * against models for B and C gives only B's card. A null or empty list, or a null registration
     * list, returns early and leaves the previous cards in place.
     */
    internal suspend fun fillIndexesData(list: List<UsefulInformationIndexModel>?) {
        Timber.d("fillIndexesData() ${pointData?.jisName}")
        if (list.isNullOrEmpty()) return

        // Requires a non-null pointData. emitRefreshEvent returns before reaching here when the
        // point is null.
        val types = getRegisteredIndexesList(pointData!!) ?: return

        // Visibility follows the registrations, so it stays true even when none of the registered
        // types matched a model.
        _isVisibleIndexesView.tryEmit(types.isNotEmpty())

        val cachedList = types.mapNotNull { indexType ->
            val d = list.firstOrNull { model: UsefulInformationIndexModel -> model.usefulInformation == indexType }
            d?.run {
                val rankInt = indexRank.rankInt
                IndexComposeData(
                    indexName = usefulInformation.label,
                    indexType = usefulInformation,
                    rank = rankInt,
                    iconId = if (rankInt in 1..5) {

                        val res: Resources = getApplication<Application>().resources

                        val resourceId: Int = res.getIdentifier(
                            "indexes_${indexType.iconResName}_$rankInt",
                            "drawable",
                            getApplication<Application>().packageName,
                        )
                        resourceId
                    } else if (indexType.isDeprecated) {
                        R.drawable.indexes_deprecated
                    } else {
                        R.drawable.indexes_no_rank
                    },
                    url = url,
                    telop = description,
                )
            }
        }

        // Replaces the whole list, so types that are no longer registered disappear on the next
        // fill.
        _indexesData.tryEmit(cachedList)
    }

    /**
     * The result of tryEmit is ignored, so an event refused by a full buffer is lost silently.
     */
    private fun navigate(event: NavigationEvent) {
        _navigationEvent.tryEmit(event)
    }

    /**
     * Most page events become a single NavigationEvent. ClosePushContents, BrineVanCloseClick and
     * the hide-ads dialog buttons also, or only, change local state.
     */
    fun onEvent(event: DaysForecastEvent) {
        when (event) {
            // With no point, opening the index list does nothing.
            DaysForecastEvent.OpenIndexesList -> pointData?.let {
                navigate(NavigationEvent.RegisteredIndexesList(it.areaId, it.jisCode, it.amedasCode, it.jisName, ""))
            }
            is DaysForecastEvent.OpenIndex -> navigate(NavigationEvent.CustomTab(event.url))
            DaysForecastEvent.NotificationBannerClick,
            DaysForecastEvent.OpenPushContentSettings -> navigate(NavigationEvent.NotificationSettings)
            // Hides the push contents for the rest of this ViewModel's life (see pushContentList).
            DaysForecastEvent.ClosePushContents -> isPushContentsClosed.value = true
            is DaysForecastEvent.MembershipBannerClick -> event.content.bannerLink?.let {
                navigate(NavigationEvent.MembershipBrowser(it, ""))
            }
            is DaysForecastEvent.ForecasterDiaryClick -> navigate(NavigationEvent.CustomTab(event.entry.permalink))
            is DaysForecastEvent.SupplArticleClick -> navigate(NavigationEvent.CustomTab(event.entry.permalink))
            is DaysForecastEvent.ReadingListClick ->
                navigate(NavigationEvent.ForecastReading(event.type, pointData?.areaId ?: 0, event.title))
            is DaysForecastEvent.BrineVanClick -> navigate(NavigationEvent.CustomTab(event.brineVan.bannerUrl))
            // The banner returns on the next refresh if the repository still supplies one.
            DaysForecastEvent.BrineVanCloseClick -> _uiState.update { it.copy(brineVan = null) }
            is DaysForecastEvent.DisasterBannerClick -> navigate(NavigationEvent.MyTenkiEltavik)
            // Both dialog buttons close the dialog first. The positive button leads to billing;
            // the negative button leads to the reward-ad dialog.
            DaysForecastEvent.HideAdsDialogPositive -> {
                _hideAdsDialogState.value = false
                navigate(NavigationEvent.Billing)
            }
            DaysForecastEvent.HideAdsDialogNegative -> {
                _hideAdsDialogState.value = false
                navigate(NavigationEvent.RewardAdsDialog)
            }
        }
    }

    /**
     * Both sugotoku click handlers only dismiss the dialog.
     */
    fun onClickSugotokuDialog() {
        dismissSugotokuDialog()
    }

    fun onClickSugotokuCampaign() {
        dismissSugotokuDialog()
    }

    fun dismissSugotokuDialog() {
        _sugotokuDialogData.value = null
    }

    /**
     * Wraps a MutableStateFlow that nothing here keeps a reference to, so the value stays the
     * default DisplaySettingsUiState.
     */
    val displaySettings: StateFlow<DisplaySettingsUiState> = MutableStateFlow(DisplaySettingsUiState()).asStateFlow()

    /**
     * CommonErrorDialogState.message is a single shared value, so clearing it also clears the
     * error for anything else reading it.
     */
    fun onDismissErrorDialog() {
        CommonErrorDialogState.message.value = null
    }

    fun onClickDebugMenu() {
        Timber.d("onClickDebugMenu()")
    }

    /**
     * A header tap reruns the whole load, the same as at construction.
     */
    fun onClickHeader() {
        emitRefreshEvent()
    }

    /**
     * Only the bottom edge is stored; top is not kept.
     */
    fun setTodayTomorrowViewPosition(top: Float, bottom: Float) {
        _todayTomorrowViewBottom.value = bottom
    }

    fun onClickHideAds() {
        _hideAdsDialogState.value = true
    }

    fun onDismissHideAdsDialog() {
        _hideAdsDialogState.value = false
    }

    /**
     * The share model is a snapshot taken at tap time. A refresh after opening the dialog does not
     * change what it shows.
     */
    fun onClickDaysForecast() {
        // The share image shows the point's name, the forecast's time and the cards' day data.
        val model = ForecastShareDialogUiModel(
            shareTitleText = pointData?.jisName ?: "",
            shareDateTimeText = forecastData.value?.createdAt?.toString(),
            todayViewData = todayViewData.value,
            tomorrowViewData = tomorrowViewData.value,
            forecastNDaysData = afterNDaysViewData.value,
        )
        _uiState.update { it.copy(shareDialogModel = model) }
    }

    fun onHideShareDialog() {
        _uiState.update { it.copy(shareDialogModel = null) }
    }

    /**
     * Only the appeal flag changes; the other banner flags are copied as they are.
     */
    fun setShowAdditionalContentAppeal(isVisible: Boolean) {
        _uiState.update { it.copy(bannerVisibility = it.bannerVisibility.copy(isAdditionalContentAppealVisible = isVisible)) }
    }

    fun onClickScrollToTop() {
        Timber.d("onClickScrollToTop()")
    }

    // ---- Ad views of the page's cards, one per slot and tab, so recomposition reuses a loaded view ----
    private val adViewsByTab = mutableMapOf<ForecastPointType, AdViews>()
    /**
     * A plain var, not a flow, so changes here notify nothing. It is only read back by the load
     * and reset functions below.
     */
    private var forecastMode = AdLoadStatus.create()

    /**
     * Returns the tab's stored infeed view, or null when none has been set for that tab.
     */
    fun getAdView(tabType: ForecastPointType): AdManagerAdView? = adViewsByTab[tabType]?.infeed2AdView

    fun getRectangleAdView(tabType: ForecastPointType): AdManagerAdView? = adViewsByTab[tabType]?.rectangleAdView

    /**
     * getOrPut creates the tab's AdViews on first use, then stores the view in it.
     */
    fun setInfeed2AdView(tabType: ForecastPointType, adView: AdManagerAdView) {
        adViewsByTab.getOrPut(tabType) {
            AdViews()
        }.infeed2AdView = adView
    }

    fun setRectangleAdView(tabType: ForecastPointType, adView: AdManagerAdView) {
        adViewsByTab.getOrPut(tabType) {
            AdViews()
        }.rectangleAdView = adView
    }

    /**
     * Taking the tab out of the loaded set makes the next loadGamRectangle for it request an ad
     * again. The stored view is dropped as well. gamRectangle is a single value shared by all
     * tabs, so it goes back to Idle for all of them.
     */
    fun resetRectangleAd(currentTabType: ForecastPointType) {
        forecastMode = forecastMode.copy(
            gamRectangle = LoadState.Idle,
            loadedTabsRectangle = forecastMode.loadedTabsRectangle - currentTabType
        )
        adViewsByTab[currentTabType]?.rectangleAdView = null
    }

    /**
     * The infeed counterpart of resetRectangleAd, with the same per-tab and shared effects.
     */
    fun resetInfeed2Ad(currentTabType: ForecastPointType) {
        forecastMode = forecastMode.copy(
            gamInfeed2 = LoadState.Idle,
            loadedTabsInfeed2 = forecastMode.loadedTabsInfeed2 - currentTabType
        )
        adViewsByTab[currentTabType]?.infeed2AdView = null
    }

    /**
     * Example: loading for tab X gives the set {X}, and a second call for X returns at once. After
     * resetInfeed2Ad(X) the set is empty again, so the next call loads.
     */
    fun loadGamInfeed2(
        tabs: List<ForecastPointType>,
        adView: AdManagerAdView,
        currentTabType: ForecastPointType
    ) {
        // Each tab loads this slot at most once; a tab only becomes eligible again after
        // resetInfeed2Ad removes it from the loaded set.
        if (forecastMode.isTabLoadedInfeed2(currentTabType)) return
        // A request with no custom targeting; the state is marked Loaded as soon as the request is
        // made, without waiting for a result.
        adView.loadAd(AdManagerAdRequest.Builder().build())
        forecastMode = forecastMode.copy(
            gamInfeed2 = LoadState.Loaded,
            loadedTabsInfeed2 = forecastMode.loadedTabsInfeed2 + currentTabType
        )
    }

    fun loadGamRectangle(
        keywords: List<String>,
        adView: AdManagerAdView,
        pointType: ForecastPointType
    ) {
        // Same once-per-tab rule as the infeed slot, tracked in the rectangle's own set.
        if (forecastMode.isTabLoadedRectangle(pointType)) return
        // Marked Loaded as soon as the request is made, without waiting for the ad's result.
        adView.loadAd(AdManagerAdRequest.Builder().build())
        forecastMode = forecastMode.copy(
            gamRectangle = LoadState.Loaded,
            loadedTabsRectangle = forecastMode.loadedTabsRectangle + pointType
        )
    }

    /**
     * Null until the first successful in-house ad read.
     */
    private val inHouseAdsState = MutableStateFlow<InHouseAdsViewData?>(null)
    val inHouseAdsData: StateFlow<InHouseAdsViewData?> = inHouseAdsState.asStateFlow()

    /**
     * A success replaces the in-house ad, and a failure is logged while the previous ad stays.
     */
    internal suspend fun updateInHouseAds() {
        val updateResult = runCatching { inHouseAdsDataRepository.getInHouseAdsData() }

        val data = updateResult.getOrNull()
            ?.let { InHouseAdsViewData(it.title, it.body, it.imageUrl, it.url) }
        // Emits only on success, so a failed read never clears an ad that is already shown.
        data?.let { inHouseAdsState.tryEmit(it) }

        updateResult.exceptionOrNull()?.let {
            Timber.e(it, "updateInHouseAds() ")
        }
    }
}
