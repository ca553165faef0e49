/*
 * Holds the state of the notification settings screen for two push channels: weather forecast and
 * rain cloud. Each user action or resume runs a use case whose flow of results is passed to an
 * attach method. That method pushes progress, a message and the new settings value into shared
 * state flows. The init block watches each settings flow and turns every new value into screen
 * view data through a view-data use case. Views read progress and view data as LiveData and
 * messages from a SharedFlow. The two channels keep separate state and share only the message
 * flow.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.RequestSampleForecastPushUseCase
import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.SubscribeForecastTopicUseCase
import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.UnsubscribeForecastTopicUseCase
import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.UpdateForecastTopicUseCase
import jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast.UpdateForecastViewDataUseCase
import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.NotificationRainCloudUseCaseResult
import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.RequestRainCloudPushSampleUseCase
import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.SubscribeRainCloudTopicUseCase
import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.UnsubscribeRainCloudTopicUseCase
import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.UpdateRainCloudTopicUseCase
import jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud.UpdateRainCloudViewDataUseCase
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmForecastSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmRainCloudSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmTopicsDataRepository
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmTopicsDataRepositoryImpl
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmTopicsRawDataRepositoryImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Default arguments may use earlier parameters, so one FcmTopicsDataRepository backs both settings
 * repositories. Each view-data use case also gets the same unsubscribe use case instance the view
 * model uses. Passing other instances, for example in tests, replaces only that link of the chain.
 */
