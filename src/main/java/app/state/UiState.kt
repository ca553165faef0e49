package app.state

/**
 * Covariant in T, so Loading, Error and Empty are UiState<Nothing> and fit any UiState<T>.
 */
sealed class UiState<out T> {
    /**
     * Loaded data; [refreshing] tells whether it is being refreshed
     */
    data class Data<T>(val data: T, val refreshing: Boolean = false) : UiState<T>()

    object Loading : UiState<Nothing>()
    data class Error(val message: String) : UiState<Nothing>()
    object Empty : UiState<Nothing>() // No need message

    /** Loaded data that a pull can refresh */
    data class Refreshable<T>(val data: T) : UiState<T>()

    /** A failed load; [msg] is shown to the user */
    data class Failure(val msg: String) : UiState<Nothing>() {
        val message: String get() = msg
    }
}
