/*
 * Holds two notice-setting flags, enabled and checked, and both default to false.
 */
package app.notification.state

data class NoticeSettingsUiState(
    val isNoticeEnabled: Boolean = false,
    val isNoticeChecked: Boolean = false,
)
