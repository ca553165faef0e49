package app.navigation

import jwa.or.jp.valnoria.others.model.data.FacilityType
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType
import kotlinx.serialization.Serializable

@Serializable
sealed class ScreenParameter {
    /** 施設種別選択画面 */
    @Serializable
    data object FacilityTypeSelectionScreen : ScreenParameter()

    /** 施設選択画面 */
    @Serializable
    data class FacilitySelectionScreen(val facilityType: FacilityType) : ScreenParameter()

    /** 週間天気 パラメータ設定・都道府県選択画面 */
    @Serializable
    data object ForecastDaysWidgetConfigPrefScreen : ScreenParameter()

    /** 地点 市区町村選択画面 */
    @Serializable
    data class ForecastPointCitySelectionScreen(val prefId: Int, val prefName: String) : ScreenParameter()

    /** 週間天気 パラメータ設定・市区町村選択画面 */
    @Serializable
    data class ForecastDaysWidgetConfigCityScreen(
        val prefId:Int,
        val widgetId: Int,
        val daysType: ForecastDaysWidgetType,
    ) : ScreenParameter()
}
