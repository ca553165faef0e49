/*
 * Maps a boolean to a forecast day and passes it to the hours list state: true selects Tomorrow
 * and false selects Today.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

private class DayToggleHandler(
    private val hoursState: DaysForecastViewModel.HoursListUiState
) {
    suspend fun toggle(tomorrow: Boolean) {
        val day = if (tomorrow) {
            DaysForecastViewModel.ForecastDay.Tomorrow
        } else {
            DaysForecastViewModel.ForecastDay.Today
        }
        hoursState.onChangeShowDateType(day)
    }
}
