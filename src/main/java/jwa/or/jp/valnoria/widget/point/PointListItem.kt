package jwa.or.jp.valnoria.widget.point

import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel

/**
 * One registered point offered for a widget: its municipality ID, name and point type.
 */
data class PointListItem(
    val municipalityId: String,
    val forecastPointName: String,
    val type: WidgetConfigModel.ForecastPointType,
)

data class PointListUiModel(val points: List<PointListItem>)
