package app.weather.model

/**
 * アメダス地点.
 *
 * @property code 地点コード
 * @property name 地点名
 */
data class AmedasPointModel(
    val code: String,
    val name: String
)
