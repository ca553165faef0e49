package app.weather.model

/**
 * 都道府県区域モデル.
 *
 * @property name 名前
 * @property municipalities 市町村
 */
data class PrefectureRegionModel(
    var name: String,
    var municipalities: MutableList<MunicipalityModel>
)
