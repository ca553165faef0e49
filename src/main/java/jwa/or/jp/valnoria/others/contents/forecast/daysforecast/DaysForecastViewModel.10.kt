package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.admanager.AdManagerAdView
import io.reactivex.rxjava3.processors.PublishProcessor
import app.resources2.AuthStateHolder
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.forecast.sharedialog.ForecastShareDialogUiModel
import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.TodayAndTomorrowViewData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.ads.HideAdsRepository
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.PushContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

class DaysForecastViewModel(application: Application
) : AndroidViewModel(application) {

    private var adsEnabled: Boolean = false

    private val forecastPointType: ForecastPointType
    private val pointData: PointData?
    private val adState = DaysForecastTabHolder()

    private val forecastGamKeyValueDataRepository : ForecastGamKeyValueDataRepository


    private val adsConfigRepository: AuthStateHolder
    private val idUseCase : ApplicationContextUseCase

    private val uiState = MutableStateFlow(UiState())

    private val eventProcessor: PublishProcessor<ForecastEvent> = PublishProcessor.create()

    /**
     * PublishProcessor delivers only to current subscribers, so events sent before this flow is
     * collected are not replayed.
     */
    val eventFlow: Flow<ForecastEvent> = eventProcessor.asFlow()

    private val adStateFlow = MutableStateFlow(value = AdLoadStatus.create())

    val sharedEventFlow : Flow<ForecastEvent>

    private val afterNDaysData = MutableStateFlow<List<AfterNDaysViewData?>>(listOf())

    private val amedasState = MutableStateFlow<TodayAndTomorrowViewData?>(null)
    private val adsState = MutableStateFlow<TodayAndTomorrowViewData?>(null)
    val loadStatusFlow: StateFlow<AdLoadStatus> = adStateFlow.asStateFlow()


    private val dailyState = MutableStateFlow<String?>(null)
    private val errorMessage = MutableStateFlow<String?>(null)

    // 画面へ通知するイベント
    private val adItems = MutableStateFlow<ForecastEvent?>(null)

    private val dayState = MutableStateFlow(true)
    private val sugotokuState: StateFlow<Boolean>
    val sugotokuStateFlow: StateFlow<Boolean> get() = sugotokuState

    private val dailyItems = MutableStateFlow<List<Any>>(listOf())

    private val dialogState: MutableStateFlow<Boolean>

    private val scrollPositionFlow: StateFlow<Int>

    private val pushContentRepository = PushContentRepository.newInstance(application.baseContext)

    private val eventSharedFlow: MutableSharedFlow<ForecastEvent>

    enum class ForecastDay {
        Today,
        Tomorrow,
        None
    }

    fun onResume() {
        viewModelScope.launch {
            // The property is copied into a local before the call.
            val idUseCase = idUseCase
            idUseCase.execute(getApplication<Application>())
        }

        //ライトプラン状態更新
        viewModelScope.launch {
            // Any failure or thrown exception in the lite plan check counts as "not lite plan", so
            // the update below always gets a definite value.
            val isLitePlan = runCatching {
                checkLitePlanUseCase.execute(Unit).getOrThrow()
            }.getOrDefault(false)
            updateLitePlan(isLitePlan)
        }
        viewModelScope.launch {
            val isHide = HideAdsRepository.isHideAds()
            val status = hideAdsState

            // If the hide-ads check fails, an error is shown and the hide-ads state falls back to
            // false.
            if (isHide.isFailure) {
                // adItems is a StateFlow, so it holds only the latest event, and a newer event
                // replaces one the screen has not yet handled.
                adItems.tryEmit(ForecastEvent.ShowError(getLocalizedString(AppResources.StringIds.A9)))
                status.value = false
            } else {
                status.value = isHide.getOrThrow()
            }
        }

        // refresh starts right away and does not wait for the coroutines launched above, so it may
        // run before the ID, lite plan and hide-ads results arrive.
        refresh("${this.javaClass.simpleName} onResume()")
    }

    val outputState: StateFlow<List<Any>> get() = dailyItems.asStateFlow()

    /**
     * 共有ボタンタップ時処理
     */
    fun shareForecast() {
        //FIREBASE ANALYTICS 送信
        FirebaseManager.getInstance()
            .sendSelectContentsEvent(SelectContentParams.TOP_WEATHER_FORECAST_SHARE_BUTTON)
        // Point data is checked before adsEnabled, so with no point the B1 error is shown whatever
        // the ads state is.
        if (pointData == null) {
            //エラーを表示する
            adItems.tryEmit(
                ForecastEvent.ShowError(
                    getLocalizedString(
                        AppResources.StringIds.B1
                    )
                )
            )
        } else {
            if (!adsEnabled) {
                //エラーを表示する
                adItems.tryEmit(
                    ForecastEvent.ShowError(
                        getLocalizedString(
                            AppResources.StringIds.A1
                        )
                    )
                )
            } else {
                dayState.value = true
                val model = ForecastShareDialogUiModel(
                    dailyState.value,
                    errorMessage.value,
                    amedasState.value,
                    adsState.value,
                    afterNDaysData.value.filterNotNull()
                )
                // copy changes only the share dialog model and keeps the other UI state fields.
                uiState.update { it.copy(shareDialogUiModel = model) }
            }
        }
    }

    private val adViewsByTab = mutableMapOf<ForecastPointType, AdViews>()

    /**
     * 指定された [ForecastPointType] に関連付けられたネイティブインフィード広告を取得します。
     */
    fun getAdView(tabType: ForecastPointType): AdManagerAdView? {
        // Returns null both when the tab has no AdViews entry and when its infeed1 view is not
        // set.
        return adViewsByTab[tabType]?.infeed1AdView
    }

    /**
     * ダイアログ表示要求を通知する
     */
    fun showErrorDialog() {
        adItems.value = ForecastEvent.ShowErrorDialog(getApplication<Application>().getString(AppResources.StringIds.Rb))
    }

    // データクラス定義
    data class AdViews(
        var infeed1AdView: AdManagerAdView? = null,
        var infeed2AdView: AdManagerAdView? = null,
        var rectangleAdView: AdManagerAdView? = null
    )

    /**
     * Holds one load state for each ad slot, plus the set of tabs in which that slot has loaded.
     * The default is Idle with no tabs.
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
             * Gives the same values as the constructor defaults, with new empty sets on each call.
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

}
