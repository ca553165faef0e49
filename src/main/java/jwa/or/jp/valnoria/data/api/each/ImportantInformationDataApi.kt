/*
 * Retrieves an ImportantInformationResponseBody from TIMG_API_BASE_URL. The request takes no
 * input, so callers pass Unit and receive the service's response directly.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.ImportantInformationResponseBody

class ImportantInformationDataApi(app :Application): TenkijpApi<Unit,ImportantInformationResponseBody>(app) {

    override suspend fun request(p: Unit): ImportantInformationResponseBody {
        val api = ApiServiceFactory.create(TIMG_API_BASE_URL)
        return api.requestImportantInformationData()
    }

}
