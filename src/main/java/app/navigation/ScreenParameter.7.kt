package app.navigation

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable so each screen's arguments can be encoded and decoded by subtype; every
 * new subclass and its field types must be serializable too.
 */
@Serializable
sealed class ScreenParameter {
    /**
     * Same fields as the pref screen, plus prefId.
     */
    @Serializable
    data class NotificationRainCloudCityScreen(
        val prefId: Int,
        val targetNotificationFrameType: NotificationRainCloudFrameType,
        val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData,
    ) : ScreenParameter()

    @Serializable
    data class NotificationRainCloudPrefScreen(
        val targetNotificationFrameType: NotificationRainCloudFrameType,
        val rainCloudNotificationScreenTransitionData: RainCloudNotificationScreenTransitionData,
    ) : ScreenParameter()

    @Serializable
    data object NotificationSettingsScreen : ScreenParameter()
}
