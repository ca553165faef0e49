package state

import app.theme.ThemeMode

/**
 * The theme dialog's state: the modes offered in display order, the one selected, and whether OK
 * has saved it (the dialog then closes).
 */
data class ThemeUiState(
    val options: List<ThemeMode>,
    val selected: ThemeMode,
    val isOkClicked: Boolean = false,
)
