/*
 * Builds ForecastPointSearchModel values in one of two ways. The first takes the full search list
 * from one API, converts each entry and drops those whose area or prefecture ID is unknown. The
 * second resolves a device position through the detail-location API, then looks up the returned
 * JIS code in the MapAssetsManager singleton's map to find the prefecture and AMeDAS point. Both
 * return failures as a failed Result.
 */
package jwa.or.jp.valnoria.others.data.repository.location

import app.weather.model.AmedasPointModel
import app.weather.model.AreaType
import app.weather.model.DeviceLocation
import app.weather.model.ForecastPointSearchModel
import app.weather.model.LeisureFacilityCategory
import app.weather.model.LeisureFacilityModel
import app.weather.model.ManagedPoint
import app.weather.model.MunicipalityModel
import app.weather.model.PrefectureType
import jwa.or.jp.valnoria.others.model.repository.location.ForecastPointSearchRepository
import jwa.or.jp.valnoria.others.model.api.each.DetailLocationDataApi
import jwa.or.jp.valnoria.others.model.api.each.ForecastPointSearchDataApi
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.ForecastPointSearchData

class ForecastPointSearchRepositoryImpl(
    private val forecastPointSearchDataApi: ForecastPointSearchDataApi,
    private val detailLocationDataApi: DetailLocationDataApi
) : ForecastPointSearchRepository {

    /**
     * Throws when the map has no entry for the code. The runCatching in read(location) catches it.
     */
    private fun getPointData(jisCode: Int): PointData {
        return MapAssetsManager.getInstance().jisCodePointDataMap[jisCode]
            ?: throw Exception("Point data not found for JIS code: $jisCode")
    }

    /**
     * Throws instead of returning null, so an unknown prefecture ID fails the whole position
     * lookup instead of being skipped.
     */
    private fun getPrefecture(data: PointData): PrefectureType {
        return PrefectureType.fromId(data.prefId.toString())
            ?: throw Exception("Prefecture not found for ID: ${data.prefId}")
    }

    /**
     * Returns null if areaId or prefId, as a string, matches no AreaType or PrefectureType. A
     * missing AMeDAS name becomes an empty string. When facilityType is present, its name selects
     * the category.
     */
    private fun ForecastPointSearchData.toModel(): ForecastPointSearchModel? {
        return AreaType.fromId(areaId.toString())?.let { area ->
            PrefectureType.fromId(prefId.toString())?.let { prefecture ->
                ForecastPointSearchModel(
                    area = area,
                    prefecture = prefecture,
                    forecastPointSearchType = managedId.isNullOrEmpty().not().let {
                        // A non-null, non-empty managedId makes the entry a leisure facility
                        // carrying that ID, while a null or empty one makes it a municipality.
                        // Both kinds use jisCode as their code.
                        if (it) ManagedPoint.LeisureFacility(
                            LeisureFacilityModel(
                                managedId = managedId.toString(),
                                code = jisCode.toString(),
                                name = name
                            )
                        ) else ManagedPoint.Municipality(
                            MunicipalityModel(
                                code = jisCode.toString(),
                                name = name
                            )
                        )
                    },
                    amedasPoint = AmedasPointModel(
                        code = amedasCode.toString(),
                        name = amedasName ?: ""
                    ),
                    leisureFacilityCategory = facilityType?.let {
                        LeisureFacilityCategory.fromCategoryId(it.name)
                    },
                    yomi = yomi,
                )
            }
        }
    }

    override suspend fun read(): Result<List<ForecastPointSearchModel>> {

        return runCatching {
            forecastPointSearchDataApi.request(
                params = Unit
            ).let {
                it.forecastPointSearchDataList.mapNotNull { it.toModel() }
            }
        }
    }

    /**
     * The call ends in a failed Result if the API returns null, if the JIS code is absent from the
     * map asset, or if the prefecture is unknown.
     */
    override suspend fun read(location: DeviceLocation): Result<ForecastPointSearchModel> {
        return runCatching {
            val detailLocationData = detailLocationDataApi.request(
                lat = location.latitude,
                lon = location.longitude
            ) ?: throw Exception("No point found for the location")

            // The AMeDAS code and name come from the map asset entry. The municipality's code and
            // name come from the API response.
            val pointData = getPointData(detailLocationData.jisCode)
            val prefecture = getPrefecture(pointData)

            // Unlike the list path, the area here is taken from the prefecture itself and the
            // result is always a municipality. Category and yomi are left null.
            ForecastPointSearchModel(
                area = prefecture.area,
                prefecture = prefecture,
                forecastPointSearchType = ManagedPoint.Municipality(
                    MunicipalityModel(
                        code = detailLocationData.jisCode.toString(),
                        name = detailLocationData.name
                    )
                ),
                amedasPoint = AmedasPointModel(
                    code = pointData.amedasCode.toString(),
                    name = pointData.amedasName
                ),
                leisureFacilityCategory = null,
                yomi = null,
            )
        }
    }
}
