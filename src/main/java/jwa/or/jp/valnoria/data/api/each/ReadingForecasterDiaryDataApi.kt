/*
 * Loads forecaster diary entries for one area and page: request unpacks ForecasterDiaryApiParams
 * and forwards its two fields to requestReadingForecasterDiaryData on the SAKURA_STATIC_BASE_URL
 * service.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application
import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.ForecasterDiaryApiParams
import jwa.or.jp.valnoria.data.apidata.ReadingData

    /**
     * 気象予報士日誌情報のAPI通信
     */
    class ReadingForecasterDiaryDataApi(application: Application) :
        TenkijpApi<ForecasterDiaryApiParams, ReadingData>(application) {
        override suspend fun request(args: ForecasterDiaryApiParams): ReadingData {
            // The arguments go in the order areaId, then pageNum, with no range or validity check
            // here.
            return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
                .requestReadingForecasterDiaryData(args.areaId, args.pageNum)

        }
    }
