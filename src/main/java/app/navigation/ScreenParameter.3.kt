package app.navigation

import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import kotlinx.serialization.Serializable

@Serializable
sealed class ScreenParameter {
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
     * ReadingArticleType must itself be serializable, since all three values are encoded with this
     * screen.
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
}
