/*
 * Fetches the facility entries for one leisure category from the facility API and groups them into
 * one model per prefecture, ordered by prefecture id. Any exception from the request or the
 * mapping comes back as a failed Result.
 */
package jwa.or.jp.valnoria.data.repository.location

import jwa.or.jp.valnoria.data.api.each.FacilityDataApi
import jwa.or.jp.valnoria.data.apidata.FacilityData
import jwa.or.jp.valnoria.domain_model.location.LeisureFacility
import jwa.or.jp.valnoria.domain_model.location.LeisureFacilityCategory
import jwa.or.jp.valnoria.domain_model.location.LeisureFacilityCategoryPrefectureModel
import jwa.or.jp.valnoria.domain_model.location.PrefectureType
import jwa.or.jp.tenkijp3.domain_repository.location.LeisureFacilityCategoryPrefectureRepository

class LeisureFacilityCategoryPrefectureRepositoryImpl(
    private val facilityDataApi: FacilityDataApi
) : LeisureFacilityCategoryPrefectureRepository {
    override suspend fun read(category: LeisureFacilityCategory): Result<List<LeisureFacilityCategoryPrefectureModel>> {
        // runCatching covers both the network call and the conversion, so an exception from either
        // becomes Result.failure instead of being thrown to the caller.
        return runCatching {
            val facilityData = facilityDataApi.request(category.categoryId)
            facilityData.toLeisureFacilityCategoryPrefectureModels()
        }
    }

    private fun FacilityData.toLeisureFacilityCategoryPrefectureModels(): List<LeisureFacilityCategoryPrefectureModel>{
        // Entries whose mapPrefId matches no PrefectureType are dropped. groupBy keeps prefectures
        // and their facilities in first-seen order, so only the final sort reorders prefectures.
        // An id that doesn't parse as an integer gives a null key, which sortedBy places before
        // every numeric id.
        return this.entryList.mapNotNull { entry ->
            PrefectureType.fromCode(entry.mapPrefId.toString())?.let {  prefecture ->
                prefecture to LeisureFacility(
                    facilityId = entry.managedId.toString(),
                    cityCode = entry.jisCode.toString(),
                    facilityName = entry.facilityName
                )
            }
        }
        .groupBy(
            keySelector = { (prefecture, _) -> prefecture },
            valueTransform = { (_, leisureFacility) -> leisureFacility }
        )
        .map { (key, value) -> LeisureFacilityCategoryPrefectureModel(key, value) }
        // Prefecture ids are compared numerically
        .sortedBy { it.prefecture.id.toIntOrNull() }
    }
}
