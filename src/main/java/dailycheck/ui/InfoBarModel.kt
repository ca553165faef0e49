package dailycheck.ui

/**
 * The information bar of the daily weather check: its text, the page it links to, and whether
 * that page opens in the app ("internal") or outside it.
 */
data class InfoBarModel(
    val text: String,
    val link: String,
    val linkType: String,
)
