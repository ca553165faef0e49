/*
 * Resolves forecast points into LocatedPoint values from three sources: the forecast point search
 * API, reverse lookup of coordinates through the detail location API, and JIS-code lookups in the
 * in-memory MapAssets point table. Each read that needs prefecture and AMeDAS details calls
 * getPointData and then getPrefecture. MapAssets.instance must therefore be set before those
 * reads, or they fail with NotInitializedException. Apart from readMunicipality, every method
 * wraps its work in runCatching, so any thrown exception surfaces as a failed Result, including
 * one from toInt on a non-numeric code. readMunicipality instead maps its outcomes to
 * PointLookupException or PointNotFoundException.
 */
package jwa.or.jp.valnoria.data.repository.location

import jwa.or.jp.valnoria.data.api.each.DetailLocationDataApi
import jwa.or.jp.valnoria.data.api.each.ForecastPointSearchDataApi
import jwa.or.jp.valnoria.domain.model.location.PointData
import jwa.or.jp.valnoria.domain_model.location.LeisureFacilityCategory
import jwa.or.jp.valnoria.domain_model.location.PrefectureType
import unnamed.AmedasStation
import unnamed.AreaTypeLookup
import unnamed.ForecastMunicipality
import unnamed.ForecastPointSearchData
import unnamed.ForecastPointSearchParams
import jwa.or.jp.valnoria.others.model.repository.location.ForecastPointSearchRepository
import com.google.android.gms.maps.model.LatLng
import unnamed.LocatedMunicipality
import unnamed.LocatedPoint
import unnamed.MapAssets
import unnamed.MunicipalityLocation
import unnamed.NotInitializedException
import unnamed.PointLookupException
import unnamed.PointNotFoundException
import unnamed.PointSubscription

