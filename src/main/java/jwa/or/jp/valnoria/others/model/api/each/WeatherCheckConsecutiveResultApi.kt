/*
 * Fetches a user's consecutive weather-check results for a date range, returning them as a list.
 * The access token gets a Bearer prefix, and both dates are formatted as ISO local dates before
 * the service built from the ID base URL is called.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkejpListApi
import jwa.or.jp.valnoria.others.model.data.apidata.WeatherCheckConsecutiveResult
import javax.inject.Inject

/**
 * 連続チェック結果を取得するAPI
 */
class WeatherCheckConsecutiveResultApi @Inject constructor(app: Application)
    : TenkejpListApi<WeatherCheckConsecutiveResultApi.RequestParams, WeatherCheckConsecutiveResult>(app) {

    /**
     * The token is bare; from and to are sent in that order and are not checked against each
     * other.
     */
    data class RequestParams(val accessToken: String, val from: LocalDate, val to: LocalDate)

    override suspend fun request(params: RequestParams): List<WeatherCheckConsecutiveResult> {
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
            .getWeatherCheckConsecutiveResult(
                "Bearer ${params.accessToken}",
                params.from.toRequestText(),
                params.to.toRequestText()
            )
    }

    /**
     * ISO_LOCAL_DATE writes a four-digit year, then a zero-padded two-digit month and day, joined
     * by hyphens.
     */
    private fun LocalDate.toRequestText(): String {
        return this.format(DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
