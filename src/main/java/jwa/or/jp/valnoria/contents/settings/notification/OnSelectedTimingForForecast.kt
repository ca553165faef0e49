/*
 * Applies the user's chosen forecast delivery times (morning, afternoon, evening, night) to the
 * forecast settings state held by the view model. Only the PREMIUM_NONE frame reads that state,
 * the premium frames end without any change, and UNDEFINED_ERROR throws. The rebuilt state is
 * emitted to the state flow first, and the subscription use case runs only when the result carries
 * a jisCode.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData

suspend fun NotificationSettingsViewModel.onSelectedTimingForForecast(
    targetFrame: NotificationForecastFrameType,
    isDeliverMorning: Boolean,
    isDeliverAfternoon: Boolean,
    isDeliverEvening: Boolean,
    isDeliverNight: Boolean
) {
    // PREMIUM_01 and PREMIUM_02 map to null, so the null check below returns before anything is
    // emitted or subscribed.
    val nowForecastSetting: FcmForecastSettingsData? = when (targetFrame) {
        NotificationForecastFrameType.PREMIUM_NONE -> _fcmForecastSettingsDataStateFlow.value
        NotificationForecastFrameType.PREMIUM_01 -> null
        NotificationForecastFrameType.PREMIUM_02 -> null
        NotificationForecastFrameType.UNDEFINED_ERROR -> throw Throwable("not forecast frame type")
    }
    // null チェック
    if (nowForecastSetting == null) {
        return
    }

    // States without a point or timing fall back to timing-only settings
    val newForecastSettingsData = when (nowForecastSetting) {
        FcmForecastSettingsData.IllegalError,
        FcmForecastSettingsData.NetworkError,
        FcmForecastSettingsData.NoSettings,
        FcmForecastSettingsData.NowLoading,
        FcmForecastSettingsData.Yet -> FcmForecastSettingsData.OnlyTiming(
            isDeliverMorning = isDeliverMorning,
            isDeliverAfternoon = isDeliverAfternoon,
            isDeliverEvening = isDeliverEvening,
            isDeliverNight = isDeliverNight
        )
        is FcmForecastSettingsData.CompleteData -> FcmForecastSettingsData.CompleteData(
            jisCode = nowForecastSetting.jisCode,
            isDeliverMorning = isDeliverMorning,
            isDeliverAfternoon = isDeliverAfternoon,
            isDeliverEvening = isDeliverEvening,
            isDeliverNight = isDeliverNight
        )
        is FcmForecastSettingsData.OnlyPoint -> FcmForecastSettingsData.CompleteData(
            jisCode = nowForecastSetting.jisCode,
            isDeliverMorning = isDeliverMorning,
            isDeliverAfternoon = isDeliverAfternoon,
            isDeliverEvening = isDeliverEvening,
            isDeliverNight = isDeliverNight
        )
        is FcmForecastSettingsData.OnlyTiming -> FcmForecastSettingsData.OnlyTiming(
            isDeliverMorning = isDeliverMorning,
            isDeliverAfternoon = isDeliverAfternoon,
            isDeliverEvening = isDeliverEvening,
            isDeliverNight = isDeliverNight
        )
    }

    // The flow is updated before the use case runs, so the new timings are already in the state
    // even if the subscription call later throws.
    _fcmForecastSettingsDataStateFlow.emit(
        newForecastSettingsData
    )

    // OnlyTiming results stop here because they have no jisCode to subscribe for. For example, a
    // Yet state becomes OnlyTiming and only updates the flow.
    if (newForecastSettingsData is FcmForecastSettingsData.CompleteData) {
        // updateしていく
        executeSubscribeForecastTopicUseCase(
            fcmForecastSettings = newForecastSettingsData
        )
    }
}
