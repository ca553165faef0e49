/*
 * Defines the widget's closed set of states, which is loading, success with a UI model, or error.
 */
package jp.valnoria.widget.currentweather

/**
 * アプリウィジェットの状態
 */
sealed class CurrentWeatherState {

    data object Loading : CurrentWeatherState()

    data class Success(val uiModel: CurrentWeatherInformationWidgetUiModel) : CurrentWeatherState()

    /**
     * Besides the message, Error carries jisName and a flag for whether a subscription is
     * required.
     */
    data class Error(
        val jisName: String,
        val message: String,
        val isSubscriptionRequired: Boolean
    ) : CurrentWeatherState()
}
