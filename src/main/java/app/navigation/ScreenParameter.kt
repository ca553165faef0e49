package app.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial names, not the Kotlin package, are what gets encoded, so changing any of these
 * strings stops earlier encoded values from decoding. Being sealed, every subclass is known to
 * kotlinx.serialization without a serializers module.
 */
@Serializable
@SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter")
sealed class ScreenParameter {

    /**
     * Empty, but it gives a ScreenParameter.Companion receiver for extension functions.
     */
    companion object {}

    /**
     * These objects have no fields, so each one encodes as just its serial name.
     */
    @Serializable
    @SerialName("jwa.or.jp.valnoria.others.navigation.ScreenParameter.EarthquakeScreen")
    data object EarthquakeScreen : ScreenParameter() {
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
}
