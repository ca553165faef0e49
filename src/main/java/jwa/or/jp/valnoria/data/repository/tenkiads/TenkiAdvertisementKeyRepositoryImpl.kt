/*
 * Fetches key-value pairs for a query through the forecast key-value API and maps each pair into a
 * TenkiAdvertisementKey. The list comes back inside a Result, so callers receive errors as values
 * rather than as exceptions.
 */
package jwa.or.jp.valnoria.data.repository.tenkiads

import jwa.or.jp.valnoria.data.api.each.ForecastGamKeyValueDataApi
import jwa.or.jp.valnoria.data.apidata.ForecastGamKeyValueData
import unnamed.TenkiAdvertisementKey
import unnamed.TenkiAdvertisementKeyRepository

class TenkiAdvertisementKeyRepositoryImpl(private val forecastGamKeyValueDataApi: ForecastGamKeyValueDataApi) :
    TenkiAdvertisementKeyRepository {

    /**
     * Pairs keep their order from keyValueList, and an empty list yields an empty success rather
     * than a failure.
     */
    private fun ForecastGamKeyValueData.toTenkiAdvertisementKeyModels(): List<TenkiAdvertisementKey> {
        return keyValueList.map {
            TenkiAdvertisementKey(key = it.key, value = it.value)
        }
    }

    override suspend fun read(query: String): Result<List<TenkiAdvertisementKey>> {
        // Any Throwable from the request or the mapping is wrapped as a failure.
        return try {
            val response = forecastGamKeyValueDataApi.request(query)
            Result.success(response.toTenkiAdvertisementKeyModels())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
