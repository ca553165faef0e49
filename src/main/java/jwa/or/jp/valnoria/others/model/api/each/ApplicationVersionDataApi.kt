/*
 * Fetches the application version result from TENKIJP_ID_BASE_URL; the request takes no input.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.apidata.ApplicationVersionResult

class ApplicationVersionDataApi @Inject constructor(
    app: Application,
) : TenkijpApi<Unit, ApplicationVersionResult>(app) {
    override suspend fun request(unit: Unit): ApplicationVersionResult {
        return ApiServiceFactory.create(TENKIJP_ID_BASE_URL).getApplicationVersion()
    }
}
