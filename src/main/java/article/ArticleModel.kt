/*
 * Describes one article for display: its URL, optional title, lead and date text, a thumbnail and
 * a main image with their sizes, and a timestamp.
 */
package article

internal data class ArticleModel(
    val articleUrl: String,
    val title: String?,
    val bodyLead: String?,
    val thumbnailUrl: String?,
    val thumbnailSize: ImageSize,
    val imageUrl: String,
    val imageSize: ImageSize,
    val publicationDateText: String?,
    val timestamp: String,
) {
    data class ImageSize(
        val width: Int,
        val height: Int
    )
}
