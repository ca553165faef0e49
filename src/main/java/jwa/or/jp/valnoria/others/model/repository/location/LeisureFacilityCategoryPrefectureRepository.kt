/*
 * Suspending read of the per-prefecture entries for one leisure facility category, each call
 * wrapped in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.location

import app.weather.model.LeisureFacilityCategory
import app.weather.model.LeisureFacilityCategoryPrefectureModel

/**
 * Leisure facility categories per prefecture.
 */
interface LeisureFacilityCategoryPrefectureRepository {
    suspend fun read(category: LeisureFacilityCategory): Result<List<LeisureFacilityCategoryPrefectureModel>>
}
