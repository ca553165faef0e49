/*
 * Models the screen as exactly one of four states, each holding at most one model or error.
 */
package dailycheck.ui

sealed class DailyWeatherCheckScreenUiState {
    data object Initial : DailyWeatherCheckScreenUiState()
    /**
     * Loading can carry the last model, which defaults to null when there is none.
     */
    data class Loading(val previousModel: DailyWeatherCheckScreenUiModel? = null) : DailyWeatherCheckScreenUiState()
    data class Success(val uiModel: DailyWeatherCheckScreenUiModel) : DailyWeatherCheckScreenUiState()
    data class Failure(val error: FetchErrorState) : DailyWeatherCheckScreenUiState()
}
