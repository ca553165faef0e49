/*
 * Builds new forecast settings from four timing flags and the settings currently held for the
 * frame, publishes them to the view model's settings flow, and persists them only when they
 * include a point. The constructor only captures the inputs; each invoke call runs the update.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData

class SelectedTimingForecastUpdate(
    private val type: NotificationForecastFrameType,
    private val model: NotificationSettingsViewModel,
    private val timing1: Boolean,
    private val timing2: Boolean,
    private val timing3: Boolean,
    private val timing4: Boolean,
) {

    /**
     * Throws for UNDEFINED_ERROR, and returns without any change when the when yields null, as it
     * does for the premium frames.
     */
    suspend operator fun invoke() {

        // Only the non-premium frame has stored settings to update
        val value = when (type) {

            NotificationForecastFrameType.UNDEFINED_ERROR -> {
                throw Throwable("not forecast frame type")
            }

            NotificationForecastFrameType.PREMIUM_NONE -> {
                model.forecastSettingsStateFlow.value
            }

            NotificationForecastFrameType.PREMIUM_01,
            NotificationForecastFrameType.PREMIUM_02,
            -> null

        } ?: return

        // An existing jisCode is kept, so OnlyPoint becomes CompleteData; for example OnlyPoint
        // with flags true, false, false, true gives CompleteData with that jisCode and is12 to
        // is15 set to those flags.
        val automaticData = when (value) {
            is FcmForecastSettingsData.OnlyPoint -> {
                FcmForecastSettingsData.CompleteData(
                    jisCode = value.jisCode,
                    is12Checked = timing1,
                    is13Checked = timing2,
                    is14Checked = timing3,
                    is15Checked = timing4,
                )
            }

            is FcmForecastSettingsData.OnlyTiming -> {
                FcmForecastSettingsData.OnlyTiming(
                    is12Checked = timing1,
                    is13Checked = timing2,
                    is14Checked = timing3,
                    is15Checked = timing4,
                )
            }

            is FcmForecastSettingsData.CompleteData -> {
                FcmForecastSettingsData.CompleteData(
                    jisCode = value.jisCode,
                    is12Checked = timing1,
                    is13Checked = timing2,
                    is14Checked = timing3,
                    is15Checked = timing4,
                )
            }

            // These states have no jisCode to carry over, so only the timings are kept.
            FcmForecastSettingsData.IllegalError,
            FcmForecastSettingsData.NetworkError,
            FcmForecastSettingsData.NoSettings,
            FcmForecastSettingsData.NowLoading,
            FcmForecastSettingsData.Yet,
            -> {

                FcmForecastSettingsData.OnlyTiming(
                    is12Checked = timing1,
                    is13Checked = timing2,
                    is14Checked = timing3,
                    is15Checked = timing4,
                )

            }
        }

        // The flow is always updated first, so the screen shows timing-only choices too, while
        // only CompleteData reaches updateForecastSettings.
        model.forecastSettingsStateFlow.emit(automaticData)
        if (automaticData is FcmForecastSettingsData.CompleteData) {
            model.updateForecastSettings(firebaseData = automaticData)
        }
    }
}
