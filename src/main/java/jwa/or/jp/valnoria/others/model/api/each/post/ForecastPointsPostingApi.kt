/*
 * Posts forecast point data with a bearer access token and reports only the HTTP status code and
 * message. The work runs on the IO dispatcher, using a service from ApiServiceFactory with its
 * second argument set to true. The response body is logged but never returned.
 */
package jwa.or.jp.valnoria.others.model.api.each.post

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi2Params
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointApiData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointsResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class ForecastPointsPostingApi(application: Application) :
    TenkijpApi2Params<String, ForecastPointApiData, ForecastPointsResult>(application) {
    override suspend fun request(
        accessToken: String,
        data: ForecastPointApiData
    ): ForecastPointsResult {
        return withContext(Dispatchers.IO) {
            Timber.d("request() forecastPointApiData = $data")
            val apiService =
                ApiServiceFactory.create(TENKIJP_ID_BASE_URL, true)
            val result =
                apiService.postForecastPointData(("Bearer " + accessToken), data)
            val resultCode = result.code()
            val resultBody = result.body()

            Timber.d("request() isSuccessful = ${result.isSuccessful}, code = $resultCode, body = $resultBody")
            // The result is built from the code and message whether or not the call succeeded, so
            // an error status such as 401 comes back as a value and callers must check the code.
            ForecastPointsResult(resultCode, result.message())
        }

    }
}
