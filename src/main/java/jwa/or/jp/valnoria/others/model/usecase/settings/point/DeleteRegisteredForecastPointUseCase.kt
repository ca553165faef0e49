/*
 * Deletes one registered forecast point through the repository. It uses the entity from the pair
 * when the caller has one and otherwise builds one from the PointData. The delete call runs on the
 * IO dispatcher.
 */
package jwa.or.jp.valnoria.others.model.usecase.settings.point

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.usecase.UseCase2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteRegisteredForecastPointUseCase(val forecastPointRepository: ForecastPointRepositoryV2):UseCase2<kotlin.Pair<PointData,ForecastPointEntityV2?>,Unit> {

    override suspend fun invoke(pair: kotlin.Pair<PointData, ForecastPointEntityV2?>) {
        val point = pair.first
        // When the second item is null, the entity passed to delete is whatever
        // PointData.convertToForecastPointEntityV2 produces from the point.
        val entity = pair.second ?: point.let {
            PointData.convertToForecastPointEntityV2(it)
        }
        // Switching to Dispatchers.IO keeps the repository call off the caller's dispatcher, and
        // invoke does not return until the delete has finished.
        withContext(Dispatchers.IO){
            forecastPointRepository.delete(entity)
        }
    }
}
