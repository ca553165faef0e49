/*
 * Fetches TenkijpLivedData for one AmedasPointData by sending its amedasCode, as text, to a
 * service built from the static base URL.
 */
package jwa.or.jp.valnoria.model.api.each

import android.app.Application

import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.data.AmedasPointData
import jwa.or.jp.valnoria.model.data.TenkijpLivedData

import timber.log.Timber

class TenkijpLivedDataApi(app: Application): TenkijpApi<AmedasPointData, TenkijpLivedData>(app) {
    override suspend fun request(data: AmedasPointData): TenkijpLivedData {
        // The log names the point by amedasName, but the request itself uses only amedasCode.
        Timber.d("requestTenkijpLivedData() amedasName = ${data.amedasName}")

        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL).requestTenkijpLivedData(data.amedasCode.toString())
    }
}
