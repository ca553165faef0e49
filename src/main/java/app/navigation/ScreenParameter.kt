/*
 * Defines the closed set of places the app can move to, one subtype per screen, dialog or nested
 * graph, each holding the arguments that place needs. Every subtype is @Serializable, so
 * kotlinx.serialization can encode a destination with its properties and decode it back through
 * the sealed parent. Destinations without arguments are data objects. The rest are data classes or
 * Poko classes built only from constructor properties.
 */
package app.navigation

import dev.drewhamilton.poko.Poko
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.live.TenkijpLivedViewModel
import jwa.or.jp.valnoria.others.contents.settings.indexes.SelectedTarget
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.contents.settings.notification.data.RainCloudNotificationScreenTransitionData
import jwa.or.jp.valnoria.others.model.data.FacilityType
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.data.WidgetType
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter")
sealed class ScreenParameter {

    /**
     * An empty companion object gives code elsewhere a receiver for extensions written as
     * ScreenParameter.something.
     */
    companion object {}

    /**
     * Data objects have a single instance and compare equal by identity, and their encoded form
     * holds only the type name with no fields.
     */
    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.EarthquakeScreen")
    data object EarthquakeScreen : ScreenParameter() {
        /**
         * Returns the bare object name, the same text a data object prints by default, so these
         * objects print alike with the data objects below that keep the default.
         */
        override fun toString() = "EarthquakeScreen"
    }

    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.ChartParentScreen")
    data object ChartParentScreen : ScreenParameter() {
        override fun toString() = "ChartParentScreen"
    }

    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.DailyWeatherCheckScreen")
    data object DailyWeatherCheckScreen : ScreenParameter() {
        override fun toString() = "DailyWeatherCheckScreen"
    }

    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.DebugMenuScreen")
    data object DebugMenuScreen : ScreenParameter() {
        override fun toString() = "DebugMenuScreen"
    }

    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.EltavikShelterMapScreen")
    data object EltavikShelterMapScreen : ScreenParameter() {
        override fun toString() = "EltavikShelterMapScreen"
    }

    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.DisplaySettingScreen")
    data object DisplaySettingScreen : ScreenParameter() {
        override fun toString() = "DisplaySettingScreen"
    }

    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.BillingScreen")
    data object BillingScreen : ScreenParameter() {
        override fun toString() = "BillingScreen"
    }

    /** 施設種別選択画面 */
    @Serializable
    data object FacilityTypeSelectionScreen : ScreenParameter()

    /** 施設選択画面 */
    @Serializable
    data class FacilitySelectionScreen(val facilityType: FacilityType) : ScreenParameter()

    /** 週間天気 パラメータ設定・都道府県選択画面 */
    @Serializable
    data object ForecastDaysWidgetConfigPrefScreen : ScreenParameter()

    /** 地点 市区町村選択画面 */
    @Serializable
    data class ForecastPointCitySelectionScreen(val prefId: Int, val prefName: String) : ScreenParameter()

    /** 週間天気 パラメータ設定・市区町村選択画面 */
    @Serializable
    data class ForecastDaysWidgetConfigCityScreen(
        val prefId:Int,
        val widgetId: Int,
        val daysType: ForecastDaysWidgetType,
    ) : ScreenParameter()

    // メイン系
    @Serializable
    data object ForecastScreen : ScreenParameter()

    @Serializable
    data object ForecastPointSearchScreen : ScreenParameter()

    @Serializable
    data object ForecastPointRegistrationScreen : ScreenParameter()

    @Serializable
    data object ForecastPointPrefSelectionScreen : ScreenParameter()

    /**
     * None of the three properties has a default, so decoding fails if any is missing.
     * ReadingArticleType needs its own serializer for this class's generated serializer to
     * compile.
     */
    @Serializable
    data class ForecastReadingScreen(
        val articleType: ReadingArticleType,
        val areaId: Int,
        val label: String,
    ) : ScreenParameter()

    // 豪雨
    @Serializable
    data class GouuRadarScreen(val myLocation: MyLocation? = null, val type: String? = null, val jiscode: Int = 0, val sentDatetime: String? = null) :
        ScreenParameter()


