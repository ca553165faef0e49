/*
 * Bundles the rain cloud section's display values and click callbacks. By default the switch is
 * enabled but unchecked, the texts are empty, the extra buttons are hidden and the callbacks are
 * no-ops until real values are copied in.
 */
package app.notification.state

data class RainCloudSettingsUiState(
    val shouldAnimate: Boolean = false,
    val isRainCloudEnabled: Boolean = true,
    val isRainCloudChecked: Boolean = false,
    val rainCloudPointText: String = "",
    val rainCloudTimeText: String = "",
    val isAllowAlwaysButtonVisible: Boolean = false,
    val isUpdateLocationButtonVisible: Boolean = false,
    val onToggleSwitch: () -> Unit = {},
    val onClickTestPush: () -> Unit = {},
    val onClickChangeCity: () -> Unit = {},
    val onClickAllowAlways: () -> Unit = {},
    val onClickUpdateLocation: () -> Unit = {},
)
