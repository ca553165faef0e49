/*
 * A closed set of UI events, where only Snackbar carries data, its message.
 */
package app.map.state

sealed interface UiEvent {

    object Idle : UiEvent

    object Loading : UiEvent

    object Refresh : UiEvent

    object Dismiss : UiEvent

    data class Snackbar(val message: String) : UiEvent
}
