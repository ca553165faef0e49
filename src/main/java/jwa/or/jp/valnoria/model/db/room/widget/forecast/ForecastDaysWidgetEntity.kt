package jwa.or.jp.valnoria.model.db.room.widget.forecast

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * 日別ウィジットタイプリング用テーブル
 */

@Entity(tableName = "forecast_days_widget_count")
@TypeConverters(ForecastDaysWidgetThemeConverter::class, ForecastDaysWidgetTypeConverter::class)
data class ForecastDaysWidgetEntity(
    @PrimaryKey
    @ColumnInfo(name = "app_widget_id")
    val appWidgetId: Int,

    @ColumnInfo(name = "theme")
    val widgetTheme: ForecastDaysWidgetTheme,

    @ColumnInfo(name = "type")
    val daysType: ForecastDaysWidgetType,

    @ColumnInfo(name = "jis_code", index = true)
    val jisCode: Int,

    @ColumnInfo(name = "jis_name")
    val jisName: String
)
