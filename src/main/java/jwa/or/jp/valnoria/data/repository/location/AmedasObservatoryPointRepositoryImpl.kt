/*
 * Fetches the AMeDAS observation points near a station from the live near-data API and turns each
 * entry into a domain point. Request or mapping exceptions become a failed Result. Entries with an
 * unknown prefecture id are dropped rather than failing the list.
 */
package jwa.or.jp.valnoria.data.repository.location

import jwa.or.jp.valnoria.data.api.each.LiveNearDataApi
import jwa.or.jp.valnoria.data.apidata.LiveNearData
import jwa.or.jp.valnoria.domain_model.location.PrefectureType
import unnamed.AmedasObservatoryPoint
import jwa.or.jp.valnoria.others.model.repository.location.AmedasObservatoryPointRepository
import unnamed.AmedasStation

class AmedasObservatoryPointRepositoryImpl(
    private val liveNearDataApi: LiveNearDataApi,
) : AmedasObservatoryPointRepository {

    override suspend fun read(station: AmedasStation): Result<List<AmedasObservatoryPoint>> {
        return runCatching {
            val response = liveNearDataApi.request(station.code)
            response.nearAmedasPointDataList.mapNotNull { it.toDomain() }
        }
    }

    private fun LiveNearData.NearAmedasPointData.toDomain(): AmedasObservatoryPoint? {
        // Returning null here lets mapNotNull in read skip this entry while keeping the rest.
        val prefectureType = PrefectureType.fromId(prefId.toString()) ?: return null
        return AmedasObservatoryPoint(
            prefectureType = prefectureType,
            amedasStation = AmedasStation(amedasCode.toString(), amedasName),
            address = amedasAddress,
        )
    }
}
