/*
 * An article section is either the supplement or a forecaster diary for one area type.
 */
package article

import app.weather.model.AreaType

sealed class ArticleSection {
    data object Supplement : ArticleSection()
    data class ForecasterDiary(
        val areaType: AreaType
    ) : ArticleSection()
}
