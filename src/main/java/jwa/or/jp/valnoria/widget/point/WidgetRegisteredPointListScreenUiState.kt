/*
 * Screen states of the widget point list: before loading, while loading, and once points are
 * loaded.
 */
package jwa.or.jp.valnoria.widget.point

sealed class WidgetRegisteredPointListScreenUiState {
    data object Initial : WidgetRegisteredPointListScreenUiState()

    data object Loading : WidgetRegisteredPointListScreenUiState()

    /**
     * isRegisterPointCompleted turns true once a widget config has been written.
     */
    data class Success(val uiModel: PointListUiModel, val isRegisterPointCompleted: Boolean = false) : WidgetRegisteredPointListScreenUiState()
}
