package app.navigation

import jwa.or.jp.valnoria.others.model.data.PointData
import kotlinx.serialization.Serializable

@Serializable
sealed class ScreenParameter {
    @Serializable
    data object ThemeDialog : ScreenParameter()

    /**
     * PointData must itself be serializable, or this fails to compile.
     */
    @Serializable
    data class TenkijpLivedScreen(val pointData: PointData) : ScreenParameter()

    @Serializable
    data class TermOfUseScreen constructor(
        val isUpdatedPrivacyPolicyForSugotoku: Boolean = false
    ) :
        ScreenParameter()

    @Serializable
    data class SugotokuWebViewScreen(val url: String) : ScreenParameter()
}