class ForecastPointSearchRepositoryImpl(
    private val forecastPointSearchDataApi: ForecastPointSearchDataApi,
    private val detailLocationDataApi: DetailLocationDataApi,
) : ForecastPointSearchRepository {

    /**
     * Search entries whose area or prefecture cannot be resolved are dropped by mapNotNull rather
     * than failing the whole list.
     */
    override suspend fun read(): Result<List<LocatedPoint>> {
        return kotlin.runCatching {
            forecastPointSearchDataApi.request(ForecastPointSearchParams.DEFAULT)
                .forecastPointSearchDataList
                .mapNotNull { it.toForecastPointSearchModel() }
        }
    }

    /**
     * Takes the JIS code and name from the API response and the AMeDAS station from the point
     * table, so the name can differ from the table's jisName used in read(jisCode).
     */
    override suspend fun read(latLng: LatLng): Result<LocatedPoint> {
        return kotlin.runCatching {
            val data = detailLocationDataApi.request(latLng.latitude, latLng.longitude)
            val jisCode = data.jisCode ?: throw Exception("JIS code not found for the location")
            val pointData = getPointData(jisCode)
            val prefecture = getPrefecture(pointData)

            LocatedPoint(
                areaType = prefecture.areaType,
                prefecture = prefecture,
                municipality = ForecastMunicipality(
                    PointSubscription(
                        jisCode.toString(),
                        data.name ?: throw Exception("Point name not found for the location")
                    )
                ),
                amedasStation = AmedasStation(pointData.amedasCode.toString(), pointData.amedasName),
                facility = null,
                remark = null,
            )
        }
    }

    override suspend fun readMunicipality(
        latitude: Double,
        longitude: Double
    ): Result<PointSubscription> {
        // Request exceptions are wrapped in PointLookupException with the original as cause, and
        // the return inside getOrElse exits readMunicipality itself.
        val response = runCatching {
            detailLocationDataApi.request(latitude, longitude)
        }.getOrElse {
            return Result.failure(PointLookupException(cause = it))
        }

        // The API reports a missing point through the status string in the body. Checking it
        // before the code and name yields PointNotFoundException rather than a generic lookup
        // failure.
        if (response.status == STATUS_POINT_NOT_FOUND) {
            return Result.failure(PointNotFoundException(null))
        }

        val jisCode = response.jisCode
        val name = response.name

        // On a non-404 response, either field being null is treated as a lookup failure.
        return if (jisCode != null && name != null) {
            Result.success(PointSubscription(jisCode.toString(), name))
        } else {
            Result.failure(PointLookupException(null))
        }
    }

    /**
     * Works like read(jisCode) but keeps the whole MunicipalityLocation as a LocatedMunicipality.
     * The code must parse as an Int: "123" is looked up as 123, while "abc" gives a failed Result
     * from NumberFormatException.
     */
    suspend fun read(municipalityLocation: MunicipalityLocation): Result<LocatedPoint> {
        return kotlin.runCatching {
            val pointData = getPointData(municipalityLocation.code.toInt())
            val prefecture = getPrefecture(pointData)
            LocatedPoint(
                areaType = prefecture.areaType,
                prefecture = prefecture,
                municipality = LocatedMunicipality(
                    location = municipalityLocation,
                ),
                amedasStation = AmedasStation(pointData.amedasCode.toString(), pointData.amedasName),
                facility = null,
                remark = null,
            )
        }
    }

    /**
     * The given string is kept as the code, while the municipality name comes from the point
     * table's jisName.
     */
    override suspend fun read(jisCode: String): Result<LocatedPoint> {
        return kotlin.runCatching {
            val pointData = getPointData(jisCode.toInt())
            val prefecture = getPrefecture(pointData)
            LocatedPoint(
                areaType = prefecture.areaType,
                prefecture = prefecture,
                municipality = ForecastMunicipality(
                    PointSubscription(jisCode, pointData.jisName)
                ),
                amedasStation = AmedasStation(pointData.amedasCode.toString(), pointData.amedasName),
                facility = null,
                remark = null,
            )
        }
    }

    /**
     * Uses the caller's PointSubscription unchanged, so its name is not checked against the point
     * table.
     */
    suspend fun read(pointSubscription: PointSubscription): Result<LocatedPoint> {
        return kotlin.runCatching {
            val pointData = getPointData(pointSubscription.code.toInt())
            val prefecture = getPrefecture(pointData)
            LocatedPoint(
                areaType = prefecture.areaType,
                prefecture = prefecture,
                municipality = ForecastMunicipality(
                    pointSubscription
                ),
                amedasStation = AmedasStation(pointData.amedasCode.toString(), pointData.amedasName),
                facility = null,
                remark = null,
            )
        }
    }

    /**
     * The table is keyed by the numeric value, so a caller's "01100" is looked up as 1100 after
     * toInt.
     */
    private fun getPointData(jisCode: Int): PointData {
        // Fails with NotInitializedException until MapAssets.instance has been set.
        val mapAssets = MapAssets.instance ?: throw NotInitializedException("MapAssets not initialized.")
        return mapAssets.points[jisCode] ?: throw Exception("Point data not found for JIS code: $jisCode")
    }

    /**
     * PrefectureType.fromId takes a String, so the numeric prefId is converted first; an unknown
     * id fails the calling read.
     */
    private fun getPrefecture(pointData: PointData): PrefectureType {
        return PrefectureType.fromId(pointData.prefId.toString()) ?: throw Exception("Prefecture not found for ID: ${pointData.prefId}")
    }

    /**
     * Returns null when areaCode or prefId is unknown, so the mapNotNull in read() skips the
     * entry.
     */
    private fun ForecastPointSearchData.toForecastPointSearchModel(): LocatedPoint? {
        val areaType = AreaTypeLookup.find(areaCode.toString()) ?: return null
        val prefecture = PrefectureType.fromId(prefId.toString()) ?: return null

        // With no name, the entry's code and its jisCode fill a PointSubscription, with jisCode in
        // the name slot. Otherwise name, code and jisCode form a MunicipalityLocation.
        val municipality = if (name.isNullOrEmpty()) {
            ForecastMunicipality(
                PointSubscription(
                    code = code.toString(),
                    name = jisCode,
                )
            )
        } else {
            LocatedMunicipality(
                location = MunicipalityLocation(
                    name = name,
                    code = code.toString(),
                    jisCode = jisCode,
                )
            )
        }
        // A missing amedasName becomes an empty station name. The facility is the first
        // LeisureFacilityCategory whose categoryId equals the enum name of facilityType, and it is
        // null when facilityType is absent or nothing matches.
        return LocatedPoint(
            areaType = areaType,
            prefecture = prefecture,
            municipality = municipality,
            amedasStation = AmedasStation(amedasCode.toString(), amedasName ?: ""),
            facility = facilityType?.let { apiFacilityType -> LeisureFacilityCategory.entries.firstOrNull { it.categoryId == apiFacilityType.name } },
            remark = remark
        )
    }

    companion object {
        /**
         * Compared with the status string of the detail location response in readMunicipality.
         */
        private const val STATUS_POINT_NOT_FOUND = "404"
    }
}
