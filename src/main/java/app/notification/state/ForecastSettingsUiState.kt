/*
 * Holds immutable state for the forecast notification settings: on/off flags, point and time
 * display texts, and callbacks for the switch, test push, city change and time change.
 */
package app.notification.state

/**
 * Each callback defaults to an empty lambda, so an action left unset does nothing when invoked.
 */
data class ForecastSettingsUiState(
    val shouldAnimate: Boolean = false,
    val isForecastEnabled: Boolean = true,
    val isForecastChecked: Boolean = false,
    val forecastPointText: String = "",
    val forecastTimeText: String = "",
    val onToggleSwitch: () -> Unit = { },
    val onClickTestPush: () -> Unit = { },
    val onClickChangeCity: () -> Unit = { },
    val onClickChangeTime: () -> Unit = { },
)
