/*
 * Retrieves the application version result from the service at TENKIJP_ID_BASE_URL. It needs no
 * input, so the parameter type is Unit and is ignored.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.ApplicationVersionResult

class ApplicationVersionDataApi(app :Application) : TenkijpApi<Unit,ApplicationVersionResult>(app){

    override suspend fun request(p: Unit): ApplicationVersionResult {
        val api = ApiServiceFactory.create(TENKIJP_ID_BASE_URL)
        return api.getApplicationVersion()
    }

}
