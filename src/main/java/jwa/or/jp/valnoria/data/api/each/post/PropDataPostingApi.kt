/*
 * Posts user track data by building a service for PROP_BASE_URL and returning its
 * UserTracksResponse, logging the request first.
 */
package jwa.or.jp.valnoria.data.api.each.post

import android.app.Application

import jwa.or.jp.valnoria.data.api.ApiServiceFactory
import jwa.or.jp.valnoria.data.api.TenkijpApi
import jwa.or.jp.valnoria.data.apidata.UserTracksRequest
import jwa.or.jp.valnoria.data.apidata.UserTracksResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class PropDataPostingApi(application: Application) : TenkijpApi<UserTracksRequest, UserTracksResponse>(application) {

    /**
     * withContext(Dispatchers.IO) makes the network call run on the IO pool whatever dispatcher
     * the caller uses.
     */
    override suspend fun request(data: UserTracksRequest): UserTracksResponse = withContext(Dispatchers.IO) {
        Timber.d("request() userTracksRequest = $data")
        val api = ApiServiceFactory.create(PROP_BASE_URL)
        val response = api.postUserTracksData(data)
        return@withContext response
    }

}
