/*
 * Pairs a banner visibility flag, hidden by default, with a click callback that defaults to doing
 * nothing.
 */
package app.notification.state

data class LitePlanPromotionBannerUiState(
    val isVisible: Boolean = false,
    val onClick: () -> Unit = {},
)