class NotificationSettingsViewModel(
    application: Application,
    fcmTopicsDataRepository: FcmTopicsDataRepository = FcmTopicsDataRepositoryImpl(
        FcmTopicsRawDataRepositoryImpl(application)
    ),
    private val fcmForecastSettingsDataRepository: FcmForecastSettingsDataRepository =
        FcmForecastSettingsDataRepositoryImpl(application, fcmTopicsDataRepository),
    private val updateForecastTopicUseCase: UpdateForecastTopicUseCase =
        UpdateForecastTopicUseCase(fcmForecastSettingsDataRepository),
    private val subscribeForecastTopicUseCase: SubscribeForecastTopicUseCase =
        SubscribeForecastTopicUseCase(fcmForecastSettingsDataRepository),
    private val unsubscribeForecastTopicUseCase: UnsubscribeForecastTopicUseCase =
        UnsubscribeForecastTopicUseCase(fcmForecastSettingsDataRepository),
    private val requestSampleForecastPushUseCase: RequestSampleForecastPushUseCase =
        RequestSampleForecastPushUseCase(fcmForecastSettingsDataRepository),
    private val updateForecastViewDataUseCase: UpdateForecastViewDataUseCase =
        UpdateForecastViewDataUseCase(
            MapAssetsManager.getInstance().jisCodePointDataMap,
            unsubscribeForecastTopicUseCase
        ),
    private val fcmRainCloudSettingsDataRepository: FcmRainCloudSettingsDataRepository =
        FcmRainCloudSettingsDataRepositoryImpl(application, fcmTopicsDataRepository),
    private val updateRainCloudTopicUseCase: UpdateRainCloudTopicUseCase =
        UpdateRainCloudTopicUseCase(fcmRainCloudSettingsDataRepository),
    private val subscribeRainCloudTopicUseCase: SubscribeRainCloudTopicUseCase =
        SubscribeRainCloudTopicUseCase(fcmRainCloudSettingsDataRepository),
    private val unsubscribeRainCloudTopicUseCase: UnsubscribeRainCloudTopicUseCase =
        UnsubscribeRainCloudTopicUseCase(fcmRainCloudSettingsDataRepository),
    private val requestRainCloudPushSampleUseCase: RequestRainCloudPushSampleUseCase =
        RequestRainCloudPushSampleUseCase(fcmRainCloudSettingsDataRepository),
    private val updateRainCloudViewDataUseCase: UpdateRainCloudViewDataUseCase =
        UpdateRainCloudViewDataUseCase(
            MapAssetsManager.getInstance().jisCodePointDataMap,
            unsubscribeRainCloudTopicUseCase
        ),
) : AndroidViewModel(application) {
    // Stored for callers; no method in this class reads or writes it, so its meaning is set by the
    // code that uses the view model.
    var isForecastPushSwitchTouched = false
        set(value) {
            field = value
        }
    var isRainCloudPushSwitchTouched = false
        set(value) {
            field = value
        }

    // Created with no replay and no extra buffer, so emit waits until every current subscriber has
    // taken the message. If nobody is collecting, emit returns at once and the message is dropped,
    // not kept for a later subscriber.
    private val _messageSharedFlow = MutableSharedFlow<String>()
    // Read-only view, so only the attach methods can publish messages.
    val messageSharedFlow: SharedFlow<String> = _messageSharedFlow.asSharedFlow()

    /** お知らせの通知ONFを表すフラグ */
    val noticeSwitchLive: MutableLiveData<Boolean> = MutableLiveData(false)
    /** 地震の通知ONFを表すフラグ */
    val earthquakeSwitchLive: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 天気のProgress状態 */
    private val _forecastProgressStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // asLiveData collects the StateFlow only while the LiveData has active observers, and it
    // always hands the latest value to a new observer.
    val forecastProgressLive: LiveData<Boolean> = _forecastProgressStateFlow.asLiveData()

    /** 天気の通知設定スイッチのON/OFFフラグ */
    val forecastPushSwitchLive: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * 天気の通知設定状態
     */
    private val _fcmForecastSettingsDataStateFlow: MutableStateFlow<FcmForecastSettingsData> =
        MutableStateFlow(FcmForecastSettingsData.Yet)
    // Starts as Yet until the first update use case result arrives through
    // attachForecastUseCaseResult.
    val fcmForecastSettingsDataStateFlow: StateFlow<FcmForecastSettingsData> =
        _fcmForecastSettingsDataStateFlow.asStateFlow()
    /** 天気の通知設定画面用データ */
    private val _forecastNotificationViewDataStateFlow: MutableStateFlow<ForecastNotificationViewData> =
        MutableStateFlow(ForecastNotificationViewData.createEmptyData())
    // Starts from createEmptyData, with empty texts and push disabled, until the init collector
    // emits real view data.
    val forecastNotificationViewDataLive: LiveData<ForecastNotificationViewData> =
        _forecastNotificationViewDataStateFlow.asLiveData()

    /** 雨雲のProgress状態 */
    private val _rainCloudProgressStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // Mirrors forecastProgressLive, but only the rain cloud attach method updates it.
    val rainCloudProgressLive: LiveData<Boolean> = _rainCloudProgressStateFlow.asLiveData()

    /** 雨雲の通知設定情報StateFlow */
    private val _fcmRainCloudSettingsDataStateFlow: MutableStateFlow<FcmRainCloudSettingsData> =
        MutableStateFlow(FcmRainCloudSettingsData.Yet)
    // Starts as Yet; attachRainCloudUseCaseResultToNoPremium is the only writer besides the
    // initial value.
    val fcmRainCloudSettingsDataStateFlow: StateFlow<FcmRainCloudSettingsData> =
        _fcmRainCloudSettingsDataStateFlow.asStateFlow()
    /** 雨雲の通知ONFを表すフラグ */
    val rainCloudPushSwitchLive: MutableLiveData<Boolean> = MutableLiveData(false)
    /** 雨雲の通知画面用データ */
    private val _rainCloudNotificationViewDataStateFlow: MutableStateFlow<RainCloudNotificationViewData> =
        MutableStateFlow(RainCloudNotificationViewData.createEmptyData())
    // Starts from createEmptyData and is replaced by the second init collector.
    val rainCloudNotificationViewDataLive: LiveData<RainCloudNotificationViewData> =
        _rainCloudNotificationViewDataStateFlow.asLiveData()

    // Both collectors run for the life of viewModelScope, so settings and view data stay in sync
    // for as long as the view model lives.
    init {
        // 通知設定の変化に合わせて画面用データを更新する
        viewModelScope.launch {
            // A StateFlow delivers its current value first, so view data is built for Yet at once.
            // The inner flow is collected fully before the next settings value is taken. Since
            // StateFlow keeps only the newest value, settings that change during a slow view-data
            // run are skipped, and only the latest one is shown.
            _fcmForecastSettingsDataStateFlow.collect { fcmForecastSettingsData ->
                updateForecastViewDataUseCase
                    .execute(fcmForecastSettingsData)
                    .collect { viewData ->
                        _forecastNotificationViewDataStateFlow.emit(viewData)
                    }
            }
        }
        // Same pattern as the forecast collector, applied to the rain cloud settings and view
        // data.
        viewModelScope.launch {
            _fcmRainCloudSettingsDataStateFlow.collect { fcmRainCloudSettingsData ->
                updateRainCloudViewDataUseCase
                    .execute(fcmRainCloudSettingsData)
                    .collect { viewData ->
                        _rainCloudNotificationViewDataStateFlow.emit(viewData)
                    }
            }
        }
    }

    // Declared suspend but only launches two coroutines, so it returns before either refresh ends.
    // The two refreshes run independently, and their messages may arrive in either order.
    suspend fun onResume() {
        // 天気と雨雲の通知設定を更新するUseCaseを発行する
        viewModelScope.launch {
            // Each refresh gets its own coroutine, so a slow forecast fetch does not hold up the
            // rain cloud one.
            executeUpdateForecastTopicUseCase()
        }
        viewModelScope.launch {
            executeUpdateRainCloudTopicUseCase()
        }
    }

    // Runs the update use case with no input and passes every result it emits to the forecast
    // state.
    private suspend fun executeUpdateForecastTopicUseCase() {
        Timber.d("executeUpdateForecastTopicUseCase() ")
        updateForecastTopicUseCase
            .execute(Unit)
            .collect { result ->
                attachForecastUseCaseResult(result)
            }
    }
    // Internal, not private, so other code in the module can start a subscription with a ready
    // CompleteData. The screen itself reaches it through the two selection methods.
    internal suspend fun executeSubscribeForecastTopicUseCase(new: FcmForecastSettingsData.CompleteData) {
        Timber.d("executeSubscribeForecastTopicUseCase() data = $new")
        subscribeForecastTopicUseCase
            .execute(new)
            .collect { result ->
                attachForecastUseCaseResult(result)
            }
    }
    // The unsubscribe use case needs no frame or point; each result it emits flows into the same
    // forecast state.
    private suspend fun executeUnsubscribeForecastTopicUseCase() {
        Timber.d("executeUnsubscribeForecastTopicUseCase() ")
        unsubscribeForecastTopicUseCase
            .execute(Unit)
            .collect { result ->
                attachForecastUseCaseResult(result)
            }
    }
    // The caller passes a snapshot of the settings, so the sample request uses the settings as
    // they were at click time.
    private suspend fun executeRequestSampleForecastPushUseCase(state: FcmForecastSettingsData) {
        Timber.d("executeRequestForecastPushTestUseCase() state = $state")
        requestSampleForecastPushUseCase
            .execute(state)
            .collect { result ->
                attachForecastUseCaseResult(result)
            }
    }
    // The order matters. Progress is updated first, then the message, which may suspend until
    // collectors take it. The settings come last, and that triggers the init collector to rebuild
    // the view data.
    internal suspend fun attachForecastUseCaseResult(result: NotificationForecastUseCaseResult) {
        _forecastProgressStateFlow.emit(result.progress)
        _messageSharedFlow.emit(result.message)
        _fcmForecastSettingsDataStateFlow.emit(result.fcmForecastSettingsData)
    }

    fun onClickRequestSampleForecastPushButton() {
        viewModelScope.launch {
            // The value is read inside the coroutine, so it is the state at the moment the
            // coroutine starts.
            val state = fcmForecastSettingsDataStateFlow.value
            executeRequestSampleForecastPushUseCase(state)
        }
    }

    /**
     * 地点を選択したときに呼ばれるメソッド。
     * 配信時間が未設定の場合はすべての時間帯を配信対象とする。
     * 設定が変わる場合はトピックを登録し、変わらない場合は同じ設定を再度流す。
     */
    suspend fun onSelectedPointForForecast(targetFrameType: NotificationForecastFrameType, jisCode: Int) {
        // The new settings are built from the current state and never from stored view data.
        val current = _fcmForecastSettingsDataStateFlow.value
        val new = when (current) {
            // None of these states carries delivery timing. Error, loading and point-only states
            // all start over with the chosen point and every time slot on.
            FcmForecastSettingsData.IllegalError,
            FcmForecastSettingsData.NetworkError,
            FcmForecastSettingsData.NoSettings,
            FcmForecastSettingsData.NowLoading,
            FcmForecastSettingsData.Yet,
            is FcmForecastSettingsData.OnlyPoint -> {
                // Example: with current OnlyPoint and jisCode 13101, the new value is
                // CompleteData(13101, true, true, true, true). That differs from current, so the
                // subscribe use case runs.
                FcmForecastSettingsData.CompleteData(jisCode, true, true, true, true)
            }
            is FcmForecastSettingsData.CompleteData,
            is FcmForecastSettingsData.OnlyTiming -> {
                // This bare cast narrows current so the four timing flags can be read. It relies
                // on both CompleteData and OnlyTiming implementing IDeliveryTiming, or it throws
                // ClassCastException.
                current as FcmForecastSettingsData.IDeliveryTiming
                // Example: current OnlyTiming(true, false, false, true) with jisCode 13101 gives
                // CompleteData(13101, true, false, false, true), keeping the chosen slots and
                // adding the point.
                FcmForecastSettingsData.CompleteData(
                    jisCode,
                    current.isDeliverMorning,
                    current.isDeliverAfternoon,
                    current.isDeliverEvening,
                    current.isDeliverNight
                )
            }
        }
        // This is a structural comparison, so picking the same point with the same timing skips a
        // new subscription.
        if(current != new) {
            // 前回と違う情報（と同時にトピックに登録してほしい）
            executeSubscribeForecastTopicUseCase(new)
        } else {
            // 前回と同じ情報であれば画面を更新してほしいので上記のように場合分けする
            _fcmForecastSettingsDataStateFlow.emit(new)
        }
    }

    // The work runs in viewModelScope, so the method returns at once. Later reads of the settings
    // flow may still see the old value.
    fun onSelectedTimingForForecast(targetFrame: NotificationForecastFrameType, isDeliverMorning: Boolean, isDeliverAfternoon: Boolean, isDeliverEvening: Boolean, isDeliverNight: Boolean) {
        viewModelScope.launch {
            val current = _fcmForecastSettingsDataStateFlow.value
            val new = when(current) {
                // Without a known point, only the timing is kept. The result is OnlyTiming, which
                // is stored locally and never subscribed.
                FcmForecastSettingsData.IllegalError,
                FcmForecastSettingsData.NetworkError,
                FcmForecastSettingsData.NoSettings,
                FcmForecastSettingsData.NowLoading,
                FcmForecastSettingsData.Yet,
                is FcmForecastSettingsData.OnlyTiming -> {
                    FcmForecastSettingsData.OnlyTiming(
                        isDeliverMorning,
                        isDeliverAfternoon,
                        isDeliverEvening,
                        isDeliverNight
                    )
                }
                is FcmForecastSettingsData.CompleteData,
                is FcmForecastSettingsData.OnlyPoint -> {
                    // This cast relies on CompleteData and OnlyPoint both implementing
                    // ICompleteData to expose jisCode.
                    current as FcmForecastSettingsData.ICompleteData
                    // Example: current OnlyPoint(13101) with only morning chosen gives
                    // CompleteData(13101, true, false, false, false). That differs from current,
                    // so it is subscribed.
                    FcmForecastSettingsData.CompleteData(
                        current.jisCode,
                        isDeliverMorning,
                        isDeliverAfternoon,
                        isDeliverEvening,
                        isDeliverNight
                    )
                }
            }
            // Only a changed CompleteData reaches the use case. An OnlyTiming result, even a new
            // one, goes straight into the state flow. For example, after a NetworkError it
            // replaces the error state with the chosen timing.
            if(current != new && new is FcmForecastSettingsData.CompleteData) {
                // 前回と違う情報（と同時にトピックに登録してほしい）
                executeSubscribeForecastTopicUseCase(new)
            } else {
                // 前回と同じ情報であれば画面を更新してほしいので上記のように場合分けする
                _fcmForecastSettingsDataStateFlow.emit(new)
            }

        }
    }

    // Only a fully configured setting is unsubscribed. In every other state there is no topic to
    // drop, so the call does nothing.
    fun onStopForecastNotification() {
        viewModelScope.launch {
            when(_fcmForecastSettingsDataStateFlow.value) {
                is FcmForecastSettingsData.CompleteData -> {
                    executeUnsubscribeForecastTopicUseCase()
                }
                is FcmForecastSettingsData.IllegalError,
                is FcmForecastSettingsData.NetworkError,
                is FcmForecastSettingsData.NoSettings,
                is FcmForecastSettingsData.NowLoading,
                is FcmForecastSettingsData.OnlyPoint,
                is FcmForecastSettingsData.OnlyTiming,
                is FcmForecastSettingsData.Yet -> {
                    // 何もしない
                }
            }
        }
    }

    // Setting the switch back to true undoes the visual change when the user cancels turning the
    // forecast push off. postValue applies the value on the main thread later, not at once.
    fun onCancelingChangeEnableToDisableAtForecastSwitch() {
        viewModelScope.launch {
            forecastPushSwitchLive.postValue(true)
        }
    }

    // Only the PREMIUM_NONE slot reads real settings. The two premium slots always carry a null
    // jisCode and null timing.
    fun getForecastNotificationScreenTransitionData(): ForecastNotificationScreenTransitionData {
        return ForecastNotificationScreenTransitionData(
            getForecastNotificationData(NotificationForecastFrameType.PREMIUM_NONE),
            getForecastNotificationData(NotificationForecastFrameType.PREMIUM_01),
            getForecastNotificationData(NotificationForecastFrameType.PREMIUM_02)
        )
    }

    // UNDEFINED_ERROR throws a Throwable, not an Exception, so a catch block for Exception does
    // not catch it.
    private fun getForecastNotificationData(frameType: NotificationForecastFrameType):ForecastNotificationScreenTransitionData.ForecastNotificationData {
        val fcmForecastSettingsData = when(frameType) {
            NotificationForecastFrameType.UNDEFINED_ERROR -> {
                throw Throwable("frameType is undefined")
            }
            NotificationForecastFrameType.PREMIUM_NONE -> {
                fcmForecastSettingsDataStateFlow.value
            }
            NotificationForecastFrameType.PREMIUM_01 -> {
                null
            }
            NotificationForecastFrameType.PREMIUM_02 -> {
                null
            }
        }
        // CompleteData and OnlyPoint give a jisCode, so every other state yields null here.
        val jisCode = (fcmForecastSettingsData as? FcmForecastSettingsData.IDeliveryPoint)?.jisCode
        // run on a nullable value yields null for the premium slots. Every non-null state yields a
        // timing, and an all-off or unknown timing becomes all four slots on.
        val deliveryTiming: FcmForecastSettingsData.IDeliveryTiming? = fcmForecastSettingsData?.run {
            when(this) {
                is FcmForecastSettingsData.CompleteData,
                is FcmForecastSettingsData.OnlyTiming -> {
                    this as FcmForecastSettingsData.IDeliveryTiming
                    // Example: CompleteData(13101, false, false, false, false) has no active slot,
                    // so it is sent on as OnlyTiming(true, true, true, true). Its jisCode 13101 is
                    // still kept from the line above.
                    if (isDeliverMorning || isDeliverAfternoon || isDeliverEvening || isDeliverNight) {
                        this
                    } else {
                        FcmForecastSettingsData.OnlyTiming(true, true, true, true)
                    }
                }
                is FcmForecastSettingsData.OnlyPoint -> FcmForecastSettingsData.OnlyTiming(true, true, true, true)
                is FcmForecastSettingsData.IllegalError -> FcmForecastSettingsData.OnlyTiming(true, true, true, true)
                is FcmForecastSettingsData.NetworkError -> FcmForecastSettingsData.OnlyTiming(true, true, true, true)
                is FcmForecastSettingsData.NoSettings -> FcmForecastSettingsData.OnlyTiming(true, true, true, true)
                is FcmForecastSettingsData.NowLoading -> FcmForecastSettingsData.OnlyTiming(true, true, true, true)
                is FcmForecastSettingsData.Yet -> FcmForecastSettingsData.OnlyTiming(true, true, true, true)
            }
        }
        // Both fields may be null, for the premium slots or for states with no point.
        return ForecastNotificationScreenTransitionData.ForecastNotificationData(
            jisCode, deliveryTiming
        )
    }

    // Rain cloud results go to the rain cloud state through the same attach method, whatever frame
    // they come from.
    private suspend fun executeUpdateRainCloudTopicUseCase() {
        Timber.d("executeUpdateRainCloudTopicUseCase() ")
        updateRainCloudTopicUseCase
            .execute(Unit)
            .collect { result ->
                attachRainCloudUseCaseResultToNoPremium(result)
            }
    }



    // The frame type and point travel as a Pair. Each emitted item wraps the usual result in its
    // result property, which is unwrapped before it is attached.
    private suspend fun executeSubscribeRainCloudTopicUseCase(targetFrameType: NotificationRainCloudFrameType, jisCode: Int) {
        Timber.d("executeSubscribeRainCloudTopicUseCase() targetFrameType = $targetFrameType, jisCode = $jisCode")
        subscribeRainCloudTopicUseCase
            .execute(targetFrameType to jisCode)
            .collect { result ->
                attachRainCloudUseCaseResultToNoPremium(result.result)
            }
    }
    // Like the subscribe path, this unwraps result and writes to the single rain cloud state.
    private suspend fun executeUnsubscribeRainCloudTopicUseCase(targetFrameType: NotificationRainCloudFrameType) {
        Timber.d("executeUnsubscribeRainCloudTopicUseCase() targetFrameType = $targetFrameType")
        unsubscribeRainCloudTopicUseCase
            .execute(targetFrameType)
            .collect { result ->
                attachRainCloudUseCaseResultToNoPremium(result.result)
            }
    }

    // Only PREMIUM_NONE has a request path. The other frame types throw before any flow is
    // collected, so no progress or message is published for them.
    private suspend fun executeRequestRainCloudPushSampleUseCase(targetFrameType: NotificationRainCloudFrameType) {
        Timber.d("executeRequestRainCloudPushSampleUseCase() ")
        val flow = when(targetFrameType) {
            NotificationRainCloudFrameType.PREMIUM_NONE -> {
                // This snapshot is taken once, so the sample uses the settings as they were when
                // the request started.
                val value = _fcmRainCloudSettingsDataStateFlow.value
                requestRainCloudPushSampleUseCase.execute(value)
            }
            NotificationRainCloudFrameType.PREMIUM_01,
            NotificationRainCloudFrameType.PREMIUM_02,
            NotificationRainCloudFrameType.UNDEFINED_ERROR -> {
                throw Throwable("不適切なFrameTypeです")
            }
        }
        flow.collect { result ->
            attachRainCloudUseCaseResultToNoPremium(result)
        }
    }
    // The result is written to the only rain cloud state this class holds, whatever frame it came
    // from. The order is the same as the forecast attach: progress, then message, then settings,
    // which drives the view-data collector.
    internal suspend fun attachRainCloudUseCaseResultToNoPremium(result: NotificationRainCloudUseCaseResult) {
        _rainCloudProgressStateFlow.emit(result.progress)
        _messageSharedFlow.emit(result.message)
        _fcmRainCloudSettingsDataStateFlow.emit(result.fcmRainCloudSettingsData)
    }
    // Runs in the caller's coroutine and returns only after the subscribe flow completes. Each
    // result has already been attached to the state by then.
    suspend fun onSelectedPointForRainCloud(targetFrameType: NotificationRainCloudFrameType, jisCode: Int) {
        executeSubscribeRainCloudTopicUseCase(targetFrameType, jisCode)
    }
    // Also suspends the caller until the unsubscribe flow completes.
    suspend fun onStopRainCloudNotification(targetFrameType: NotificationRainCloudFrameType) {
        Timber.d("onStopRainCloudNotification() targetFrameType = $targetFrameType")
        executeUnsubscribeRainCloudTopicUseCase(targetFrameType)
    }

    // Restores the rain cloud switch to on when the user cancels turning it off, the same way as
    // the forecast switch.
    fun onCancelingChangeEnableToDisableAtRainCloudSwitch() {
        viewModelScope.launch {
            rainCloudPushSwitchLive.postValue(true)
        }
    }

    // Launched in viewModelScope, so a Throwable thrown for an unsupported frame type surfaces
    // inside that coroutine, not at this call.
    fun onClickRainCloudSamplePushButton(targetFrameType: NotificationRainCloudFrameType) {
        viewModelScope.launch {
            executeRequestRainCloudPushSampleUseCase(targetFrameType)
        }
    }

    // Mirrors the forecast transition data, but each slot carries only a point.
    fun getRainCloudNotificationScreenTransitionData(): RainCloudNotificationScreenTransitionData {
        return RainCloudNotificationScreenTransitionData(
            getRainCloudNotificationData(NotificationRainCloudFrameType.PREMIUM_NONE),
            getRainCloudNotificationData(NotificationRainCloudFrameType.PREMIUM_01),
            getRainCloudNotificationData(NotificationRainCloudFrameType.PREMIUM_02)
        )
    }

    // Unlike the forecast version, only CompleteData yields a jisCode here, and there is no
    // timing. Every other state, and both premium slots, give null.
    private fun getRainCloudNotificationData(targetFrameType: NotificationRainCloudFrameType): RainCloudNotificationScreenTransitionData.RainCloudNotificationData {
        val fcmRainCloudSettingsData = when(targetFrameType) {
            NotificationRainCloudFrameType.PREMIUM_NONE -> {
                _fcmRainCloudSettingsDataStateFlow.value
            }
            NotificationRainCloudFrameType.PREMIUM_01 -> {
                null
            }
            NotificationRainCloudFrameType.PREMIUM_02 -> {
                null
            }
            NotificationRainCloudFrameType.UNDEFINED_ERROR -> {
                throw Throwable("frameType is undefined")
            }
        }
        val jisCode = (fcmRainCloudSettingsData as? FcmRainCloudSettingsData.CompleteData)?.jisCode
        return RainCloudNotificationScreenTransitionData.RainCloudNotificationData(jisCode)
    }

    // The texts are ready for display. createEmptyData is the value shown before the first
    // settings state has been turned into view data.
    data class ForecastNotificationViewData(val forecastPointText: String, val forecastTimeText: String, val isEnableForecastPush: Boolean) {
        companion object {
            fun createEmptyData() = ForecastNotificationViewData("", "", false)
        }
    }
    // It implements Serializable, so every nested value must serialize too. deliveryTiming is
    // typed as an interface, so whichever implementation is stored there must also be
    // Serializable, or serialization fails at runtime.
    data class ForecastNotificationScreenTransitionData(val noPremiumData: ForecastNotificationData, val premium01Data: ForecastNotificationData, val premium02Data: ForecastNotificationData): Serializable{
        data class ForecastNotificationData(
            val jisCode: Int?,
            val deliveryTiming: FcmForecastSettingsData.IDeliveryTiming?
        ): Serializable
    }

    // This is the rain cloud screen's view data: one point text and an on/off flag, which start
    // empty and off.
    data class RainCloudNotificationViewData(val pointText: String, val isEnable: Boolean) {
        companion object {
            fun createEmptyData() = RainCloudNotificationViewData("", false)
        }
    }

    // There is one slot per frame type, in the same order as the getter fills them: no premium,
    // premium 1, premium 2.
    data class RainCloudNotificationScreenTransitionData(
        val noPremiumData: RainCloudNotificationData,
        val premium1Data: RainCloudNotificationData,
        val premium2Data: RainCloudNotificationData
    ): Serializable{
        /**
         * A null jisCode means the slot has no fully set rain cloud point.
         */
        data class RainCloudNotificationData(val jisCode: Int?): Serializable
    }

}
