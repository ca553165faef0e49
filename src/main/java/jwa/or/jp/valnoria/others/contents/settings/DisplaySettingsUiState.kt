/*
 * Wraps the check button state, which defaults to checked with its dialog hidden.
 */
package jwa.or.jp.valnoria.others.contents.settings

data class DisplaySettingsUiState(
    val dailyWeatherCheckButton: DailyWeatherCheckButtonSettingsUiState = DailyWeatherCheckButtonSettingsUiState(),
)
