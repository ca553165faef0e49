/*
 * Room row in article_list_widget holding, per caller-supplied widget ID, a municipality ID and a
 * flag for using the current location.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.article

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "article_list_widget")
data class ArticleListWidgetEntity(
    @PrimaryKey(autoGenerate = false) val appWidgetId: Int,
    val municipalityID: String,
    val isUseCurrentLocation: Boolean
)
