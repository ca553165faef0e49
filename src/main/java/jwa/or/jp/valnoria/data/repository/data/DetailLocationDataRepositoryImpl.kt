/*
 * Resolves a location to a JIS code and a name with one API request and wraps them as a
 * DetailLocation.
 */
package jwa.or.jp.valnoria.data.repository.data

import android.app.Application
import jwa.or.jp.valnoria.data.api.each.DetailLocationDataApi
import jwa.or.jp.valnoria.domain.model.location.MyLocation
import unnamed.DetailLocation
import unnamed.DetailLocationDataRepository

class DetailLocationDataRepositoryImpl(
    private val detailLocationDataApi: DetailLocationDataApi,
) : DetailLocationDataRepository {

    constructor(application: Application) : this (
        detailLocationDataApi = DetailLocationDataApi(application),
    )

    override suspend fun getDetailLocationData(location: MyLocation): DetailLocation {
        val latLon2JisData = detailLocationDataApi.request(location)
        // A null JIS code throws a plain Exception, so callers must catch it; no DetailLocation is
        // returned in that case.
        val jisCode = latLon2JisData.jisCode
            ?: throw Exception("JIS code not found for the location")
        // A missing name is allowed and becomes an empty string.
        val name = latLon2JisData.name ?: ""

        return DetailLocation(jisCode, name)
    }
}
