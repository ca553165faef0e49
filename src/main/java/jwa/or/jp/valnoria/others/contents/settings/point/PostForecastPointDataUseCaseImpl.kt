/*
 * Passes a code and forecast point API data to the repository's postData and returns its
 * ForecastPointsResult unchanged, as the API use case with no logic of its own.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointApiData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointsResult
import jwa.or.jp.valnoria.others.model.repository.data.ForecastPointDataRepository

/**
 * 対象予報区情報をリポジトリへ渡すユースケース
 */
class PostForecastPointDataUseCaseImpl(
    forecastPointDataRepository: ForecastPointDataRepository
) : ForecastPointApiUseCase {
    private val repository: ForecastPointDataRepository = forecastPointDataRepository
    override suspend fun execute(code: String, data: ForecastPointApiData): ForecastPointsResult {
        // Nothing is validated or caught here, so whatever postData returns or throws reaches the
        // caller directly.
        return repository.postData(code, data)
    }
}
