/*
 * Models three widget states; refreshWidget sets Loading before reaching Success or Error.
 */
package jwa.or.jp.valnoria.widget.forecastdays

/**
 * UI状態を表現するSealedクラス
 */
sealed class UiState {
    data class Success(val uiModel: ForecastDaysWidgetUiModel) : UiState()
    data class Error(val jisName: String, val message: String) : UiState()
    data object Loading : UiState()
}
