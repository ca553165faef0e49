/*
 * Defines the one-shot actions for the notification settings screen as a closed set of cases.
 * There are navigations to rain cloud, forecast, timing-dialog and temperature-difference
 * destinations, each carrying the values that destination needs. There are also parameterless
 * navigations and a snackbar message. Because the interface is sealed, a `when` over its cases can
 * be exhaustive without an else branch.
 */
package app.notification.state

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData

sealed interface NotificationSettingsEffect {

    data class NavigateToRainCloudPrefScreen(
        val targetNotificationFrameType: NotificationRainCloudFrameType,
        val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData,
    ) : NotificationSettingsEffect

    data class NavigateToForecastPrefScreen(
        val targetNotificationFrameType: NotificationForecastFrameType,
        val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
    ) : NotificationSettingsEffect

    /**
     * Takes the same forecast frame type and transition data as the forecast screen case, so both
     * can be built from one source.
     */
    data class NavigateToChangeTimingDialog(
        val targetNotificationFrameType: NotificationForecastFrameType,
        val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData,
    ) : NotificationSettingsEffect

    data class NavigateToTempDiffPrefScreen(
        val jisCode: Int,
    ) : NotificationSettingsEffect

    /**
     * Cases without payload are singleton objects, so equality is by identity and no allocation
     * happens per use.
     */
    object NavigateToPermissionSettings : NotificationSettingsEffect
    object NavigateToLitePlan : NotificationSettingsEffect
    object NavigateToNoticeSettings : NotificationSettingsEffect
    object NavigateBack : NotificationSettingsEffect

    data class Snackbar(
        val message: String,
    ) : NotificationSettingsEffect
}
