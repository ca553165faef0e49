/*
 * Fetches supplementary reading data, as ReadingDataV2, from the static base URL for an integer
 * parameter.
 */
package jwa.or.jp.valnoria.others.model.api.each

import javax.inject.Inject as AmedasObservatoryPointRepositoryImpl
import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingDataV2

class ReadingSupplDataApi @AmedasObservatoryPointRepositoryImpl constructor(app: Application) : TenkijpApi<Int, ReadingDataV2>(app) {
    override suspend fun request(params: Int): ReadingDataV2 {
        // Unlike most of the Int calls here, the value goes to the service as an Int, without
        // toString.
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestReadingSupplData(params)
    }
}
