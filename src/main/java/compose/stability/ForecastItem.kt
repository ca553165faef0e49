package compose.stability

/**
 * One-shot events of the tutorial screen; each stays pending until the screen hands it back with
 * postUiEvent.
 */
sealed interface ForecastItem {
    /** Ask for the location permission. */
    data object LocationPermission : ForecastItem

    /** Device location is off: offer to turn it on. */
    data object LocationDialog : ForecastItem

    /** Ask for the notification permission. */
    data object NotificationPermission : ForecastItem

    data class Snackbar(
        val message: String,
        val actionLabel: String?,
        val action: (() -> Unit)?,
    ) : ForecastItem

    /** The tutorial is over: close it. */
    data object CloseDialog : ForecastItem
}
