/*
 * Holds one map display style, picked from seven fixed options that include NONE.
 */
package app.theme

data class WeatherRadarConfigModel(
    val mapDisplayType: MapDisplayType,
) {
    enum class MapDisplayType {
        NONE,
        NORMAL,
        LIGHT,
        DARK,
        SATELLITE1,
        SATELLITE2,
        TERRAIN
    }
}
