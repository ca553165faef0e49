package app.navigation

import dev.drewhamilton.poko.Poko
import jwa.or.jp.valnoria.others.contents.settings.indexes.SelectedTarget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ScreenParameter {

    /**
     * Poko generates equals, hashCode and toString from the properties, with no copy or componentN
     * functions.
     */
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
}
