package app.banner

/**
 * Presentation-layer representation of Background Jack content.
 */
data class BrineVanUiModel(
    val unitId: String,
    val backgroundImageUrl: String,
    val bannerImageUrl: String,
    val bannerUrl: String
)
