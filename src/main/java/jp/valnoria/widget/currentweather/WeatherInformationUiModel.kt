/*
 * Holds one weather reading as ready-to-display strings, one per field, with an image URL
 * alongside the text values.
 */
package jp.valnoria.widget.currentweather

/**
 * 天気情報のUiModel
 */
data class WeatherInformationUiModel(
    val dateTime: String,
    val temperature: String,
    val tempDiff: String,
    val precipitation: String,
    val windDirection: String,
    val windSpeed: String,
    val imageUrl: String
) {
    companion object {
        /**
         * EMPTY puts "---" in every text field and leaves imageUrl as an empty string, giving one
         * shared placeholder instance.
         */
        val EMPTY = WeatherInformationUiModel(
            dateTime = "---",
            temperature = "---",
            tempDiff = "---",
            precipitation = "---",
            windDirection = "---",
            windSpeed = "---",
            imageUrl = ""
        )
    }
}
