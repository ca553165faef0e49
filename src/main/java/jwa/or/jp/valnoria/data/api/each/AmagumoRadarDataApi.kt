/*
 * Fetches one GouuDateTimeData payload from the service at GOUU_BASE_URL. The request takes no
 * input, so callers pass Unit, and each call is logged through Timber first.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.GouuDateTimeData

import timber.log.Timber

class AmagumoRadarDataApi(app: Application) : TenkijpApi<Unit, GouuDateTimeData>(app) {
    override suspend fun request(p: Unit): GouuDateTimeData {
        Timber.d("request ")
        val api = ApiServiceFactory.create(GOUU_BASE_URL)
        return api.requestGouuDateTimeData15()
    }
}
