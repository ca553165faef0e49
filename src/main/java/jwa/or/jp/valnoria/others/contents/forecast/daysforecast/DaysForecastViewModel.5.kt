package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdRequestFactory
import app.ads.AdSpace
import app.banner.MembershipBannerContentUiModel
import app.resources2.AuthStateHolder
import weather.toDetailedIconRes
import app.util.UiUtils
import auth.platform.PlatformHolder
import url.UrlParamParser
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import io.reactivex.rxjava3.processors.PublishProcessor
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.data.MembershipContentType
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams.*
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.InHouseAdsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.SugotokuRepository
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.PageMatcher
import timber.log.Timber

class DaysForecastViewModel(application: Application) :
    AndroidViewModel(application){

    enum class ForecastDay {
        Today, Tomorrow, None
    }

//region Member変数
//----------------------------------------------------------------------------------------------------------------------------------Member変数
    private val forecastPointType: ForecastPointType
    private val pointData: PointData?
    private val adState: DaysForecastTabHolder
    private val forecastGamKeyValueDataRepository: ForecastGamKeyValueDataRepository
    private val inHouseAdsDataRepository: InHouseAdsDataRepository
    private val adsConfigRepository: AuthStateHolder
    private val idUseCase: ApplicationContextUseCase
    private val sugotokuRepository: SugotokuRepository

    private val uiState: MutableStateFlow<UiState>
    private val eventProcessor: PublishProcessor<ForecastEvent>
    private val loadingState: MutableStateFlow<Boolean>
    private val amedasState2: MutableStateFlow<Any?>
    private val adsFlow: StateFlow<AdLoadStatus>
    private val afterNDaysState: MutableStateFlow<AfterNDaysViewData?>
    private val adConfig: AdSpace
    //endregion

    private fun updateLocation(calledFrom: String) {
        Timber.d("updateLocation() calledFrom = $calledFrom")
        val isUpdatingLocation = MyLocationManager.isUpdatingStateFlow().value
        Timber.d("updateLocation() isUpdatingLocation = $isUpdatingLocation")
        // A location request is sent only when no update is already in progress, so repeated calls
        // do not stack up requests.
        if (!isUpdatingLocation) {
            viewModelScope.launch {
                // Emitting can fail. The failure is logged here instead of being passed up to
                // viewModelScope.
                runCatching {
                    getEventFlow().emit(ForecastEvent.LocationUpdateRequested)
                }.onSuccess {
                    Timber.d("updateLocation() 位置情報 更新依頼 完了")
                }.onFailure { e ->
                    Timber.e(e, "updateLocation() ")
                }
            }
        }
    }

    private suspend fun updateVariousData(calledFrom: String) {
        Timber.d(
            "updateVariousData() pointData?.jisName = ${pointData?.jisName} calledFrom = $calledFrom"
        )

        // With no point there is nothing to load, so the loading flag is left as it is and no
        // steps are started.
        if (pointData == null) {
            Timber.d(
                "updateVariousData() pointData == null calledFrom = $calledFrom"
            )
            return
        } else {
            // Raising the loading flag comes before any loading starts. tryEmit on a
            // MutableStateFlow always succeeds, so this never drops the value.
            loadingState.tryEmit(true)

            // This runs before the step coroutines are launched, and the launched block does not
            // wait for it.
            loadForecastForPoint(pointData)
            viewModelScope.launch {
                // Steps 1–3 run at the same time. Steps 4 and 5 start only after all three have
                // finished. If one of them throws, awaitAll rethrows, and the second group never
                // runs.
                listOf(
                    async {
                        updateVariousDataStep1()
                    },
                    async {
                        updateVariousDataStep2()
                    },
                    async {
                        updateVariousDataStep3()
                    },
                ).awaitAll()

                // Steps 4 and 5 run at the same time as each other, and only after the first group
                // has completed.
                listOf(
                    async {
                        updateVariousDataStep4()
                    },
                    async {
                        updateVariousDataStep5()
                    },
                ).awaitAll()
            }
        }
    }


    private fun toAfterNDaysViewData(
        model: TwoWeekWeatherForecastModel.DailyModel,
    ): AfterNDaysViewData {
        val application = getApplication<Application>()
        val icon = model.weatherType.toDetailedIconRes()
        val iconDrawable = UiUtils.getDrawable(icon, application)
        val dayLabel = resolveDuration(model.dayOfTheWeek, model.isNationalHoliday)
        val isInitial = isValidValue(model.precipitationChance)

        return AfterNDaysViewData(
            duration = dayLabel,
            data = model,
            eachWeatherDrawable = iconDrawable,
            isInitialState = isInitial,
            eachWeatherIconResId = icon
        )
    }

    private fun hideSubscriptionAdsDialog() {
        hideAdLoading()
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.HIDE_ADS_DIALOG_SUBSCRIPTION_ITEM
        )
        sendEvent(ForecastEvent.ErrorState)
    }

    private fun hideRewardAdsDialog() {
        hideAdLoading()
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.HIDE_ADS_DIALOG_REWARD_ITEM
        )
        sendEvent(ForecastEvent.HideRewardAdsDialog)
    }

    private fun buildAdRequest(): AdManagerAdRequest.Builder =
        AdRequestFactory.createAdRequest(
            context = getApplication<Application>(),
            adSpace = adConfig
        )

    private fun onTopIndexClicked(type: IndexesType?, url: String) {
        // 1) Firebase analytics 用マッピング
        val selectParams = when (type?.ordinal?.plus(1)) {
            1 -> TOP_INDEXES_POLLEN_BUTTON
            2 -> TOP_INDEXES_PM25_BUTTON
            3 -> TOP_INDEXES_HEATSTROKE_BUTTON
            4 -> TOP_INDEXES_HEATSHOCK_BUTTON
            5 -> TOP_INDEXES_UV_BUTTON
            6 -> TOP_INDEXES_LEISURE_BUTTON
            7 -> TOP_INDEXES_SELF_TEMP_BUTTON
            8 -> TOP_INDEXES_CLOTH_DRIED_BUTTON
            9 -> TOP_INDEXES_THROAT_LOZENGE_BUTTON
            10 -> TOP_INDEXES_STARRY_SKY_BUTTON
            11 -> TOP_INDEXES_UMBRELLA_BUTTON
            12 -> TOP_INDEXES_ODEKAKE_BUTTON
            13 -> TOP_INDEXES_CARWASHING_BUTTON
            14 -> TOP_INDEXES_DRESS_BUTTON
            15 -> TOP_INDEXES_SLEEP_BUTTON
            16 -> TOP_INDEXES_SKIN_SPOT_BUTTON
            17 -> TOP_INDEXES_BEER_BUTTON
            18 -> TOP_INDEXES_SWEAT_BUTTON
            19 -> TOP_INDEXES_ICE_CREAM_BUTTON
            20 -> TOP_INDEXES_REIBO_BUTTON
            21 -> TOP_INDEXES_DISINFECT_BUTTON
            22 -> TOP_INDEXES_DISCOMFORT_INDEX_BUTTON
            23 -> TOP_INDEXES_MOSQUITO
            24 -> TOP_INDEXES_FROST_BUTTON
            25 -> TOP_INDEXES_COUGH_BUTTON
            26 -> TOP_INDEXES_QUILT_BUTTON
            27 -> TOP_INDEXES_DANBO_BUTTON
            28 -> TOP_INDEXES_HOT_POT_BUTTON
            29 -> TOP_INDEXES_FREEZING_WATER_BUTTON
            30 -> TOP_INDEXES_SKIN_DRIED_BUTTON
            else -> null
        }
        selectParams?.let { FirebaseManager.instance.sendSelectContentsEvent(it) }

        // 2) URL修正・遷移
        if (PlatformHolder.isSugotoku()) {
            val param = getApplication<Application>().getString(R.string.sugotoku_url_param)
            val fixedUrl = UrlParamParser.parse(url, param)
            sendEvent(ForecastEvent.OpenIndexLink(fixedUrl))
        } else {
            sendEvent(ForecastEvent.OpenExternalLink(url))
        }
    }

    private fun setSelectedDay(day: ForecastDay) {
        // copy() replaces only the selected day and keeps every other field of the current state.
        uiState.value = uiState.value.copy(showDateType = day)
    }

    private fun onLitePlanBannerClicked() {
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.TENKIJP_LITEPLAN_APPEAL_BANNER,
            bundleOf(
                SelectContentParams.TENKIJP_LITEPLAN_APPEAL_BANNER.param2Key to "POINT_WEATHER_FORECAST".lowercase()
            )
        )
        // This only shows progress and sends no event. Any navigation for the banner has to come
        // from elsewhere.
        setProgressVisible(true)
    }

    private fun onMembershipBannerClicked(content: MembershipBannerContentUiModel) {
        // --- Firebaseログ ---
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.TOP_WEATHER_FORECAST_TENKIJP_MEMBERSHIP_BANNER,
            bundleOf(
                SelectContentParams.TOP_WEATHER_FORECAST_TENKIJP_MEMBERSHIP_BANNER.param2Key to
                        content.membershipContentType.value
            )
        )

        // --- 状態分岐はUIモデルが持つもの ---
        val state = content.contentState
        // The maintenance state takes priority over the content type. The message is shown, and no
        // per-type event is sent.
        if (state is MembershipBannerContentUiModel.MembershipContentState.Maintenance) {
            val message = state.message
            sendEvent(ForecastEvent.ShowMaintenanceMessage(message))
            return
        }

        // --- タイプ別にイベントへ ---
        val event = when (content.membershipContentType) {
            MembershipContentType.REGISTER -> {
                ForecastEvent.OpenWebPage(
                    getApplication<Application>().getString(PageMatcher.MEMBER_GUIDE.resourceId)
                )
            }
            MembershipContentType.DAILY_WEATHER_CHECK -> {
                ForecastEvent.LoadingState
            }
            MembershipContentType.MY_ELTAVIK -> {
                ForecastEvent.OpenMyEltavik
            }
            MembershipContentType.OPEN_EXTERNAL_LINK -> {
                val url = content.bannerLink
                // A null or empty link is only logged, and nothing is sent.
                if (url.isNullOrEmpty()) {
                    Timber.e("URL is null for OPEN_EXTERNAL_LINK")
                    return
                }
                ForecastEvent.OpenExternalLink(url)
            }
            else -> {
                Timber.w("Unknown membership content type: ${content.membershipContentType}")
                return
            }
        }
        sendEvent(event)
    }
}
