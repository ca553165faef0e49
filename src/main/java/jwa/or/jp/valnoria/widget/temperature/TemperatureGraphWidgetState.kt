/*
 * Models the widget's three outcomes. Success carries the graph UI model, and Error carries a
 * location name, a message and whether a subscription is required.
 */
package jwa.or.jp.valnoria.widget.temperature

internal sealed class TemperatureGraphWidgetState {
    data object Loading : TemperatureGraphWidgetState()
    data class Success(
        val uiModel: HourlyTemperatureGraphWidgetUiModel
    ) : TemperatureGraphWidgetState()
    data class Error(
        val jisName: String,
        val message: String,
        val isSubscriptionRequired: Boolean
    ) : TemperatureGraphWidgetState()
}
