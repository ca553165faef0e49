/*
 * Holds one day's preformatted texts and icon resource id, and createEmpty supplies a dash-filled
 * placeholder day.
 */
package jwa.or.jp.valnoria.widget.forecastdays

/**
 * 予報ウィジェットの各日の表示データ
 */
data class ForecastWidgetEntry(
    val dateText: String,
    val weatherIconResId: Int,
    val maxTemp: String,
    val minTemp: String,
    val precipitation: String,
) {
    /**
     * The placeholder uses icon id 0, which Android never assigns to a real resource.
     */
    companion object {
        /**
         * 空のエントリを作成
         */
        fun createEmpty() = ForecastWidgetEntry(
            dateText = "--/--(--)",
            weatherIconResId = 0,
            maxTemp = "---",
            minTemp = "---",
            precipitation = "---"
        )
    }
}
