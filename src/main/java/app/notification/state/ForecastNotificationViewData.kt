/*
 * Display texts and push-enabled flag for one forecast notification entry.
 */
package app.notification.state

data class ForecastNotificationViewData(
    val forecastPointText: String,
    val forecastTimeText: String,
    val isEnableForecastPush: Boolean,
) {
    companion object
}
