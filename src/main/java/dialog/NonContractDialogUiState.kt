/*
 * State for the non-contract dialog, holding only its visibility, which defaults to hidden.
 */
package dialog

data class NonContractDialogUiState(
    val isVisible: Boolean = false,
)
