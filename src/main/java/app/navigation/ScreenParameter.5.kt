package app.navigation

import jwa.or.jp.valnoria.others.contents.live.TenkijpLivedViewModel
import kotlinx.serialization.Serializable

@Serializable
sealed class ScreenParameter {
    @Serializable
    data object MenuListScreen : ScreenParameter()

    /**
     * The enum field must be serializable for this route to encode.
     */
    @Serializable
    data class LiveRadarScreen(
        val prefName: String,
        val prefId: Int,
        val areaName: String,
        val areaId: Int,
        val selectedAreaType: TenkijpLivedViewModel.eRadarImageType
    ) : ScreenParameter()

    /**
     * The start destination is itself a ScreenParameter, so it is encoded polymorphically;
     * omitted, it defaults to MenuListScreen.
     */
    @Serializable
    data class MainNavGraph(val startDestination: ScreenParameter = MenuListScreen) : ScreenParameter()

    @Serializable
    data object MembershipInformationScreen : ScreenParameter()

    @Serializable
    data class MembershipBrowserScreen(val url: String, val token: String?) : ScreenParameter()

}