    @Poko
    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.IndexesSelectionScreen")
    class IndexesSelectionScreen(
        val selectedTarget: SelectedTarget,
        val managedId: Int,
        val forecastPointId: String?,
    ) : ScreenParameter()

    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.HelpScreen")
    data object HelpScreen : ScreenParameter()

    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.IndexesSettingsScreen")
    data object IndexesSettingsScreen : ScreenParameter()

    @Poko
    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.LiveNearScreen")
    class LiveNearScreen(
        val amedasCode: Int,
    ) : ScreenParameter()

    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.HideAdsSampleScreen")
    data object HideAdsSampleScreen : ScreenParameter()

    @Serializable
    data object MenuListScreen : ScreenParameter()

    @Serializable
    data class LiveRadarScreen(
        val prefName: String,
        val prefId: Int,
        val areaName: String,
        val areaId: Int,
        val selectedAreaType: TenkijpLivedViewModel.eRadarImageType
    ) : ScreenParameter()

    /**
     * startDestination is itself a ScreenParameter, so it is encoded polymorphically with its own
     * type name and arguments. MainNavGraph() and a decoded form without the field both start at
     * MenuListScreen.
     */
    @Serializable
    data class MainNavGraph(val startDestination: ScreenParameter = MenuListScreen) : ScreenParameter()

    @Serializable
    data object MembershipInformationScreen : ScreenParameter()

    /**
     * token is nullable but has no default, so every caller must pass it, even as null.
     */
    @Serializable
    data class MembershipBrowserScreen(val url: String, val token: String?) : ScreenParameter()


    @Serializable
    data object MyEltavikNavGraph : ScreenParameter()

    @Serializable
    data object MyEltavikScreen : ScreenParameter()

    @Serializable
    data object NoticeScreen : ScreenParameter()

    /**
     * The Pref and City forecast notification classes carry the same frame type and transition
     * data, and the City one adds prefId. Both values can therefore be passed unchanged from the
     * prefecture step to the city step.
     */
    @Serializable
    data class NotificationForecastPrefScreen(
        val targetNotificationFrameType: NotificationForecastFrameType,
        val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) : ScreenParameter()

    @Serializable
    data class NotificationForecastCityScreen(
        val prefId: Int,
        val targetNotificationFrameType: NotificationForecastFrameType,
        val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData
    ) : ScreenParameter()

    /**
     * Mirrors the forecast City class, but uses the rain-cloud frame type and transition data.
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


    @Serializable
    data class NotificationTempDiffPrefScreen(

        // 選択中の都道府県ID(必須)
        val jisCode: Int

    ) : ScreenParameter()

    // 通知設定、該当自治体画面
    @Serializable
    data class NotificationTempDiffCityScreen(

        // 選択中の都道府県ID(必須)
        val prefId: Int,

        // 選択中の自治体ID(必須)
        val jisCode: Int

    ) : ScreenParameter()

    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.RewardAdsDialog")
    data object RewardAdsDialog : ScreenParameter()

    /**
     * Only forecastPointId and forecastTabType have defaults. target is nullable yet required, so
     * RegisteredIndexesListScreen(isBatch = true, managedId = 3, target = null) gets
     * forecastPointId null and forecastTabType CURRENT_LOCATION. On decoding, those two fall back
     * to their defaults when missing, while a missing target fails.
     */
    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.RegisteredIndexesListScreen")
    data class RegisteredIndexesListScreen(
        val isBatch: Boolean,
        val managedId: Int,
        val forecastPointId: String? = null,
        val forecastTabType: ForecastPointType = ForecastPointType.CURRENT_LOCATION,
        val target: String?
    ) : ScreenParameter()

    @Serializable
    data object ThemeDialog : ScreenParameter()

    /**
     * This class and WarnScreen each carry a whole PointData, so equality here depends on
     * PointData's own equals.
     */
    @Serializable
    data class TenkijpLivedScreen(val pointData: PointData) : ScreenParameter()

    /**
     * The single flag defaults to false, so TermOfUseScreen() equals TermOfUseScreen(false).
     */
    @Serializable
    data class TermOfUseScreen constructor(
        val isUpdatedPrivacyPolicyForSugotoku: Boolean = false
    ) :
        ScreenParameter()

    @Serializable
    data class SugotokuWebViewScreen(val url: String) : ScreenParameter()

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
