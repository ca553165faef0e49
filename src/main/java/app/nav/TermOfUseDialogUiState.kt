/*
 * Holds what a terms-of-use screen draws and calls back: a flag, three click handlers and a list
 * of nested dialogs that withShown can show or hide.
 */
package app.nav

data class TermOfUseDialogUiState(
    val isSugotoku: Boolean,
    val onClickAgree: () -> Unit,
    val onClickDisagree: () -> Unit,
    val onClickBack: () -> Unit,
    val dialogs: List<DialogUiState>
) {
    /**
     * Sealed, so a when over dialogs needs only the two cases below.
     */
    sealed interface DialogUiState {
        fun withShown(isShown: Boolean): DialogUiState

        data class NotAgreeDialogUiState(
            val isShown: Boolean = false,
            val onClickShowAgain: () -> Unit = {},
            val onClickFinishApp: () -> Unit = {},
        ) : DialogUiState {
            override fun withShown(isShown: Boolean): DialogUiState {
                // copy keeps both callbacks and swaps only the flag.
                return copy(isShown = isShown)
            }
        }

        data class HtmlLoadErrorDialogUiState(
            val isShown: Boolean,
            val onClick: () -> Unit,
        ) : DialogUiState {
            override fun withShown(isShown: Boolean): DialogUiState {
                return copy(isShown = isShown)
            }
        }
    }
}
