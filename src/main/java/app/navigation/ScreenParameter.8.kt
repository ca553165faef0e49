package app.navigation

import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ScreenParameter() {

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

    /**
     * The explicit serial name fixes the type discriminator, so moving or renaming this class
     * leaves its encoded form unchanged.
     */
    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.RewardAdsDialog")
    data object RewardAdsDialog : ScreenParameter()

    /**
     * Only forecastPointId and forecastTabType have defaults; target is nullable but must still be
     * present when decoding.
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
}
