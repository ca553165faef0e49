/*
 * Earthquake setting state: enabled and checked flags, both false by default.
 */
package app.notification.state

data class EarthquakeSettingsUiState(
    val isEarthquakeEnabled: Boolean = false,
    val isEarthquakeChecked: Boolean = false,
)
