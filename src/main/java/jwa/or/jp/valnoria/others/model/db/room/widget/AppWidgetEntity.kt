/*
 * Room row in app_widget mapping a caller-supplied widget ID to its WidgetType; the ID is the
 * primary key, so there is one row per ID.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "app_widget")
@TypeConverters(WidgetTypeConverter::class)
data class AppWidgetEntity(
    @PrimaryKey(autoGenerate = false) val appWidgetId: Int,
    val widgetType: WidgetType
)
