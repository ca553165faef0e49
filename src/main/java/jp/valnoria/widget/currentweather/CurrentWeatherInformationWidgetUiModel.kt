/*
 * Holds what one current-weather widget displays: the point label, the weather details, the JIS
 * code and the current-location flag, plus a placeholder empty instance.
 */
package jp.valnoria.widget.currentweather

data class CurrentWeatherInformationWidgetUiModel(
    val pointText: String,
    val weatherInformation: WeatherInformationUiModel,
    val jisCode: Int,
    val isCurrentLocation: Boolean
) {

    companion object {
        val empty get() = EMPTY
        private val EMPTY = CurrentWeatherInformationWidgetUiModel(
            pointText = "---",
            weatherInformation = WeatherInformationUiModel.EMPTY,
            jisCode = 0,
            isCurrentLocation = false
        )
    }

}
