/*
 * Fetches facility entries for one leisure-facility category and groups them by prefecture. Each
 * entry whose map prefecture ID matches a PrefectureType is paired with a LeisureFacilityModel,
 * and the others are dropped. The pairs are grouped by prefecture, and the groups are sorted by
 * prefecture ID. Request failures come back as a failed Result.
 */
package jwa.or.jp.valnoria.others.data.repository.location

import app.weather.model.LeisureFacilityCategory
import app.weather.model.LeisureFacilityCategoryPrefectureModel
import app.weather.model.LeisureFacilityModel
import app.weather.model.PrefectureType
import jwa.or.jp.valnoria.others.model.repository.location.LeisureFacilityCategoryPrefectureRepository
import jwa.or.jp.valnoria.others.model.api.each.FacilityDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.FacilityData

class LeisureFacilityCategoryPrefectureRepositoryImpl(
    private val facilityDataApi: FacilityDataApi
) : LeisureFacilityCategoryPrefectureRepository {

    private fun FacilityData.toModels(): List<LeisureFacilityCategoryPrefectureModel> {
        return entryList.mapNotNull { entry ->
            PrefectureType.fromId(
                entry.mapPrefId.toString()
            )?.let {
                it to LeisureFacilityModel(
                    managedId = entry.managedId.toString(),
                    code = entry.jisCode.toString(),
                    name = entry.facilityName
                )
            }
        }.groupBy({
            it.first
        }, {
            it.second
        }).map { (prefecture, facilities) ->
            LeisureFacilityCategoryPrefectureModel(
                prefecture = prefecture,
                facilities = facilities
            )
        }.sortedWith(CategoryIdComparator())
    }

    override suspend fun read(category: LeisureFacilityCategory): Result<List<LeisureFacilityCategoryPrefectureModel>> {
        return runCatching {
            // The category's categoryId is the only request parameter. The response is converted
            // as a whole, with no further filtering by category.
            facilityDataApi.request(
                params = category.categoryId
            ).let {
                it.toModels()
            }
        }
    }

    /**
     * Sorts groups by ascending prefecture.id, using the natural ordering through compareValues.
     */
    class CategoryIdComparator: Comparator<LeisureFacilityCategoryPrefectureModel> {
        override fun compare(p0: LeisureFacilityCategoryPrefectureModel, p1: LeisureFacilityCategoryPrefectureModel): Int {
            return compareValues(p0.prefecture.id, p1.prefecture.id)
        }
    }
}
