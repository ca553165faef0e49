package dialog

/**
 * Defaults to hidden; visibility is all this dialog tracks.
 */
data class SugotokuNonContractDialogUiState(
    val isVisible: Boolean = false,
)
