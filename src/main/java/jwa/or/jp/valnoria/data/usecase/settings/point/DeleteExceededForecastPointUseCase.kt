/*
 * Deletes ExceededDataType forecast points beyond the first count in read order; any read or
 * delete failure stops the loop and becomes a failed Result.
 */
package jwa.or.jp.valnoria.data.usecase.settings.point

import unnamed.ExceededDataType
import unnamed.ForecastPointRepository

class DeleteExceededForecastPointUseCase(
    private val forecastPointRepository: ForecastPointRepository
) {
    suspend fun execute(count: Int = 10): Result<Unit> {
        return try {
            val points = forecastPointRepository.read().getOrThrow().filter {
                it.type is ExceededDataType
            }
            if (points.size > count) {
                // With 13 matches and count 10, the last 3 are deleted.
                points.takeLast(points.size - count).forEach {
                    forecastPointRepository.delete(it).getOrThrow()
                }
            }
            Result.success(Unit)
        }
        catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
