/*
 * Describes one hourly column of the graph: its time label, integer temperature, icon resource and
 * highlight mode. EMPTY is a dash-labelled placeholder with NONE highlight.
 */
package jwa.or.jp.valnoria.widget.temperature

data class HourlyTemperatureUiModel(
    val timeText: String,
    val temperature: Int,
    val weatherIconRes: Int,
    val highlightType: TemperatureDisplayMode,
) {
    companion object {
        val EMPTY = HourlyTemperatureUiModel(
            timeText = "---",
            temperature = 0,
            weatherIconRes = 0,
            highlightType = TemperatureDisplayMode.NONE
        )
    }
}
