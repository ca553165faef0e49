/*
 * Holds what a preferences screen renders: prefs grouped by area, a callback taking the selected
 * pref's id, and nested states for a never-ask-again dialog and a lite plan promotion shade. Every
 * field has a default, so a bare instance shows nothing and its callbacks do nothing.
 */
package app.settings.events

data class PrefScreenUiState(
    val items: List<AreaItem> = emptyList(),
    val onPrefSelected: (prefId: Int) -> Unit = {},
    val neverAskAgainDialogUiState: NeverAskAgainDialogUiState = NeverAskAgainDialogUiState(),
    val litePlanPromotionShadeUiState: LitePlanPromotionShadeUiState = LitePlanPromotionShadeUiState(),
    val isAdditionalContentAppealScreenVisible: Boolean = false,
) {
    data class NeverAskAgainDialogUiState(
        val isShown: Boolean = false,
        val onPositiveClick: () -> Unit = {},
        val onNegativeClick: () -> Unit = {},
    )

    data class LitePlanPromotionShadeUiState(
        val isVisible: Boolean = false,
        val onClick: () -> Unit = {},
    )

    data class AreaItem(
        val areaName: String,
        val prefItems: List<PrefItem>,
    )

    // Repeats its area's name, which is also on the enclosing AreaItem, and adds that area's id.
    data class PrefItem(
        val prefId: Int,
        val prefName: String,
        val areaId: Int,
        val areaName: String,
    )
}
