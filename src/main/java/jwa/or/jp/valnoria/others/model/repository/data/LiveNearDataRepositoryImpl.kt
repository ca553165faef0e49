/*
 * Fetches live near data for an integer id by forwarding the id to an API object, which is
 * injectable and otherwise built from the Application.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.each.LiveNearDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.LiveNearData

class LiveNearDataRepositoryImpl(
    app: Application,
    private val liveNearDataApi: LiveNearDataApi = LiveNearDataApi(app)
) : LiveNearDataRepository {

    override suspend fun getLiveNearData(id: Int): LiveNearData {
        return liveNearDataApi.request(id)
    }
}
