/*
 * Fetches one page of forecaster diary readings from the static base URL. It unpacks
 * ForecasterDiaryApiParams into an area id and a page number.
 */
package jwa.or.jp.valnoria.others.model.api.each

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.ForecasterDiaryApiParams
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2

class ReadingForecasterDiaryDataApi @AmedasObservatoryPointRepositoryImpl constructor(
    app: Application
) : TenkijpApi<ForecasterDiaryApiParams, ReadingDataV2>(app) {
    override suspend fun request(params: ForecasterDiaryApiParams): ReadingDataV2 {
        // The arguments go in the order areaId, then pageNum. This order must match the parameter
        // order of the service method.
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            .requestReadingForecasterDiaryData(params.areaId, params.pageNum)
    }
}
