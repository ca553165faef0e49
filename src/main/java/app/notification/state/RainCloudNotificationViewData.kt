/*
 * Pairs a point label with an enabled flag; the empty companion can host extension functions.
 */
package app.notification.state

data class RainCloudNotificationViewData(
    val pointText: String,
    val isEnable: Boolean
) {
    companion object
}
