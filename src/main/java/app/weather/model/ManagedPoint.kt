package app.weather.model

/**
 * ポイント検索区分: a search result is a leisure facility (a point with its own code) or a
 * municipality (an area keyed by its JIS code).
 */
sealed interface ManagedPoint {
    data class ByPoint(val point: LeisureFacilityModel) : ManagedPoint

    data class ByArea(val area: MunicipalityModel) : ManagedPoint

    companion object {
        /** 施設 */
        fun LeisureFacility(point: LeisureFacilityModel): ManagedPoint = ByPoint(point)

        /** 市区町村 */
        fun Municipality(area: MunicipalityModel): ManagedPoint = ByArea(area)
    }
}
