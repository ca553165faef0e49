/*
 * Requests the API with the given point's code and converts each entry of the returned list into
 * an AmedasObservatoryPointModel. Entries whose prefecture ID has no matching PrefectureType are
 * dropped. Any exception thrown by the request or the conversion comes back as a failed Result and
 * is not thrown.
 */
package jwa.or.jp.valnoria.others.data.repository.location

import app.weather.model.AmedasObservatoryPointModel
import app.weather.model.AmedasPointModel
import app.weather.model.PrefectureType
import jwa.or.jp.valnoria.others.model.repository.location.AmedasObservatoryPointRepository
import jwa.or.jp.valnoria.others.model.api.each.LiveNearDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.LiveNearData

class AmedasObservatoryPointRepositoryImpl(
    private val liveNearDataApi: LiveNearDataApi
): AmedasObservatoryPointRepository {

    /**
     * Returns null when prefId, turned into a string, matches no PrefectureType, so mapNotNull in
     * read skips that entry. The AMeDAS code is likewise kept as a string.
     */
    private fun LiveNearData.NearAmedasPointData.toModel(): AmedasObservatoryPointModel? {
        return PrefectureType.fromId(
            prefId.toString()
        )?.let { pref ->
            AmedasObservatoryPointModel(
                prefectureType = pref,
                point = AmedasPointModel(
                    code = amedasCode.toString(),
                    name = amedasName
                ),
                address = amedasAddress
            )
        }
    }

    override suspend fun read(point: AmedasPointModel): Result<List<AmedasObservatoryPointModel>> {
        return runCatching {
            liveNearDataApi.request(
                amedasCode = point.code
            ).let {
                it.nearAmedasPointDataList.mapNotNull { it.toModel() }
            }
        }
    }
}
