package app.weather.model

/**
 * 県別レジャー施設.
 *
 * @property prefecture 県名
 * @property leisureFacilities レジャー施設
 */
data class LeisureFacilityCategoryPrefectureModel(
    val prefecture: PrefectureType,
    val leisureFacilities: List<LeisureFacilityModel>
)
