package dialog

/**
 * Defaults describe a hidden dialog with no detail code.
 */
data class SugotokuErrorDialogUiState(
    val isVisible: Boolean = false,
    val detailCode: String? = null,
)
