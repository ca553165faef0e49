/*
 * Fetches forecast points for a string parameter from the repository as the search use case. The
 * repository result is unwrapped so callers receive only its forecastPointDataList.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.repository.data.ForecastPointDataRepository

/**
 * 対象予報区情報を取得する
 */
class GetForecastPointDataUseCaseImpl(
    forecastPointDataRepository: ForecastPointDataRepository,
) : ForecastPointSearchUseCase {
    private val repository: ForecastPointDataRepository = forecastPointDataRepository
    override suspend fun execute(param: String): List<ForecastPointEntityV2> {
        // No filtering or mapping happens here; the list from the repository is returned as is.
        return repository.getData(param).forecastPointDataList
    }
}
