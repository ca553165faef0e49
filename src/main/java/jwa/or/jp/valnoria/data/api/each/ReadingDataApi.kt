/*
 * Loads weather-reading data: request takes no real input (Unit) and returns whatever
 * requestReadingData on the SAKURA_STATIC_BASE_URL service parses.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.ReadingResponseData

    /**
     * 天気読みデータのAPI通信
     */
    class ReadingDataApi(application: Application) :
        TenkijpApi<Unit, ReadingResponseData>(application) {
        override suspend fun request(args: Unit): ReadingResponseData {
            // Any failure thrown by the service call reaches the caller, because nothing here
            // catches it.
            return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestReadingData()

        }
    }
