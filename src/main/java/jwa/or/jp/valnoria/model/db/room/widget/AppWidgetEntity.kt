/*
 * Binds one appWidgetId, the primary key, to the WidgetType it shows.
 */
package jwa.or.jp.valnoria.model.db.room.widget

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_widget_table")
data class AppWidgetEntity(
        @PrimaryKey
        val appWidgetId: Int,
        val widgetType: WidgetType,
)
