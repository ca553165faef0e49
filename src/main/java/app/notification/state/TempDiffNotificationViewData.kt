/*
 * Point text, time text and enabled flag for temperature-difference notifications.
 */
package app.notification.state

data class TempDiffNotificationViewData(
    val pointText: String,
    val timeText: String,
    val isEnable: Boolean,
) {
    companion object
}
