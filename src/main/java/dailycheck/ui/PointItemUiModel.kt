/*
 * Plain value for one point usage entry with its image and product URLs.
 */
package dailycheck.ui

data class PointItemUiModel(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val productUrl: String,
)
