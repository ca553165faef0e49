/*
 * Identifies a forecast point by its JIS code and JIS name.
 */
package jwa.or.jp.valnoria.others.model.repository.data

data class PointWeatherForecastPropertyModel(
    val jisCode: String,
    val jisName: String,
)
