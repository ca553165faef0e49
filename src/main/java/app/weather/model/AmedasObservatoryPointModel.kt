package app.weather.model

/**
 * 地点観測所.
 *
 * @property prefectureType 都道府県
 * @property point アメダス地点
 * @property address 所在地
 */
data class AmedasObservatoryPointModel(
    val prefectureType: PrefectureType,
    val point: AmedasPointModel,
    val address: String
)
