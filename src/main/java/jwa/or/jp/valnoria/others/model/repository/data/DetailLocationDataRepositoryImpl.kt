/*
 * Turns a MyLocation into LatLon2JisData by passing it to DetailLocationDataApi and returning the
 * response as it is, with no caching or error handling.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.api.each.DetailLocationDataApi
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.model.data.apidata.LatLon2JisData

class DetailLocationDataRepositoryImpl @Inject constructor(
    private val detailLocationDataApi: DetailLocationDataApi,
) : DetailLocationDataRepository {
    /**
     * Builds the API from the Application when no injected instance is given.
     */
    constructor(app: Application) : this(DetailLocationDataApi(app))

    override suspend fun getDetailLocationData(location: MyLocation): LatLon2JisData {
        return detailLocationDataApi.request(location)
    }
}
