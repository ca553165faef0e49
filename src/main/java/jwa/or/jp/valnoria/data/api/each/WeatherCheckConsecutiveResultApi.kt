/*
 * Fetches a list of consecutive weather-check results for one user over a date range.
 * RequestParams carries the access token and the two dates, and request sends the token as a
 * Bearer value and each date as ISO text to getWeatherCheckConsecutiveResult on the
 * TENKIJP_ID_BASE_URL service. It extends TenkejpListApi because the response is a List.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkejpListApi
import jwa.or.jp.valnoria.data.apidata.WeatherCheckConsecutiveResult
import java.time.LocalDate
import java.time.format.DateTimeFormatter

    class WeatherCheckConsecutiveResultApi(application: Application) :
        TenkejpListApi<WeatherCheckConsecutiveResultApi.RequestParams, WeatherCheckConsecutiveResult>(
            application
        ) {
        /**
         * Nothing here checks that from is not after to; the range goes to the server as given.
         */
        data class RequestParams(
            val accessToken: String,
            val from: LocalDate,
            val to: LocalDate
        )

        private fun LocalDate.toRequestText(): String {
            /**
             * ISO_LOCAL_DATE gives a four-digit year, then a two-digit month and day joined by
             * hyphens, so month 3 and day 5 become "-03-05" after the year.
             */
            return this.format(DateTimeFormatter.ISO_LOCAL_DATE)
        }

        override suspend fun request(args: RequestParams): List<WeatherCheckConsecutiveResult> {
            return ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
                .getWeatherCheckConsecutiveResult(
                    "Bearer ${args.accessToken}", args.from.toRequestText(), args.to.toRequestText()
                )
        }
    }
