/*
 * Holds what the hourly temperature graph widget shows, plus a location code and a
 * current-location flag. EMPTY fills in dashes, an empty list, an empty path and zeroes for use
 * before real data exists.
 */
package jwa.or.jp.valnoria.widget.temperature

internal data class HourlyTemperatureGraphWidgetUiModel(
    val pointText: String,
    val currentTemperature: String,
    val temperatures: List<HourlyTemperatureUiModel>,
    val graphImagePath: String,
    val jisCode: Int,
    val isCurrentLocation: Boolean,
) {
    companion object {
        val EMPTY = HourlyTemperatureGraphWidgetUiModel(
            pointText = "---",
            currentTemperature = "---",
            temperatures = listOf(),
            graphImagePath = "",
            jisCode = 0,
            isCurrentLocation = false
        )
    }
}
