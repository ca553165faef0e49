/*
 * Fetches GouuDateTimeData from GOUU_BASE_URL; the Unit input is not used.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.GouuDateTimeData
import timber.log.Timber

class AmagumoRadarDataApi(
    app: Application,
) : TenkijpApi<Unit, GouuDateTimeData>(app) {
    override suspend fun request(input: Unit): GouuDateTimeData {
        Timber.d("request ")
        // Uses create's defaults (no Expose filtering, redirects followed), which take effect only
        // if no Retrofit exists yet for this URL.
        return ApiServiceFactory.create(GOUU_BASE_URL).requestGouuDateTimeData15()
    }
}
