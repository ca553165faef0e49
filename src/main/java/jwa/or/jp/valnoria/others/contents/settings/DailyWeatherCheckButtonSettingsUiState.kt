/*
 * Holds a checked flag and a dialog visibility flag, starting checked with the dialog hidden.
 */
package jwa.or.jp.valnoria.others.contents.settings

data class DailyWeatherCheckButtonSettingsUiState(
    val isChecked: Boolean = true,
    val isDialogVisible: Boolean = false,
)
