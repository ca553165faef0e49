package app.navigation

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.WidgetType
import kotlinx.serialization.Serializable

// Serializable navigation destinations and the parameters they carry.
@Serializable
sealed class ScreenParameter {
    /**
     * タイミングダイアログ
     */
    @Serializable
    data class TimingDialog(
        val targetNotificationFrameType: NotificationForecastFrameType,
        val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ): ScreenParameter()

    /**
     * トップナビゲーショングラフ
     */
    @Serializable
    data object TopNavGraph: ScreenParameter()

    /**
     * チュートリアル画面
     */
    @Serializable
    data object TutorialScreen: ScreenParameter()

    /**
     * 特別警報・警報・注意報画面
     */
    @Serializable
    data class WarnScreen(
        val pointData: PointData
    ): ScreenParameter()

    /**
     * ウィジェットに登録された地点リスト
     */
    @Serializable
    data class WidgetRegisteredPointListScreen(
        val appWidgetId: Int,
        val widgetType: WidgetType
    ): ScreenParameter()
}
