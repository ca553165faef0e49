/*
 * Error dialog state: hidden by default, with an optional detail code.
 */
package dialog

data class ErrorDialogUiState(
    val isVisible: Boolean = false,
    val detailCode: String? = null,
)
