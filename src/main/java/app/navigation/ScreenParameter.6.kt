package app.navigation

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import kotlinx.serialization.Serializable

@Serializable
sealed class ScreenParameter {

    @Serializable
    data object MenuListScreen : ScreenParameter()

    @Serializable
    data object MyEltavikNavGraph : ScreenParameter()

    @Serializable
    data object MyEltavikScreen : ScreenParameter()

    @Serializable
    data object NoticeScreen : ScreenParameter()

    /**
     * Both property types need serializers of their own, or this class won't compile.
     */
    @Serializable
    data class NotificationForecastPrefScreen(
        val targetNotificationFrameType: NotificationForecastFrameType,
        val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) : ScreenParameter()

    /**
     * Same fields as the prefecture screen, plus the chosen prefId.
     */
    @Serializable
    data class NotificationForecastCityScreen(
        val prefId: Int,
        val targetNotificationFrameType: NotificationForecastFrameType,
        val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) : ScreenParameter()

}
