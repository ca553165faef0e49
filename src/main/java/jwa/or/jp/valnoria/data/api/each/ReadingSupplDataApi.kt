/*
 * Loads supplementary reading data keyed by an Int: request passes that number unchanged to
 * requestReadingSupplData on the SAKURA_STATIC_BASE_URL service and returns the parsed result.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.ReadingData

    /**
     * 天気読み追加情報のAPI通信
     */
    class ReadingSupplDataApi(application: Application) :
        TenkijpApi<Int, ReadingData>(application) {
        override suspend fun request(args: Int): ReadingData {
            // No bounds check is made, so zero or negative values are sent as they are.
            return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestReadingSupplData(args)

        }
    }
