/*
 * Fetches DisasterData from SAKURA_STATIC_BASE_URL. The call has no input, so callers pass Unit,
 * and each request is logged through Timber first.
 */
package jwa.or.jp.valnoria.data.api.each

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.DisasterData

import timber.log.Timber

class DisasterDataApi(app :Application):TenkijpApi<Unit,DisasterData>(app) {
    override suspend fun request(p: Unit): DisasterData {
        Timber.d("request DisasterData")
        val api = ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
        return api.requestDisasterData()
    }

}
