/*
 * Cuts the user's registered forecast points down to a limit by deleting the ones with the lowest
 * orderNumber. runCatching turns any failure from the repository into a failed Result instead of
 * throwing it.
 */
package jwa.or.jp.valnoria.others.model.usecase.settings.point

import jwa.or.jp.valnoria.others.model.data.ForecastPointLimitType
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2

class DeleteExceededForecastPointUseCase(private val forecastPointRepositoryV2: ForecastPointRepositoryV2) {
    suspend fun execute(limit:Int = ForecastPointLimitType.DEFAULT.value) = kotlin.runCatching {
        val userRegistrationsPoint = forecastPointRepositoryV2.findUserRegistrationsPoint()
        if(userRegistrationsPoint.size > limit){
            // For example, with 12 points and a limit of 10, the list is sorted by ascending
            // orderNumber and the first 2 are deleted. With 10 or fewer points, nothing is
            // deleted.
            val subList = userRegistrationsPoint.sortedBy {
                it.orderNumber
            }.take(userRegistrationsPoint.size - limit)
            forecastPointRepositoryV2.delete(subList)
        }
    }
}
