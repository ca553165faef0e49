/*
 * Bundles a point-entity list with point data into a Pair; although declared suspend, it never
 * suspends.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntity

suspend fun toTabsPair(
    list: List<ForecastPointEntity>,
    data: PointData
): Pair<List<ForecastPointEntity>, PointData> {
    return list to data
}
