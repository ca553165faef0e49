/*
 * Describes one searchable forecast point whose equality is decided by the managed point alone, so
 * the id, area, prefecture, category and reading are ignored.
 */
package app.weather.model

import java.util.UUID

/**
 * ポイント.
 *
 * @property area 地域区分
 * @property prefecture 都道府県
 * @property forecastPointSearchType ポイント検索区分
 * @property amedasPoint アメダス地点
 * @property leisureFacilityCategory 施設区分
 * @property yomi 読み
 */
data class ForecastPointSearchModel(
    val id: String = UUID.randomUUID().toString(),
    val area: AreaType,
    val prefecture: PrefectureType,
    val forecastPointSearchType: ManagedPoint,
    val amedasPoint: AmedasPointModel,
    val leisureFacilityCategory: LeisureFacilityCategory?,
    val yomi: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForecastPointSearchModel) return false
        val mine = forecastPointSearchType
        val theirs = other.forecastPointSearchType
        // Point-based entries match on point code only, e.g. both "X1".
        if (mine is ManagedPoint.ByPoint && theirs is ManagedPoint.ByPoint) {
            return mine.point.code == theirs.point.code
        }
        if (mine is ManagedPoint.ByArea && theirs is ManagedPoint.ByArea) {
            return mine.area.code == theirs.area.code
        }
        // Mixed kinds or other variants differ unless they are the same instance.
        return false
    }

    /**
     * The hash uses forecastPointSearchType alone, never the random id.
     */
    override fun hashCode(): Int = this.forecastPointSearchType.hashCode()
}
