/*
 * Carries the permission request click handler, defaulting to a no-op.
 */
package app.notification.state

data class PermissionSettingsUiState(
    val onClickRequestPermission: () -> Unit = {},
)
