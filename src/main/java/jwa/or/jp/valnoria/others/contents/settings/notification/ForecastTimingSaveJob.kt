/*
 * Builds new forecast notification settings from four timing switches and the current settings,
 * publishes them, and updates the topic when a location is known. The frame type picks the source:
 * the two premium frames save nothing, PREMIUM_NONE reads forecastSettingsFlow's current value,
 * and UNDEFINED_ERROR throws. That value is then mapped so that any existing location code is
 * kept: CompleteData and OnlyPoint become CompleteData, and every other state becomes OnlyTiming.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData

class ForecastTimingSaveJob(
    private val type: NotificationForecastFrameType,
    private val viewModel: NotificationSettingsViewModel,
    private val timing1: Boolean,
    private val timing2: Boolean,
    private val timing3: Boolean,
    private val timing4: Boolean
) {
    /**
     * Returns without emitting when the frame is premium or when the current settings value is
     * null.
     */
    suspend fun save() {
        val data: FcmForecastSettingsData = when (type) {
            NotificationForecastFrameType.PREMIUM_01, NotificationForecastFrameType.PREMIUM_02 -> {
                // ない
                return
            }

            NotificationForecastFrameType.PREMIUM_NONE -> viewModel.forecastSettingsFlow.value ?: return

            NotificationForecastFrameType.UNDEFINED_ERROR -> throw Throwable("not forecast frame type")
        }.run {
            // For example, OnlyPoint with a jisCode plus new timings becomes CompleteData carrying
            // that code, so choosing timings after a location completes the settings.
            when (this) {
                FcmForecastSettingsData.Yet,
                FcmForecastSettingsData.NoSettings,
                FcmForecastSettingsData.NowLoading -> {
                    // 無いので値をデフォルトにする　地点は選択されていない
                    FcmForecastSettingsData.OnlyTiming(timing1, timing2, timing3, timing4)
                }
                FcmForecastSettingsData.NetworkError,
                FcmForecastSettingsData.IllegalError -> {
                    // エラーの場合もデフォルトとする　地点は選択されていない
                    FcmForecastSettingsData.OnlyTiming(timing1, timing2, timing3, timing4)
                }
                is FcmForecastSettingsData.CompleteData -> {
                    // 地点有りと無しはベースから更新するだけ
                    FcmForecastSettingsData.CompleteData(
                        jisCode = jisCode,
                        timing1 = timing1,
                        timing2 = timing2,
                        timing3 = timing3,
                        timing4 = timing4,
                    )
                }
                is FcmForecastSettingsData.OnlyTiming -> {
                    // 地点有りと無しはベースから更新するだけ
                    FcmForecastSettingsData.OnlyTiming(
                        timing1 = timing1,
                        timing2 = timing2,
                        timing3 = timing3,
                        timing4 = timing4,
                    )
                }
                is FcmForecastSettingsData.OnlyPoint -> {
                    // 地点有りと無しはベースから更新するだけ
                    FcmForecastSettingsData.CompleteData(
                        jisCode = jisCode,
                        timing1 = timing1,
                        timing2 = timing2,
                        timing3 = timing3,
                        timing4 = timing4,
                    )
                }
            }
        }

        // The new value is emitted before the topic update, so observers see the new timings even
        // if that update fails.
        viewModel.forecastSettingsFlow.emit(data)
        // Only CompleteData carries a location code, so an OnlyTiming result updates the flow but
        // not the topic.
        if (data is FcmForecastSettingsData.CompleteData) {
            viewModel.updateForecastTopic(data)
        }
    }
}
